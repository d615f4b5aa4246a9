/*
 * Holds search results as one flat list of posts, unlike Search2Model's per-shop groups, with
 * spellcheck, related queries and next and prev strings.
 */
package me.lannelor.data.model

import com.google.gson.annotations.SerializedName

data class SearchModel(@SerializedName("products")val products: List<InstagramPostModel>?,
                       @SerializedName("spellcheck") val spellcheck: SpellCheckModel?,
                       @SerializedName("related_queries") val relatedQueries: SearchRelatedQuery? = null,
                       @SerializedName("next") val next: String? = null,
                       @SerializedName("prev") val prev: String? = null)
