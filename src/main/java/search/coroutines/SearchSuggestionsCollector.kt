/*
 * Rebinds the toolbar's suggestion view on each emission from the view model. An emission that
 * arrives while the fragment has no binding is skipped.
 */
package search.coroutines

import app.search.bind.bindSearchSuggestions
import kotlinx.coroutines.flow.collectLatest
import me.lannelor.ui.search.main.MainSearchFragment

class SearchSuggestionsCollector(
  private val fragment: MainSearchFragment
) {
  suspend fun collect() {
    fragment.mViewModel.suggestionsFlow.collectLatest { suggestions ->
      fragment.binding?.let {
        bindSearchSuggestions(
          it.toolbar,
          it.suggestionView,
          suggestions
        )
      }
    }
  }
}
