/*
 * Serves a caller-supplied list as the first page with no network call, then pages on from
 * searchQuery.searchUrl through the parent class.
 */
package app.search.paging

import app.api.LannelorApi

import me.lannelor.data.model.ISearchModel
import me.lannelor.data.model.SearchQueryModel

class PrefilledSearchPagingSource(
    private val api: LannelorApi,
    private val searchQuery: SearchQueryModel,
    private val initialData: List<ISearchModel>
) : SearchPagingSource(api, searchQuery) {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ISearchModel> {
        // A refresh whose key is null, including one after an invalidation, serves initialData
        // again.
        if (params.key == null) {
            return LoadResult.Page(
                data = initialData,
                prevKey = null,
                nextKey = searchQuery.searchUrl
            )
        } else {
            return super.load(params)
        }
    }
}
