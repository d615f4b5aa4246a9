/*
 * Holds a button description that Gson fills from snake_case keys and that can be stored in a
 * Parcel. writeToParcel writes the ten fields in declared order, and CREATOR reads them back in
 * that same order, so the two must always change together.
 */
package me.lannelor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BuyButton(
        @SerializedName("text")
        val text: String,
        @SerializedName("uri")
        val uri: String,
        @SerializedName("log_uri")
        var logUri: String,
        @SerializedName("icon")
        val iconUrl: String?,
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("text_color")
        val textColor: String?,
        @SerializedName("border_color")
        val borderColor: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("is_important")
        val isImportant: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyButton> = object : Parcelable.Creator<BuyButton> {
            override fun createFromParcel(parcel: Parcel): BuyButton {
                // The three non-null strings are read back with !!, which throws a
                // NullPointerException if the parcel holds null at that position.
                return BuyButton(
                        text = parcel.readString()!!,
                        uri = parcel.readString()!!,
                        logUri = parcel.readString()!!,
                        iconUrl = parcel.readString(),
                        backgroundColor = parcel.readString(),
                        textColor = parcel.readString(),
                        borderColor = parcel.readString(),
                        type = parcel.readString(),
                        message = parcel.readString(),
                        isImportant = parcel.readInt() != 0
                )
            }

            // Allocates an array of nulls of the requested length for the framework to fill.
            override fun newArray(size: Int): Array<BuyButton?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Zero declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(uri)
        out.writeString(logUri)
        out.writeString(iconUrl)
        out.writeString(backgroundColor)
        out.writeString(textColor)
        out.writeString(borderColor)
        out.writeString(type)
        out.writeString(message)
        // The boolean is stored as an int: true writes 1 and false writes 0, and the reader treats
        // any non-zero value as true.
        out.writeInt(if (isImportant) 1 else 0)
    }
}
