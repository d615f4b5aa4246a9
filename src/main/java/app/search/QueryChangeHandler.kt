/*
 * Reacts to typed query changes. Non-empty text scrolls the results back to the top. A query that
 * differs from the current one starts a new search, logged as a SEARCH discovery, and keeps the
 * current category when one is set.
 */
package app.search

import app.binding.FragmentSearchBinding
import me.lannelor.data.model.DiscoverMethod
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.search.search.SearchFragment

internal class QueryChangeHandler(
    private val fragment: SearchFragment,
    private val binding: FragmentSearchBinding
) : (String) -> Unit {
    override fun invoke(newQuery: String) {
        if (newQuery.isNotEmpty()) {
            binding.searchResults.scrollToPosition(0)
        }
        // Equal text, such as a repeated "shoes", does nothing beyond the scroll. An empty query
        // that differs from a non-empty current one still navigates.
        if (newQuery != fragment.mSearchQueryModel.query) {
            val queryModel = SearchQueryModel(
                query = newQuery,
                discoverMethod = DiscoverMethod.SEARCH.value
            )
            // The category name is copied only together with a non-null category id.
            if (fragment.mSearchQueryModel.categoryId != null) {
                queryModel.categoryId = fragment.mSearchQueryModel.categoryId
                queryModel.categoryName = fragment.mSearchQueryModel.categoryName
            }
            AnalyticsTracker.logSearch(queryModel)
            fragment.navigateToSearch(queryModel)
        }
    }
}
