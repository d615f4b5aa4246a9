/*
 * Writes a parcel's events as JSON through Moshi: the nested adapter opens an object and
 * writeEvents fills it with an events array, one EventRecord adapter call per event.
 */
package app.data.parcel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import events.EventRecord

open class ParcelEvents(val parcelId: String, val events: List<EventRecord>) {

    internal open class ParcelEventsJsonAdapter(private val moshi: Moshi) :
        JsonAdapter<ParcelEvents>() {

        /**
         * Parsing always throws, so this adapter can only serialize.
         */
        override fun fromJson(reader: JsonReader): ParcelEvents? {
            throw NotImplementedError("Parcel Json parsing is not supported")
        }

        override fun toJson(writer: JsonWriter?, value: ParcelEvents?) {
            // A null writer writes nothing, and a null value still yields an empty object.
            if (writer != null) {
                writer.beginObject()
                value?.writeEvents(moshi, writer)
                writer.endObject()
            }
        }
    }

    open fun writeEvents(moshi: Moshi, writer: JsonWriter) {
        val eventAdapter: JsonAdapter<EventRecord> = moshi.adapter(EventRecord::class.java)
        writer.name("events")
        writer.beginArray()
        events.forEach { eventAdapter.toJson(writer, it) }
        writer.endArray()
    }
}
