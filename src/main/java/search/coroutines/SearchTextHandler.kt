/*
 * Forwards each text change to the view model's suggestion search, with null as the second
 * argument.
 */
package search.coroutines

import me.lannelor.ui.search.main.MainSearchFragment

class SearchTextHandler(private val fragment: MainSearchFragment) : (String) -> Unit {
  override fun invoke(text: String) {
    fragment.mViewModel.searchSuggestions(text, null)
  }
}
