/*
 * Hands one page stream of posts to the bookmark fragment's adapter; the unchecked cast fits
 * because that adapter takes items of type Any.
 */
package app.ui.feed

import androidx.paging.PagingData
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.ui.bookmark.BookmarkFragment

class BookmarkPostsCollector(
    private val fragment: BookmarkFragment,
    private val pagingData: PagingData<InstagramPostModel>
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.submitData(pagingData as PagingData<Any>)
    }
}
