/*
 * Decides when two posts are the same list entry (equal postId) and when a shown post must be
 * redrawn, which only a change in price or caption triggers.
 */
package app.productsbyshop

import androidx.recyclerview.widget.DiffUtil
import me.lannelor.data.model.InstagramPostModel

class PostDiffCallback : DiffUtil.ItemCallback<InstagramPostModel>() {
    override fun areItemsTheSame(oldItem: InstagramPostModel, newItem: InstagramPostModel) =
        oldItem.postId == newItem.postId

    override fun areContentsTheSame(oldItem: InstagramPostModel, newItem: InstagramPostModel) =
        oldItem.price == newItem.price && oldItem.caption == newItem.caption
}
