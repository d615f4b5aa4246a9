/*
 * Turns a tap on a related-query suggestion into a new search. The search keeps the current
 * category and uses the suggestion's own search URL.
 */
package app.search

import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchRelatedQuery
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.search.search.SearchFragment

internal class RelatedQueryClickHandler(
    private val fragment: SearchFragment
) : Function1<SearchRelatedQuery.SearchRelatedQuerySuggestion, Unit> {

    override operator fun invoke(
        item: SearchRelatedQuery.SearchRelatedQuerySuggestion
    ) {
        val queryModel = SearchQueryModel(
            query = item.query,
            categoryId = fragment.mSearchQueryModel.categoryId,
            categoryName = fragment.mSearchQueryModel.categoryName,
            discoverMethod = "related_query",
            searchUrl = item.search_url
        )
        // Logs the click event, with its display text and query, first and the search second.
        // Navigation comes only after both, so both events precede the screen change.
        AnalyticsTracker.apply {
            logEvent(
                AnalyticsTracker.AnalyticsEvent.RELATED_QUERY_CLICK.type, listOf(
                    "display_text" to item.displayText,
                    "query" to item.query
                )
            )
            logSearch(queryModel)
        }
        fragment.navigateToSearch(queryModel)
    }
}
