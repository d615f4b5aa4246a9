package app.ui.feed

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.ui.bookmark.BookmarkFragment

/**
 * Hands each new page list of saved posts to the bookmarks grid.
 */
class PagedPostsObserver(private val fragment: BookmarkFragment) : Observer<PagingData<InstagramPostModel>> {
    override fun onChanged(value: PagingData<InstagramPostModel>) {
        // Each list gets its own coroutine in the view's scope, which is cancelled when the view
        // is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch { BookmarkPostsCollector(fragment, value)() }
    }
}
