/*
 * Holds a paged flow of posts and a one-shot flow that fetches a single product or post. Which API
 * call is used depends on userId.
 */
package app.product

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.api.LannelorApi
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import me.lannelor.data.model.InstagramPostModel

class ProductViewModel(private val mLannelorApi: LannelorApi, pagingSource: () -> PagingSource<String, InstagramPostModel>, postId: String, userId: String?, shopId: String?) :
    ViewModel() {

    // Errors end the paging flow; the cause is only turned into a string.
    val userProductsPagingDataFlow = Pager(
        PagingConfig(
            pageSize = 20, enablePlaceholders = false
        )
    ) {
        // A new source is built from the factory on each call, because a paging source cannot be
        // reused after it is invalidated.
        pagingSource()
    }.flow.catch {e -> e.cause.toString()}

    val productFlow = flow {
        // With no userId, the product is looked up by postId and shopId, and a null shopId becomes
        // an empty string; otherwise only userId is used.
        val response = if (userId == null) mLannelorApi.getProduct(postId, shopId ?: "") else mLannelorApi.getInstagramPost(userId)
        // A null result becomes an IOException, so collectors handle it in catch rather than
        // receiving a null.
        emit(response.result ?: throw IOException("no response"))
    }
}
