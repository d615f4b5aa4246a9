/*
 * Holds a spell-check search result so it can pass between Android components in a Parcel; a
 * Parcel carries no field names, so the write and read order must match.
 */
package me.lannelor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SpellCheckModel(
    @SerializedName("query")
    val query: String? = null,
    @SerializedName("corrected_query")
    val correctedQuery: String? = null,
    @SerializedName("is_spell_checked")
    val isSpellChecked: Boolean? = null,
    @SerializedName("search_url")
    val searchUrl: String? = "",
    val isSpellCheckEmpty: Boolean = false
): Parcelable, ISearchModel {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeString(correctedQuery)
        // A nullable Boolean is written as a presence flag first: null writes 0, false writes 1
        // then 0, and true writes 1 then 1.
        if (isSpellChecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSpellChecked) 1 else 0)
        }
        parcel.writeString(searchUrl)
        parcel.writeInt(if (isSpellCheckEmpty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpellCheckModel> {
        override fun createFromParcel(parcel: Parcel): SpellCheckModel {
            // The arguments are evaluated left to right, matching the write order; the when reads
            // the presence flag and reads a second int only if that flag is non-zero.
            return SpellCheckModel(
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) { 0 -> null else -> parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SpellCheckModel?> {
            return arrayOfNulls(size)
        }
    }
}
