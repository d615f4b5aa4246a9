/*
 * A callable that asks the fragment's paging adapter to retry failed loads.
 */
package search.coroutines

import me.lannelor.ui.search.main.MainProductsFragment

class RetryAction(private val fragment: MainProductsFragment) : () -> Unit {
  override fun invoke() {
    fragment.postsAdapter.retry()
  }
}
