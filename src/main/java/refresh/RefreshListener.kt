package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RefreshListBinding
import me.lannelor.ui.search.main.MainProductsFragment

/**
 * Swipe to refresh on the main tab's grid: reloads the products from the first page.
 */
class RefreshListener(private val binding: RefreshListBinding, private val fragment: MainProductsFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.postsAdapter.refresh()
        // Clears the spinner right after the refresh is requested, not when the reload finishes.
        binding.refreshLayout.isRefreshing = false
    }
}
