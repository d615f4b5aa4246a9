/*
 * Pages search results through the second-version search endpoints, using URL strings as page
 * keys. The first load either requests the stored searchUrl with filter_sensitive_content added,
 * or runs a searchProducts2 query for page 1 with 20 items. Later loads fetch the prev or next URL
 * the server returned. Each page's products are copied and merged with a related-queries item and,
 * on the first page, a spellcheck item. getRefreshKey clears the shared isInvalidate flag on
 * searchQuery.
 */
package app.search.paging

import android.net.Uri

import app.api.LannelorApi

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.tramsun.libs.prefcompat.Pref

import java.io.IOException

import me.lannelor.data.model.ISearchModel
import me.lannelor.data.model.Search2Model
import me.lannelor.data.model.SearchQueryModel
import me.lannelor.data.model.SpellCheckModel

import retrofit2.HttpException

class Search2PagingSource(
    private val api: LannelorApi,
    private val searchQuery: SearchQueryModel
) : PagingSource<String, ISearchModel>() {

    /**
     * Read once when the source is built, so a changed preference only takes effect in a new
     * source; it is sent both as filter_sensitive_content and as a search argument.
     */
    private val gender = Pref.getInt("IS_MALE", 0)

    // A pending invalidation is consumed once and restarts paging from the first page
    override fun getRefreshKey(state: PagingState<String, ISearchModel>) =
        if (searchQuery.isInvalidate) {
            searchQuery.isInvalidate = false
            // A null key sends the refresh through the first-page branch of load, which rebuilds
            // the request from searchQuery.
            null
        } else
            state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition + 1)?.prevKey
                    ?: state.closestPageToPosition(anchorPosition - 1)?.nextKey
            }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ISearchModel> {
        return try {
            // Position equals 1 only when the key is null, because any later key is a URL string
            // and never equals the Int 1.
            val position = params.key ?: 1
            val response =
                if (params.key == null) {
                    if (!searchQuery.searchUrl.isNullOrEmpty()) {
                        val uri = Uri.parse(searchQuery.searchUrl).buildUpon()
                            .appendQueryParameter(
                                "filter_sensitive_content",
                                gender.toString()
                            )
                            .build().toString()
                        api.fetchSearchByUrl2(uri)
                    } else
                        with(searchQuery) {
                            api.searchProducts2(
                                query ?: "", 1, 20, categoryId, gender,
                                ignoreSpellcheck,
                                priceGte,
                                priceLte,
                                colors,
                                city
                            )
                        }
                } else {
                    api.fetchSearchByUrl2(params.key!!)
                }

            val searchModel = response.result as Search2Model?
            val listResult = (searchModel?.products as MutableList<ISearchModel>).toMutableList()
            // With 20 products and displayPosition 5, the related item goes to index 5; with
            // displayPosition 20 or more, it goes to index 0.
            searchModel!!.relatedQueries?.let {
                if (listResult.size > it.displayPosition)
                    listResult.add(it.displayPosition, it)
                else
                    listResult.add(0, it)
            }
            val spellcheckModel = searchModel.spellcheck ?: SpellCheckModel(isSpellCheckEmpty = true)
            if (position == 1)
                // The spellcheck entry is added last, at index 0, so it leads the first page even
                // when the server sent none.
                listResult.add(0, spellcheckModel)

            // A page with one product or none sets nextKey to null and ends paging, even if
            // searchModel.next is set.
            LoadResult.Page(
                data = listResult,
                prevKey = if (position == 1) null else searchModel.prev,
                nextKey = if (searchModel.products.size > 1) searchModel.next else null
            )
        } catch (exception: IOException) {
            // Only network and HTTP failures become error pages; other exceptions propagate out of
            // load.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
