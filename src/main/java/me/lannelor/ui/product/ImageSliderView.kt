/*
 * Horizontal strip that shows an album as one media view per item. setAlbum clears the strip, then
 * decides once for the whole album whether full controls are shown. It then adds a
 * ProductMediaView per item in album order.
 */
package me.lannelor.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.HorizontalLinksBinding
import me.lannelor.R
import me.lannelor.data.model.InstagramAlbumModel
import app.product.ProductMediaView

class ImageSliderView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_FLAGS) :
        FrameLayout(context, attrs, defStyle) {
    val binding: HorizontalLinksBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this frame directly.
        binding = HorizontalLinksBinding.inflate(inflater, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        background = ContextCompat.getDrawable(context, R.color.white_background)
    }

    fun setAlbum(album: List<InstagramAlbumModel>) {




        // Clearing first makes repeated calls replace the album rather than append to it.
        binding.linksLayout.removeAllViews()
        // True if at least one item has a non-blank video URL; the same flag then goes to every
        // item, images included.
        var showAllControls = album.any {
            it.video_url.isNullOrBlank().not()
        }

        album.forEach { model ->

            val player =
                    ProductMediaView(context).apply {

                        // Items without a media URL still get an empty media view added below.
                        model.mediaUrl?.let{
                            // The last argument is true only for a one-item album.
                            setMedia(it, model.video_url, showAllControls, album.size == 1)
                        }

                    }


            binding.linksLayout.addView(player)
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
