/*
 * Binds one post to a card row built on the ConstraintHeaderBinding layout. Each bind wires the
 * tap to PostClickListener, fixes the row size, loads the card image through Glide with a
 * thumbnail request, writes the creation time in bold, shows a marker by media type and puts the
 * price in the subtitle. Every bind overwrites all of these, so a recycled holder keeps nothing
 * from its last post.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.MediaType
import ui.util.DensityConverter
import ui.util.getGridPadding

class InstagramPostViewHolder(
    view: View,
    val context: Context
) : SearchViewHolder(view) {

    /**
     * Corner radius computed once per holder from 4 units of COMPLEX_UNIT_DIP.
     */
    val placeHolderRadius = DensityConverter.applyDimension(COMPLEX_UNIT_DIP, 4f)

    fun bind(model: InstagramPostModel, listener: PostClickListener) {
        with(ConstraintHeaderBinding.bind(itemView)) {
            root.setOnClickListener { listener.onPostClick(model) }
            // Reset on every bind so a recycled row fills the list width and wraps its content
            // height.
            root.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The image height comes from getGridPadding rather than from the loaded image, so
            // cards keep the same height whichever image arrives.
            val verticalPadding = getGridPadding(context, 8 * 20f)
            badgeView.layoutParams.run { height = verticalPadding }
            // The thumbnail request shows until the full card image arrives. The bitmap is
            // center-cropped first and then only its top-left and top-right corners are rounded,
            // so the rounding applies to the cropped result.
            Glide.with(context).load(model.cardImageUrl)
                .thumbnail(Glide.with(context).load(model.thumbnailUrl2))
                .transform(
                    *listOf<Transformation<Bitmap>>(
                        CenterCrop(),
                        GranularRoundedCorners(
                            placeHolderRadius,
                            placeHolderRadius,
                            0f,
                            0f
                        )
                    ).toTypedArray()
                )
                .into(badgeView)
            val span = SpannableStringBuilder()
            val styleSpan = StyleSpan(Typeface.BOLD)
            // Always 0 because the builder is new, so the bold style covers the whole createAt
            // text.
            val start = span.length
            span.append(model.createAt)
            span.setSpan(styleSpan, start, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            titleView.text = SpannedString(span)
            // Setting isVisible to false makes a view GONE, so a post that is neither an album nor
            // a video shows neither marker.
            iconView.isVisible = model.mediaType == MediaType.CAROUSEL_ALBUM
            imageView.isVisible = model.mediaType == MediaType.VIDEO
            subtitleView.text = model.price
        }
    }
}
