/*
 * Holds the main tabs that Gson reads from JSON, each with a key, a title and a search URL, any of
 * which may be null.
 */
package me.lannelor.data.model

import com.google.gson.annotations.SerializedName

data class MainTabs(val tabs: List<Tab>)
{
    data class Tab(
            @SerializedName("key")
            val key: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("search_url")
            val searchUrl: String?
    )
}
