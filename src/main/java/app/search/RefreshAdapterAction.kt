/*
 * Asks the search paging adapter to retry its failed load when invoked with no arguments.
 */
package app.search

import me.lannelor.ui.search.search.SearchFragment

internal class RefreshAdapterAction(
    private val fragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mSearchPostsAdapter.retry()
    }
}
