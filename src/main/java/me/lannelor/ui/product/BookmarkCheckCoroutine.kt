/*
 * Deletes a post's bookmark from the local database and shows the result on the view: cleared on
 * success, and kept as bookmarked, with the error sent to Sentry, if the delete throws.
 */
package me.lannelor.ui.product

import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.lannelor.data.model.InstagramPostModel
import app.product.InstagramPostView

class BookmarkCheckCoroutine(

    private val model: InstagramPostModel,
    private val fragment: ProductFragment,
    private val view: InstagramPostView
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // A null postId skips the delete but still clears the bookmark flag below.
            model.postId?.let {
                fragment.lannelorDatabase.instagramPostDao.deleteByPostId(
                    it
                )
            }
            // The view property is set on the main dispatcher.
            coroutineScope.launch(Dispatchers.Main) {
                view.productBookmarked = false
            }

        } catch (e: Exception) {
            Sentry.captureException(e)
            // Removal failed, so the post is still bookmarked
            coroutineScope.launch(Dispatchers.Main) {
                view.productBookmarked = true
            }
        }
    }
}
