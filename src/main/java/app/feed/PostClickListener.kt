/*
 * Callback for taps on a post row; InstagramPostViewHolder passes it the bound model.
 */
package app.feed

import me.lannelor.data.model.InstagramPostModel

fun interface PostClickListener {

    fun onPostClick(post: InstagramPostModel)
}
