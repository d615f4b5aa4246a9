/*
 * Lists discovery methods, each paired with a fixed string held in value.
 */
package me.lannelor.data.model

enum class DiscoverMethod(val value: String) {
    DIRECT("direct"),
    SIMILAR("similar"),
    SEARCH("search"),
    SUGGESTION("suggestion"),
    MAIN_SEARCH("main_search"),
    TREND("trend"),
    CATEGORY("category"),
    BOOKMARK("bookmark"),
    RelatedQuery("search__related_query"),
    SHOP_PROFILE("shop_profile")
}
