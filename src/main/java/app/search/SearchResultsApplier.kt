/*
 * Applies the outcome of a search, possibly a spelling-corrected query, to the fragment. Every
 * call turns spellcheck off on the results adapter. A corrected query also rewrites the view
 * model's stored query in place and reloads the list. Finally, the search box shows the query
 * without triggering another search.
 */
package app.search

import me.lannelor.data.model.SearchQueryModel
import me.lannelor.lib.AnalyticsTracker
import me.lannelor.ui.search.search.SearchFragment

internal class SearchResultsApplier(
    private val fragment: SearchFragment
) : (Boolean, String, String?) -> Unit {
    override fun invoke(correctedSearchQuery: Boolean, query: String, searchUrl: String?) {
        fragment.mSearchPostsAdapter.let { adapter ->
            adapter.spellCheckEnabled = false
            // Only corrected queries reload. For example, corrected=true with "shoes" stores
            // "shoes", marks spellcheck as ignored and logs a "spellcheck" search.
            if (correctedSearchQuery) {
                with(fragment.mViewModel) {
                    searchQuery.isInvalidate = true
                    searchQuery.query = query
                    searchQuery.searchUrl = searchUrl
                    searchQuery.ignoreSpellcheck = 1
                    // Invalidating the paging source makes the pager fetch again with the updated
                    // query.
                    _pagingSource.invalidate()
                    with(fragment.mSearchPostsAdapter) {
                        notifyDataSetChanged()
                    }
                    AnalyticsTracker.logSearch(
                        SearchQueryModel(
                            query = query,
                            categoryId = fragment.mSearchQueryModel.categoryId,
                            discoverMethod = "spellcheck"
                        )
                    )
                }
            }
        }
        fragment.binding?.searchBoxView?.let {
            // Detaching the listener first keeps this programmatic text change from reaching
            // onSearchQueryChanged and starting another search.
            it.onTextChangedListener = null
            it.text = query
            it.onTextChangedListener = FragmentTextChangedListener(fragment)
        }
    }
}
