/*
 * Binds paged post models into grid rows. A row is created by inflating a layout and building its
 * header binding by hand. Each bind then sets a click handler, a fixed height, a Glide-loaded
 * image and media-type indicators. The diff callback matches rows by post id, so only changed rows
 * rebind.
 */
package search.coroutines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintHeaderBinding
import app.posts.InstagramPostViewHolder
import app.feed.PostClickListener
import com.bumptech.glide.Glide
import me.lannelor.R
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.MediaType
import ui.util.getGridPadding

class InstagramPostAdapter(val clickListener: PostClickListener) :
  PagingDataAdapter<InstagramPostModel, RecyclerView.ViewHolder>(PostDiffCallback()) {

  class PostDiffCallback : DiffUtil.ItemCallback<InstagramPostModel>() {
    override fun areItemsTheSame(
      oldItem: InstagramPostModel,
      newItem: InstagramPostModel
    ): Boolean {
      // Identity is the post id alone, so an edited copy of the same post counts as a change, not
      // a removal plus an insertion.
      return oldItem.postId == newItem.postId
    }

    override fun areContentsTheSame(
      oldItem: InstagramPostModel,
      newItem: InstagramPostModel
    ): Boolean {
      // All fields are compared, so a change in price or image alone rebinds the row.
      return oldItem == newItem
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // A null item (a placeholder) binds nothing, so a recycled holder keeps its previous content
    // and listener.
    getItem(position)?.let { post ->
      val postHolder = holder as InstagramPostViewHolder
      postHolder.binding.root.setOnClickListener { clickListener.onPostClick(post) }
      postHolder.binding.let { binding ->
        val height = getGridPadding(postHolder.context, 120f)
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        // While the card image loads, the smaller thumbnailUrl2 request shows in its place; both
        // are center-cropped.
        Glide.with(postHolder.context)
          .load(post.cardImageUrl)
          .centerCrop()
          .thumbnail(
            Glide.with(postHolder.context)
              .load(post.thumbnailUrl2)
              .centerCrop()
          )
          .into(binding.badgeView)
        // Only one of the two indicators can show, since a post has one media type; other types
        // show neither.
        binding.iconView.isVisible = post.mediaType == MediaType.CAROUSEL_ALBUM
        binding.imageView.isVisible = post.mediaType == MediaType.VIDEO
        binding.subtitleView.text = post.price
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.header_constraint, parent, false)
    // Fails like generated view bindings when a child view is missing
    fun <T : View> requireView(id: Int): T =
      ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    // Every child lookup fails with its resource name before a holder is built.
    val binding = ConstraintHeaderBinding(
      view as ConstraintLayout,
      requireView<ImageView>(R.id.iconView),
      requireView<ImageView>(R.id.badgeView),
      requireView<ImageView>(R.id.imageView),
      requireView<TextView>(R.id.titleView),
      requireView<TextView>(R.id.subtitleView),
      1
    )
    return InstagramPostViewHolder(binding, parent.context)
  }
}
