/*
 * Collects the product fragment's paged user-product flow and submits each PagingData to
 * mProductAdapter; collectLatest cancels an unfinished submit when newer data arrives.
 */
package app.product

import kotlinx.coroutines.flow.collectLatest
import me.lannelor.ui.product.ProductFragment

class InitNetworkRequestsCoroutine(
    productFragment: ProductFragment
) {
    private val fragment = productFragment

    suspend operator fun invoke() {
        fragment.viewModel.userProductsPagingDataFlow
            .collectLatest { pagingData ->
                fragment.mProductAdapter.submitData(pagingData)
            }
    }
}
