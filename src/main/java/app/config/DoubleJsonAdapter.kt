package app.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DoubleJsonAdapter(private val adapter: JsonAdapter<Any>) : JsonAdapter<Any>() {
    // Whole numbers are read as Long, the rest as Double
    override fun fromJson(reader: JsonReader): Any? =
        if (reader.peek() != JsonReader.Token.NUMBER) {
            adapter.fromJson(reader)
        } else {
            val value = reader.nextString()
            // Anything without a dot is parsed as Long, so "1e5" throws and a value larger than
            // Long cannot be read.
            if ("." in value) value.toDouble() else value.toLong()
        }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // Writing is left unchanged, so a Long read back in is written out as a whole number.
        adapter.toJson(writer, value)
    }
}
