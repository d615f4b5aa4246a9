package metadata

import app.stamp.StampDataProvider
import app.stamp.StampType
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** One stamp's data as a parcel carries it, read from its provider when the parcel is made. */
class MetaData(val stamp: StampType, private val data: Map<String, Any?>) {
    /**
     * The stamp type and its data are read once, here, so later changes in the provider do not
     * reach this parcel.
     */
    constructor(provider: StampDataProvider) : this(provider.stampType, provider.getStampData())

    fun write(moshi: Moshi, writer: JsonWriter) {
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        // serializeNulls keeps null-valued keys as explicit nulls; without it Moshi would drop
        // them from the JSON object.
        moshi.adapter<Map<String, Any?>>(type).serializeNulls().toJson(writer, data)
    }
}
