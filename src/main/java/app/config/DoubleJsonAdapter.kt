package app.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DoubleJsonAdapter(private val adapter: JsonAdapter<Any>) : JsonAdapter<Any>() {
    // Numbers are read from their text as Double, whole, exponent or beyond Long alike
    override fun fromJson(reader: JsonReader): Any? =
        if (reader.peek() != JsonReader.Token.NUMBER) {
            adapter.fromJson(reader)
        } else {
            val value = reader.nextString()
            value.toDouble()
        }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // Writing is left unchanged, so a Long read back in is written out as a whole number.
        adapter.toJson(writer, value)
    }
}
