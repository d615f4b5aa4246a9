/*
 * Model of one trending search, plus a Gson deserializer that reads a list of these from the
 * "result" field of a wrapper object.
 */
package me.lannelor.data.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

data class SearchTrendModel(
    @SerializedName("trend_query")
    val trendQuery: String,
    @SerializedName("trend_category_id")
    val trendCategoryId: Int?,
    @SerializedName("search_url")
    val searchUrl: String?
) {
    /**
     * Register this for the List type. The same type is reused to parse the inner array.
     */
    class DeserializeSearchTrend : JsonDeserializer<List<SearchTrendModel>> {

        override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
        ): List<SearchTrendModel>? {
            // Uses a fresh Gson without this adapter, so the inner parse does not call back into
            // this deserializer.
            val gson = GsonBuilder().create()
            // A null element or a missing "result" gives null. A non-object element makes
            // asJsonObject throw.
            return gson.fromJson(element?.asJsonObject?.get("result"), type) as List<SearchTrendModel>?
        }
    }
}
