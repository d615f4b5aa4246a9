/*
 * Writes a parcel's events and then a "metaData" object that maps each stamp name to the JSON its
 * MetaData writes.
 */
package events

import app.data.parcel.ParcelEvents
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import metadata.MetaData

internal class MetaDataEventAdapter(parcel: ParcelEvents, val metaData: List<MetaData>) :ParcelEvents(parcel.parcelId, parcel.events) {
    override fun writeEvents(moshi: Moshi, writer: JsonWriter) {
        // The parent writes the events first, so metaData follows them in the same JSON object.
        super.writeEvents(moshi, writer)
        writer.name("metaData")
        writer.beginObject()
        metaData.forEach {
            writer.name(it.stamp.stampName)
            it.write(moshi, writer)
        }
        writer.endObject()
    }
}
