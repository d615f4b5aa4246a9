/*
 * Mirrors the paging adapter's load states onto the list screen, showing or hiding an empty
 * message, the list, a progress bar and a retry button on every emission. collect() suspends for
 * as long as the flow is collected, so it needs its own coroutine.
 */
package search.coroutines

import androidx.core.view.isVisible
import androidx.paging.LoadState
import app.binding.RefreshListBinding
import kotlinx.coroutines.flow.collectLatest
import me.lannelor.ui.search.main.MainProductsFragment

class BindLoadStateCollector(
  private val fragment: MainProductsFragment,
  private val listBinding: RefreshListBinding
) {

  suspend fun collect() {
    fragment.postsAdapter.loadStateFlow.collectLatest { loadStates ->
      fragment.let {
        // Uses the combined refresh state, not the source one. For example, NotLoading with zero
        // items shows the message, while any loading state hides it.
        val showEmptyMessage = loadStates.refresh is LoadState.NotLoading
            && fragment.postsAdapter.itemCount == 0
        listBinding.titleView.isVisible = showEmptyMessage
        //show the list if refresh was successful
        val showList = !(loadStates.source.refresh is LoadState.Loading || loadStates.source.refresh is LoadState.Error)
        // The three source-based flags split the refresh state so that only one view shows:
        // Loading shows the loader, Error shows retry, and NotLoading shows the list.
        listBinding.recyclerView.isVisible = showList
        //show loader
        val showLoader = loadStates.source.refresh is LoadState.Loading
        listBinding.progressBar.isVisible = showLoader
        //show retry button
        val showRetry = loadStates.source.refresh is LoadState.Error
        listBinding.retryButton.isVisible = showRetry
      }
    }
  }
}
