/*
 * Holds a price and its display text, which Gson reads from the price and price_text keys, and
 * passes them between Android components as a Parcelable.
 */
package me.lannelor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceDetail(@SerializedName("price") val price: String? = "",
                       @SerializedName("price_text") val priceText: String? = "") : Parcelable
{
    override fun describeContents() = 0
    
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(price)
        out.writeString(priceText)
    }
    
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetail> = object: Parcelable.Creator<PriceDetail>
        {
            // Reads the two strings in the order writeToParcel wrote them, price first and
            // priceText second; reordering only one side would swap the two values.
            override fun createFromParcel(parcel: Parcel): PriceDetail = PriceDetail(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<PriceDetail?> = arrayOfNulls(size)
        }
    }
}
