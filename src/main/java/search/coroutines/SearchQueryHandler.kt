/*
 * Turns a typed query into a search model tagged with the search discover method. It logs that
 * model for analytics, then has the fragment navigate to the search.
 */
package search.coroutines

import me.lannelor.data.model.DiscoverMethod
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.search.main.MainSearchFragment

class SearchQueryHandler(private val fragment: MainSearchFragment) : (String) -> Unit {
  override fun invoke(query: String) {
    val search = SearchQueryModel(
      query = query,
      discoverMethod = DiscoverMethod.SEARCH.value
    )
    AnalyticsTracker.logSearch(search)
    fragment.navigateToSearch(search)
  }
}
