/*
 * Gson model for a search-suggestion response, mapping its snake_case JSON keys to two lists:
 * plain text suggestions and matching shops. Nested classes hold one entry of each list.
 */
package me.lannelor.data.model

import com.google.gson.annotations.SerializedName

data class SearchSuggestion(
    @SerializedName("suggestions")
    val textSuggestions: List<TextSuggestion>,
    @SerializedName("shops")
    val shopSuggestions: List<ShopSuggestion>
) {
    /**
     * One suggested query paired with the URL that runs it.
     */
    data class TextSuggestion(
        @SerializedName("text")
        val suggestedText: String,
        @SerializedName("search_url")
        val searchUrl: String
    )

    /**
     * One shop match. Nullable fields are those whose keys the response may omit or send as null.
     */
    data class ShopSuggestion(
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("shop_name")
        val shopName: String,
        @SerializedName("full_name")
        val fullName: String?,
        @SerializedName("profile_img")
        val profileImage: String?,
        @SerializedName("has_payment")
        val hasPayment: Boolean,
        @SerializedName("similar_product_url")
        val similarProductUrl: String?,
        @SerializedName("shop_info_url")
        val shopInfoUrl: String?
    )
}
