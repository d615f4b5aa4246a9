/*
 * Suspends while it collects the search adapter's load states and mirrors each state onto the
 * search screen's views: the empty-list notice, results list, progress bar and retry button. The
 * call does not return while the flow is active, so it needs its own coroutine.
 */
package app.search

import androidx.core.view.isVisible
import androidx.paging.LoadState
import app.binding.FragmentSearchBinding
import kotlinx.coroutines.flow.collectLatest
import me.lannelor.ui.search.search.SearchAdapter
import me.lannelor.ui.search.search.SearchFragment

internal suspend fun SearchFragment.collectLoadStates(binding: FragmentSearchBinding) {
    // collectLatest cancels an unfinished block when a newer state arrives, so the views show only
    // the latest state.
    mSearchPostsAdapter.loadStateFlow.collectLatest { loadState ->
        binding.emptyList.isVisible =
            loadState.refresh is LoadState.NotLoading &&
                (0 until mSearchPostsAdapter.itemCount).none {
                    // The empty notice counts only CARD rows: after a finished refresh with, say,
                    // three rows of other view types, the notice still shows.
                    mSearchPostsAdapter.getItemViewType(it) == SearchAdapter.ItemType.CARD.type
                }

        // The empty check uses the combined refresh state, but these three views follow the source
        // refresh alone. Results show unless that state is Loading or Error.
        val refreshState = loadState.source.refresh
        binding.searchResults.isVisible =
            refreshState !is LoadState.Loading && refreshState !is LoadState.Error
        binding.progressBar.isVisible = refreshState is LoadState.Loading
        binding.retryButton.isVisible = refreshState is LoadState.Error
    }
}
