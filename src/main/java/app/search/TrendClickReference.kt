/*
 * Turns a tap on a search trend into a new search tagged as a TREND discovery. Both the search and
 * the trend click are logged before navigating.
 */
package app.search

import me.lannelor.data.model.DiscoverMethod
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchTrendModel
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.search.search.SearchFragment

internal class TrendClickReference(receiver: SearchFragment) : Function1<SearchTrendModel, Unit> {
    private val receiver: SearchFragment = receiver

    override fun invoke(trend: SearchTrendModel) {
        // The category comes from the trend itself, not from the fragment's current query, and no
        // category name is set.
        val queryModel = SearchQueryModel(
            query = trend.trendQuery,
            categoryId = trend.trendCategoryId,
            discoverMethod = DiscoverMethod.TREND.value,
            searchUrl = trend.searchUrl
        )
        with(AnalyticsTracker) {
            logSearch(queryModel)
            logTrendClick(trend)
        }
        receiver.navigateToSearch(queryModel)
    }
}
