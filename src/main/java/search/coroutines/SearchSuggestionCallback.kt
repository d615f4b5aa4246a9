/*
 * Handles taps on suggestions. A query suggestion becomes a search model that carries its search
 * URL; it is logged and then passed to the fragment's navigation. A shop suggestion skips logging
 * and goes straight to the shop screen.
 */
package search.coroutines

import androidx.navigation.fragment.findNavController
import app.main.ShopInfoDirections
import me.lannelor.data.model.DiscoverMethod
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchSuggestion
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.search.common.SearchSuggestionView
import me.lannelor.ui.search.main.MainSearchFragment

class SearchSuggestionCallback(val fragment: MainSearchFragment) : SearchSuggestionView.SuggestionClickListener {
  override fun onSuggestionSelected(query: String, searchUrl: String) {
    val search = SearchQueryModel(
      query = query,
      discoverMethod = DiscoverMethod.SUGGESTION.value,
      searchUrl = searchUrl
    )
    AnalyticsTracker.logSearch(search)
    fragment.navigateToSearch(search)
  }

  override fun onShopSuggestionSelected(suggestion: SearchSuggestion.ShopSuggestion) {
    // Null URLs are passed as empty strings instead of failing.
    fragment.findNavController()
      .navigate(
        ShopInfoDirections.create(
          suggestion.shopInfoUrl.orEmpty(),
          suggestion.similarProductUrl.orEmpty(),
          -1L
        )
      )
  }
}
