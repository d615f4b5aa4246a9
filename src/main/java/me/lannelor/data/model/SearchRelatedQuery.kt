/*
 * Describes a block of related-search suggestions, mapped by Gson from the JSON keys named in the
 * annotations. It holds a title, a display position and a list of nested suggestion entries. Both
 * classes are Parcelable. The outer writer emits a presence flag, then the list size, then each
 * suggestion through the nested writeToParcel. The outer reader calls the nested createFromParcel
 * the same number of times, so both sides must agree on field order.
 */
package me.lannelor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchRelatedQuery(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("display_position")
    val displayPosition: Int,
    @SerializedName("suggestions")
    val suggestions: List<SearchRelatedQuerySuggestion>?
) : Parcelable, ISearchModel {

    /**
     * One suggestion, with every field a nullable String. categoryId stays a String here, whereas
     * SearchQueryModel stores it as an Int.
     */
    data class SearchRelatedQuerySuggestion(
        @SerializedName("display_text")
        val displayText: String? = null,
        @SerializedName("query")
        val query: String? = null,
        @SerializedName("discover_method")
        val discoverMethod: String? = null,
        @SerializedName("category_id")
        val categoryId: String? = null,
        @SerializedName("search_url")
        val search_url: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the five strings in the order createFromParcel reads them back. The flags
         * argument is not used.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayText)
            parcel.writeString(query)
            parcel.writeString(discoverMethod)
            parcel.writeString(categoryId)
            parcel.writeString(search_url)
        }

        companion object CREATOR : Parcelable.Creator<SearchRelatedQuerySuggestion> {
            override fun createFromParcel(parcel: Parcel): SearchRelatedQuerySuggestion {
                return SearchRelatedQuerySuggestion(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchRelatedQuerySuggestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list is written as flag 0 alone. A non-null list is written as flag 1, then its size,
     * then each item inline. This way an empty list reads back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(displayPosition)
        if (suggestions == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(suggestions.size)
            suggestions.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchRelatedQuery> {
        override fun createFromParcel(parcel: Parcel): SearchRelatedQuery {
            val title = parcel.readString()
            val displayPosition = parcel.readInt()
            // Mirrors writeToParcel. Flag 0 gives null; otherwise the stored size becomes the
            // initial ArrayList capacity, and exactly that many suggestions are read in order.
            val suggestions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SearchRelatedQuerySuggestion>(size)
                for (index in 0 until size) {
                    list.add(SearchRelatedQuerySuggestion.createFromParcel(parcel))
                }
                list
            }
            return SearchRelatedQuery(title, displayPosition, suggestions)
        }

        override fun newArray(size: Int): Array<SearchRelatedQuery?> {
            return arrayOfNulls(size)
        }
    }
}
