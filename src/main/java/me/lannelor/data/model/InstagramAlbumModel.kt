/*
 * Holds one Instagram album item that Gson reads from the post_id, media_type, media_url and
 * video_url keys, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: post id, then a presence flag and the
 * media type name, then media url, then video url.
 */
package me.lannelor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstagramAlbumModel(@SerializedName("post_id") val postId: String? = "",
                               @SerializedName("media_type") val mediaType: MediaType? = null,
                               @SerializedName("media_url") val mediaUrl: String? = "",
                               @SerializedName("video_url") val video_url: String? = "") : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(postId)
        // A leading 0/1 flag marks whether the media type is present
        if(mediaType == null)
            out.writeInt(0)
        else
        {
            out.writeInt(1)
            out.writeString(mediaType.name)
        }
        out.writeString(mediaUrl)
        out.writeString(video_url)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramAlbumModel> = object: Parcelable.Creator<InstagramAlbumModel>
        {
            // The flag is read before the type name, so a null type writes and reads no name;
            // MediaType.valueOf throws if the stored name matches no constant.
            override fun createFromParcel(parcel: Parcel): InstagramAlbumModel = InstagramAlbumModel(parcel.readString(),
                    if(parcel.readInt() == 0) null else MediaType.valueOf(parcel.readString()!!),
                    parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<InstagramAlbumModel?> = arrayOfNulls(size)
        }
    }
}
