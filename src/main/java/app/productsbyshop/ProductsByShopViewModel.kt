/*
 * Pages search results for a shop. Each paging source is built from the api, searchQuery and
 * initialProducts. Pages are reduced to Instagram posts on Dispatchers.Default and cached in
 * viewModelScope, so later collectors reuse the loaded pages. The factory lambda reads searchQuery
 * when it runs, so a new value applies only to sources created afterwards.
 */
package app.productsbyshop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.api.LannelorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import me.lannelor.data.model.ISearchModel
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.SearchQueryModel
import app.search.paging.PrefilledSearchPagingSource

open class ProductsByShopViewModel(
    val mLannelorApi: LannelorApi,
    var searchQuery: SearchQueryModel,
    var initialProducts: List<InstagramPostModel>
) : ViewModel() {

    // Only Instagram posts are kept from the search results
    var pagingDataFlow: Flow<PagingData<ISearchModel>> = Pager(
        config = PagingConfig(pageSize = 5, prefetchDistance = 1, enablePlaceholders = false),
        pagingSourceFactory = { PrefilledSearchPagingSource(mLannelorApi,searchQuery,initialProducts) }
    ).flow.map {
        // Filtering happens after a page loads, so a page of 5 items can yield fewer posts.
        it.filter {
            it is InstagramPostModel
        }
    }.flowOn(Dispatchers.Default).cachedIn(viewModelScope)

    /**
     * Lets callers pass in the query and the first posts when the view model is created.
     */
    interface Factory {
        fun create(searchQuery: SearchQueryModel, initialProducts: List<InstagramPostModel>): ProductsByShopViewModel
    }
}
