/*
 * Describes a shop profile for Gson: the top-level object only wraps one shop_info object, whose
 * JSON keys map onto ShopInfo.
 */
package me.lannelor.data.model

import com.google.gson.annotations.SerializedName

data class ShopProfileModel(
    @SerializedName("shop_info")
    val shopInfo: ShopInfo
) {
    /**
     * The mutable fields mirror the shop_info keys; most are nullable, but hasPayment, the three
     * counts and shopInfoUrl are non-null, and the counts are Strings that must be parsed before
     * any arithmetic.
     */
    data class ShopInfo(
        @SerializedName("full_name")
        var fullName: String? = "",
        @SerializedName("shop_name")
        var shopName: String?,
        @SerializedName("profile_img")
        var profileImage: String?,
        @SerializedName("telegram_url")
        var telegramUrl: String?,
        @SerializedName("whatsapp_url")
        var whatsapp_url: String?,
        @SerializedName("external_url")
        var externalUrl: String?,
        @SerializedName("phone_number")
        var phoneNumber: String?,
        @SerializedName("biography")
        var biography: String?,
        @SerializedName("has_payment")
        var hasPayment: Boolean,
        @SerializedName("state")
        var state: String?,
        @SerializedName("follower_count")
        var followerCount: String,
        @SerializedName("following_count")
        var followingCount: String,
        @SerializedName("media_count")
        var mediaCount: String,
        @SerializedName("shop_info_url")
        var shopInfoUrl: String
    )
}
