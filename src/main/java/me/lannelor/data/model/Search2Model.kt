/*
 * Holds search results grouped by shop, with spellcheck, related queries and next and prev strings
 * that Gson reads from their JSON keys.
 */
package me.lannelor.data.model

import com.google.gson.annotations.SerializedName

data class Search2Model(@SerializedName("products")val products: List<ProductsByShop>?,
                        @SerializedName("spellcheck") val spellcheck: SpellCheckModel?,
                        @SerializedName("related_queries") val relatedQueries: SearchRelatedQuery? = null,
                        @SerializedName("next") val next: String? = null,
                        @SerializedName("prev") val prev: String? = null)
{
    /**
     * One shop's results with its own next value, title and profile image; the fields are var, so
     * callers can change them after parsing.
     */
    data class ProductsByShop(

            @SerializedName("next") var next: String? = null,
            @SerializedName("shop_products") var shopProducts: List<InstagramPostModel>? = null,
            @SerializedName("title") var title: String? = null,
            @SerializedName("profile_image") var profileImage: String? = null

    ): ISearchModel
}
