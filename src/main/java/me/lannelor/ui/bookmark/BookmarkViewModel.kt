/*
 * Exposes bookmarked posts from InstagramPostDao as paged LiveData, 20 items per page, for
 * BookmarkFragment to observe.
 */
package me.lannelor.ui.bookmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import me.lannelor.data.model.InstagramPostModel
import instagram.dao.InstagramPostDao

class BookmarkViewModel(
        private val instagramPostDao: InstagramPostDao
) : ViewModel() {
    val pagedPosts: LiveData<PagingData<InstagramPostModel>> = run {
        val config = PagingConfig(20)
        Pager(config) { instagramPostDao.getPagedPosts() }.flow
    }.asLiveData().run {
        // The flow is turned back into a Flow and cached in viewModelScope, so loaded pages
        // survive view recreation before becoming LiveData again.
        asFlow().cachedIn(viewModelScope).asLiveData()
    }
}
