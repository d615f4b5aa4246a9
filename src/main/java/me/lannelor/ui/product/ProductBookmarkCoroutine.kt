/*
 * Saves a post to the local database as a bookmark, then sets the post view's bookmark flag on the
 * main thread. The flag becomes true on success and false if the insert throws, with the error
 * reported.
 */
package me.lannelor.ui.product

import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.lannelor.data.model.InstagramPostModel
import app.product.InstagramPostView

class ProductBookmarkCoroutine(
    private val fragment: ProductFragment,
    private val model: InstagramPostModel,
    private val view: InstagramPostView
) {
     suspend fun invoke(scope: CoroutineScope) {
        try {
            // Runs on the caller's context; only the view updates are switched to Main.
            fragment.lannelorDatabase.instagramPostDao.insert(model)
            scope.launch(Dispatchers.Main) {
                view.productBookmarked = true
            }
        } catch (e: Exception) {
            val TAG = ProductFragment.TAG
            e.toString()
            Sentry.captureException(e)
            // Setting false on failure keeps the view from showing a bookmark that was not saved.
            scope.launch(Dispatchers.Main) {
                view.productBookmarked = false
            }
        }
    }
}
