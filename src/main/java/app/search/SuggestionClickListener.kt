/*
 * Routes clicks from the search suggestion view. A shop suggestion opens the shop info screen,
 * while a query suggestion starts a new search in the current category.
 */
package app.search

import androidx.navigation.fragment.findNavController
import app.main.ShopInfoDirections
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchSuggestion
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.search.common.SearchSuggestionView
import me.lannelor.ui.search.search.SearchFragment

internal class SuggestionClickListener(
    private val fragment: SearchFragment
) : SearchSuggestionView.SuggestionClickListener {
    override fun onShopSuggestionSelected(suggestion: SearchSuggestion.ShopSuggestion) {
        // Missing URLs become empty strings, so navigation still proceeds. The last argument is
        // always -1L.
        fragment.findNavController().navigate(
            ShopInfoDirections.create(
                suggestion.shopInfoUrl.orEmpty(),
                suggestion.similarProductUrl.orEmpty(),
                -1L
            )
        )
    }

    override fun onSuggestionSelected(query: String, searchUrl: String) {
        // The search keeps the current category id and name, is tagged "suggestion" and uses the
        // suggestion's search URL. It is logged before navigating.
        val queryModel = SearchQueryModel(
            query = query,
            categoryId = fragment.mSearchQueryModel.categoryId,
            categoryName = fragment.mSearchQueryModel.categoryName,
            discoverMethod = "suggestion",
            searchUrl = searchUrl
        )
        AnalyticsTracker.logSearch(queryModel)
        fragment.navigateToSearch(queryModel)
    }
}
