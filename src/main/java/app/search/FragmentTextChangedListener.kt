/*
 * Forwards each text change to the search fragment's onSearchQueryChanged; SearchResultsApplier
 * attaches one of these after setting the box text.
 */
package app.search

import me.lannelor.ui.search.search.SearchFragment

internal class FragmentTextChangedListener(
  private val fragment: SearchFragment
) : (String) -> Unit {
  override fun invoke(p1: String) {
    fragment.onSearchQueryChanged(p1)
  }
}
