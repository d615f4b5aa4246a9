/*
 * Shows a paged list of posts after two fixed leading rows: the caller's first view at position 0
 * and a title row at position 1. Each adapter position is the paging index plus two, so the count,
 * view types and binding all shift by two. The view type is -100 for the first view, the title
 * layout id for the title row, and 0 for posts, and onCreateViewHolder picks the holder from that
 * type. InstagramPostDiffCallback detects which posts changed.
 */
package app.instagram.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.binding.ConstraintHeaderBinding
import app.feed.InstagramPostViewHolder
import app.feed.PostClickListener
import app.feed.SearchViewHolder
import app.feed.ViewAccessor
import app.product.TitleSectionView
import me.lannelor.R
import me.lannelor.data.model.InstagramPostModel

class InstagramPostAdapter(
    private val listener: PostClickListener,
    private val firstViewBuilder: ViewAccessor,
    private val title: String
) : PagingDataAdapter<InstagramPostModel, SearchViewHolder>(
    diffCallback = InstagramPostDiffCallback()
) {
    // Paging tells of a page's changes at the posts' own indexes, two rows early, so once the
    // pages are updated every post row is bound again from row 2.
    init {
        addOnPagesUpdatedListener { notifyItemRangeChanged(2, itemCount - 2) }
    }

    // The first view and the title row come before the posts
    override fun getItemCount(): Int {
        return super.getItemCount() + 2
    }
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> SpecialViewId.FIRST_VIEW_ID.id
            1 -> R.layout.feed_title
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val card = holder.itemView
        when (position) {
            0 -> firstViewBuilder.setView(card)
            1 -> { }
            else -> {
                // Position 2 maps to paging index 0. getItem returns null for a placeholder, and
                // that row is then left unbound.
                val item = getItem(position - 2)
                if (item != null && holder is InstagramPostViewHolder) {
                    holder.bind(item, listener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        if (viewType == SpecialViewId.FIRST_VIEW_ID.id) {
            // Uses the accessor's own view as the holder's itemView and throws if the accessor
            // returns null.
            val view = firstViewBuilder.getView()!!
            return SearchViewHolder(view)
        }
        if (viewType == R.layout.feed_title) {
            return SearchViewHolder(TitleSectionView(title, parent.context))
        }
        val view = ConstraintHeaderBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.constraint_header, parent, false)
        ).root
        return InstagramPostViewHolder(view, parent.context)
    }
}
