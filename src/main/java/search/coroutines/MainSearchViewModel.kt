/*
 * Exposes the main search screen's data as flows: paged search results, the category list and
 * search trends, each running on Dispatchers.IO. Every paging source is built from the API and
 * query given at construction.
 */
package search.coroutines

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.api.LannelorApi
import app.search.SearchViewModel
import app.search.paging.SearchPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import me.lannelor.data.model.CategoryModel
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SearchTrendModel

class MainSearchViewModel(
    mLannelorApi: LannelorApi,
    val mSearchQuery: SearchQueryModel
) : SearchViewModel(mLannelorApi, mSearchQuery) {

    /**
     * Requests pages of 16 items without placeholders; each refresh creates a fresh
     * SearchPagingSource.
     */
    var mainSearchPagingDataFlow: Flow<PagingData<InstagramPostModel>> =
        Pager(
            config = PagingConfig(pageSize = 16, enablePlaceholders = false),
            pagingSourceFactory = { SearchPagingSource(mLannelorApi, mSearchQuery) }
        )
            .flow.map {
                // The filter keeps only InstagramPostModel items, so the cast after it cannot
                // fail.
                it.filter { it is InstagramPostModel }
                    .map { it as InstagramPostModel }
            }
            .flowOn(Dispatchers.IO)


    var categoriesFlow: Flow<List<CategoryModel.LannelorCategory>?> = flow<List<CategoryModel.LannelorCategory>?> {
        val response = mLannelorApi.getCategoryList()
        // Any other status completes the flow without emitting anything.
        if (response.status == 200)
            emit((response.result as CategoryModel?)?.categories)
    }.catch { e -> e.cause.toString() }
        .flowOn(Dispatchers.IO)

    /**
     * Each collection makes one API call and emits its list; a failure is caught, ending the flow
     * empty.
     */
    val searchTrendsFlow = flow<List<SearchTrendModel>> {
        emit(mLannelorApi.getSearchTrends())
    }
        .catch { e -> e.cause.toString() }
        .flowOn(Dispatchers.IO)

    interface Factory {
        fun create(searchQuery: SearchQueryModel): MainSearchViewModel

    }
}
