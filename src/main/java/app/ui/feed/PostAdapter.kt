/*
 * Pages posts into a RecyclerView in one of two layouts fixed at construction: mode 0, built with
 * a listener, shows Instagram post rows, and mode 1 shows fixed-width product cards.
 * PostDiffCallback gets the same mode, and items arrive as Any and are cast to InstagramPostModel
 * when bound.
 */
package app.ui.feed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintHeaderBinding
import app.binding.ConstraintItemBinding
import app.productsbyshop.ProductViewHolder
import app.feed.InstagramPostViewHolder
import app.feed.PostClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import me.lannelor.R
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.MediaType

class PostAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Set only by the constructors; both binding and view holder creation switch on it.
     */
    private val viewType: Int
    /**
     * In mode 0 a tap reads this field when it happens; in mode 1 the value present at bind time
     * is captured.
     */
    var itemListener: PostClickListener? = null

    constructor(): super(PostDiffCallback(1)) {
        viewType = 1
    }
    constructor(itemListener: PostClickListener?): super(PostDiffCallback(0)) {
        viewType = 0
        this.itemListener = itemListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // getItem returns null for placeholders, which are skipped; any non-post item
                // fails the cast.
                getItem(position)?.let {
                    it as InstagramPostModel
                    it.createAt = ""
                    (holder as InstagramPostViewHolder).bind(it) { post -> itemListener?.onPostClick(post) }
                }
            }

            else -> {
                (holder as ProductViewHolder).apply {
                    val items = itemListener
                    // itemCount is read at bind time, so card width depends on the list size when
                    // each row is bound.
                    val count = itemCount
                    val item = getItem(position) as InstagramPostModel
                            ConstraintItemBinding.bind(itemView).apply {
                                root.setOnClickListener { items?.onPostClick(item) }
                                // With two or fewer items a card takes 47% of screenWidth,
                                // otherwise 42%; on a 1080 px screen that is 507.6 or 453.6,
                                // truncated by toInt to 507 or 453.
                                val pct = if (count <= 2) .47 else .42
                                val width = screenWidth * pct

                                root.apply {
                                    layoutParams.width = width.toInt()
                                }

                                // Loads cardImageUrl with thumbnailUrl2 as a preview,
                                // center-cropped and then rounded only on the top two corners by
                                // radius.
                                Glide.with(context).load(item.cardImageUrl)
                                    .thumbnail(Glide.with(context).load(item.thumbnailUrl2))
                                    .transform(listOf(
                                    CenterCrop(),
                                    GranularRoundedCorners(radius, radius, 0F, 0F)
                                ).toTypedArray()[0], listOf(
                                    CenterCrop(),
                                    GranularRoundedCorners(radius, radius, 0F, 0F)
                                ).toTypedArray()[1])
                                    .into(badgeView)

                                val string = SpannableStringBuilder().apply {
                                    // start is 0 on a fresh builder, so the bold span covers the
                                    // whole createAt text.
                                    val start = length
                                    append(item.createAt)
                                    setSpan(
                                        StyleSpan(Typeface.BOLD), start, length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }

                                // The discount line hides when discount is null.
                                subtitleView.visibility = if (item.discount != null) View.VISIBLE else View.GONE
                                subtitleView.text = item.discount
                                titleView.text = SpannedString(string)
                                // The carousel icon shows only for CAROUSEL_ALBUM posts and the
                                // other indicator only for VIDEO posts.
                                iconView.visibility =
                                    if (item.mediaType == MediaType.CAROUSEL_ALBUM) View.VISIBLE else View.GONE
                                (imageView as View).visibility =
                                    if (item.mediaType == MediaType.VIDEO) View.VISIBLE else View.GONE
                                captionView.text = item.price
                            }
                    }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The layout follows the adapter's own mode, not the viewType argument, so every row of
        // one adapter gets the holder class its bind cast expects.
        return when (this.viewType) {
            0 -> {
                InstagramPostViewHolder(
                    ConstraintHeaderBinding
                        .bind(LayoutInflater.from(parent.context).inflate(R.layout.constraint_header, parent, false))
                        .root,
                    parent.context,
                )
            }

            else -> {
                ProductViewHolder(
                    ConstraintItemBinding
                    .bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.constraint_item, parent, false)).root,
                    parent.context
                )
            }
        }
    }
}
