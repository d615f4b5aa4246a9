/*
 * Holds the parameters of one search: query text, category, price range, colors, city and two
 * flags. All fields are mutable so they can be carried between Android components as a Parcelable.
 * urlToSearchQueryModel works on a copy from copyModel and overwrites its filter fields and query
 * with the parameters of searchUrl. writeToParcel and createFromParcel must handle the fields in
 * the same order. Each nullable Int or Long is preceded by a 0/1 presence flag so the reader stays
 * aligned.
 */
package me.lannelor.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SearchQueryModel(
    var query: String? = "",
    @SerializedName("category_id") var categoryId: Int? = null,
    var categoryName: String? = null,
    var discoverMethod: String? = null,
    var ignoreSpellcheck: Int = 0,
    var isInvalidate: Boolean = false,
    var searchUrl: String? = null,
    var priceGte: Long? = null,
    var priceLte: Long? = null,
    var colors: String? = null,
    var city: String? = null
) : Parcelable {

    /**
     * Field-for-field shallow copy. urlToSearchQueryModel relies on it so that the receiver itself
     * is never changed.
     */
    fun copyModel(): SearchQueryModel {
        return SearchQueryModel(
            query, categoryId, categoryName, discoverMethod, ignoreSpellcheck, isInvalidate,
            searchUrl,
            priceGte,
            priceLte,
            colors,
            city
        )
    }

    /**
     * && binds tighter than ||, so the category counts only when both id and name are set. For
     * example, categoryId = 5 with categoryName = null and every other filter null gives false.
     */
    fun hasFilter() =
        categoryId != null && categoryName != null || priceLte != null || priceGte != null || colors != null || city != null


    /**
     * If searchUrl is null or blank, this returns an unchanged copy. Otherwise every filter field
     * is replaced: a parameter that is absent or blank in the URL sets its field to null, clearing
     * any earlier value.
     */
    fun urlToSearchQueryModel(): SearchQueryModel {
        return this.copyModel().apply {
            if (searchUrl.isNullOrBlank())
                return@apply
            val mUrl = Uri.parse(searchUrl)
            // toInt throws NumberFormatException on a non-numeric value, so "12" becomes 12 but
            // "abc" fails the whole conversion. The same applies to toLong for the prices.
            categoryId = mUrl.getQueryParameter("category_id")?.let {
                if (it.isNotBlank()) it.toInt() else null
            }
            categoryName = mUrl.getQueryParameter("category_name")?.let {
                if (it.isNotBlank()) it else null
            }
            priceGte = mUrl.getQueryParameter("price_gte")?.let {
                if (it.isNotBlank()) it.toLong() else null
            }
            priceLte = mUrl.getQueryParameter("price_lte")?.let {
                if (it.isNotBlank()) it.toLong() else null
            }
            colors = mUrl.getQueryParameter("colors")?.let {
                if (it.isNotBlank()) it else null
            }
            city = mUrl.getQueryParameter("city")?.let {
                if (it.isNotBlank()) it else null
            }
            // Unlike the filters, query is not normalised. A blank value stays blank, and a
            // missing parameter yields null.
            query = mUrl.getQueryParameter("query")
        }
    }

    /**
     * Field order here must match createFromParcel exactly. A nullable number is written as flag 1
     * followed by its value, or as flag 0 alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        if (categoryId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!)
        }
        parcel.writeString(categoryName)
        parcel.writeString(discoverMethod)
        parcel.writeInt(ignoreSpellcheck)
        // The Boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isInvalidate) 1 else 0)
        parcel.writeString(searchUrl)
        if (priceGte == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(priceGte!!)
        }
        if (priceLte == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(priceLte!!)
        }
        parcel.writeString(colors)
        parcel.writeString(city)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the writer's order. Each let reads the value only when the flag is nonzero,
     * so a null field consumes just the flag and later reads stay aligned.
     */
    companion object CREATOR : Parcelable.Creator<SearchQueryModel> {
        override fun createFromParcel(parcel: Parcel): SearchQueryModel {
            return SearchQueryModel(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchQueryModel?> {
            return arrayOfNulls(size)
        }
    }

}
