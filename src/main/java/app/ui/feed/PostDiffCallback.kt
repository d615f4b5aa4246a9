/*
 * Supplies list identity and content equality for PostAdapter's two modes; mode 0 assumes only
 * posts, while the other mode accepts any ISearchModel.
 */
package app.ui.feed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import me.lannelor.data.model.ISearchModel
import me.lannelor.data.model.InstagramPostModel

class PostDiffCallback(private val viewType: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ) = when (viewType) {
        // Mode 0 matches posts by postId and their contents by caption.
        0 -> { (oldItem as InstagramPostModel).postId == (newItem as InstagramPostModel).postId }
        else -> {
            oldItem as ISearchModel
            newItem as ISearchModel
            // Any pair that is not two posts counts as the same item, and later as the same
            // content.
            if (oldItem is InstagramPostModel && newItem is InstagramPostModel)
                ((oldItem.postId == newItem.postId))
            else true
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ) = when (viewType) {
        0 -> { (oldItem as InstagramPostModel).caption == (newItem as InstagramPostModel).caption }
        else -> {
            oldItem as ISearchModel
            newItem as ISearchModel
            // For two posts only price is compared, so a caption change alone produces no rebind.
            if (oldItem is InstagramPostModel && newItem is InstagramPostModel)
                ((oldItem.price == newItem.price))
            else true
        }
    }
}
