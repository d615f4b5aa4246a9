/*
 * Tells DiffUtil that two posts are the same item when their postId matches, and unchanged when
 * their captions match, whatever else differs.
 */
package app.instagram.ui

import androidx.recyclerview.widget.DiffUtil
import me.lannelor.data.model.InstagramPostModel

class InstagramPostDiffCallback: DiffUtil.ItemCallback<InstagramPostModel>() {
    override fun areItemsTheSame(oldItem: InstagramPostModel, newItem: InstagramPostModel): Boolean {
        return oldItem.postId == newItem.postId
    }

    override fun areContentsTheSame(oldItem: InstagramPostModel, newItem: InstagramPostModel): Boolean {
        return oldItem.caption == newItem.caption
    }
}
