/*
 * Loads pages of search results for the Paging library, keyed by URL strings that the API returns.
 * The first load starts from a fixed search or a given URL, and each later load follows the prev
 * or next link of the page before it.
 */
package app.search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.LannelorApi
import me.lannelor.data.model.SearchModel
import me.lannelor.data.model.LannelorResponse
import java.io.IOException

class UserProductsPagingSource(
    private val mLannelorApi: LannelorApi,
    private val collectionId: Long?,
    private val query: String?,
    private val sortOrder: String?
) : PagingSource<String, Any>() {
    override fun getRefreshKey(state: PagingState<String, Any>): String? {

        // The page after the anchor gives its prevKey; failing that, the page before it gives its
        // nextKey; with no anchor the key is null.
        return (state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition + 1)?.prevKey ?: state.closestPageToPosition(anchorPosition - 1)?.nextKey
        }) ?: null

    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        val nextPage = params.key
        return try {

            // A null or blank key means the first load: a blank query runs searchUserProducts with
            // -1L and "" as defaults; otherwise the query is used as a URL.
            val response: LannelorResponse<*> = if (nextPage.isNullOrBlank()){
                // agar akharin link search vojud dashte bashad load mikonim
                if (query.isNullOrBlank()){
                    mLannelorApi.searchUserProducts(
                        userId = collectionId ?: -1L,
                        discoverMethod = sortOrder ?: ""
                    )
                }else{
                    mLannelorApi.fetchSearchByUrl(query)
                }
            }else{
                // baraie be rooz kardan safe
                mLannelorApi.fetchSearchByUrl(nextPage)
            }


            // If the result is missing or not a SearchModel, or products is null, the code throws,
            // and the catch turns that into an Error.
            if (response.status == 200){
                val data = response.result as? SearchModel
                LoadResult.Page(
                    data = data!!.products!!,
                    prevKey = (response.result as SearchModel).prev?.takeIf { it.isNotBlank() },
                    nextKey = (response.result as SearchModel).next?.takeIf { it.isNotBlank() }
                )
            }else{
                LoadResult.Error(IOException(response.error?.errorUserMessage))
            }

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
