/*
 * Shows either a rounded, center-cropped product image or a looping video with mute and unmute
 * icons. setMedia stores the URLs and sizes the views; it loads the image right away only when
 * there is no video. onAttachedToWindow reads those stored URLs and builds a new player when there
 * is a video. onDetachedFromWindow releases that player, and window visibility changes pause or
 * resume it. The mute flag sits in the companion, so every instance shares it and reads it again
 * on each attach.
 */
package app.product

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ProductMediaBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import me.lannelor.R
import ui.util.DensityConverter

class ProductMediaView : ConstraintLayout {

    companion object {
        /**
         * One value shared by all instances; it picks the visible volume icon and the player
         * volume each time a view attaches.
         */
        var muted: Boolean = true
    }

    private val imageHeight =
        DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f).toInt()

    var videoUrl: String? = null
    var imageUrl: String? = null
    val binding: ProductMediaBinding

    /**
     * Null while detached or when no video URL is set, so the calls elsewhere use ?. and do
     * nothing then.
     */
    var player: ExoPlayer? = null

    constructor(context: Context) : super(context, null, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setImage hides both volume icons and the card. The poster image must therefore be set
        // first, and the icon and card visibility are restored after it.
        if (!videoUrl.isNullOrBlank()) {
            imageUrl?.let {
                setImage(it)
            }
            binding.ivVolumeMute.visibility = if (muted) View.VISIBLE else View.GONE
            binding.ivVolume.visibility = if (!muted) View.VISIBLE else View.GONE
            binding.card.visibility = View.VISIBLE

            binding.player.resizeMode = 4
            // Volume starts at 0 and is then overwritten from muted, e.g. 1 when unmuted;
            // repeat-one loops the single item.
            player = ExoPlayer.Builder(context).build().apply {
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ONE
            }
            player?.let {
                it.volume = if (muted) 0f else 1f
            }

            binding.player.player = player

            // Non-null here because of the non-blank check on videoUrl above.
            val mediaItem = MediaItem.fromUri(videoUrl!!)


            // Set the media item to be played.

            player?.setMediaItem(mediaItem)
            // Prepare the player.

            player?.prepare()
            // Start the playback....
            player?.play()
            player?.addListener(PlayerEventListener(this))

            // The unmute-state icon gets index 0 and the mute-state icon gets index 1, so
            // VolumeToggleListener can tell them apart.
            binding.ivVolume.setOnClickListener(VolumeToggleListener(this, 0))

            binding.ivVolumeMute.setOnClickListener(VolumeToggleListener(this, 1))

        }
    }

    /**
     * Releasing on detach and clearing the reference means the next attach builds a fresh player.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.let {
            it.release()
        }
        player = null
    }

    /**
     * Any exception from pause or play is caught and dropped, so a visibility change never
     * propagates an error.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        try {
            if (visibility != View.VISIBLE) {
                player?.pause()
            } else {
                player?.play()
            }
        } catch (e: Exception) {

        }

    }

    /**
     * newInstagramPost takes priority over videoOnly. On a 1080px-wide screen the first case gives
     * 1036px (1080 × .96 = 1036.8, truncated) and the second 918px, both at the fixed height. The
     * last case resizes only the image with a wrapped height and leaves the card unchanged.
     */
    fun setMedia(imageUrl: String?, videoUrl: String?, videoOnly: Boolean, newInstagramPost: Boolean) {
        this.videoUrl = videoUrl
        this.imageUrl = imageUrl
        if (newInstagramPost) {
            binding.ivProductImage.layoutParams =
                LayoutParams((screenWidth() * .96).toInt(), imageHeight)
            binding.card.layoutParams =
                LayoutParams((screenWidth() * .96).toInt(), imageHeight)
        } else if (videoOnly) {
            binding.ivProductImage.layoutParams =
                LayoutParams((screenWidth() * .85).toInt(), imageHeight)
            binding.card.layoutParams =
                LayoutParams((screenWidth() * .85).toInt(), imageHeight)
        } else {
            binding.ivProductImage.layoutParams =
                LayoutParams((screenWidth() * .85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // With a video present, the image is loaded on attach instead, as its poster.
        if (videoUrl.isNullOrBlank()) {
            setImage(imageUrl)
        }
    }

    // Width of the default display in pixels
    private fun screenWidth(): Int {
        val metrics = DisplayMetrics()
        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * Switches the view to image mode and tags the image with the zoom helper's zoomable id. Glide
     * center-crops it and rounds the corners by 8dp, showing the logo while loading and the error
     * drawable if the load fails.
     */
    private fun setImage(imageUrl: String?) {

        binding.ivVolume.visibility = GONE
        binding.ivVolumeMute.visibility = GONE
        binding.ivProductImage.visibility = VISIBLE
        binding.card.visibility = GONE

        binding.ivProductImage.setTag(com.aghajari.zoomhelper.R.id.zoomable, Any())

        Glide.with(context)
            .load(imageUrl)
            .transform(
                CenterCrop(),
                RoundedCorners
                (DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f).toInt())
            )
            .placeholder(R.drawable.logo)
            .error(R.drawable.product_image_error).into(binding.ivProductImage)
    }

    init {
        val titleEditView: View = LayoutInflater.from(context).inflate(R.layout.product_media, this)

        val bind = ProductMediaBinding.bind(titleEditView)


        binding = bind
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // The result is 12dp of padding at top and bottom and 6dp on each side.
        val paddingTop =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)
                .toInt()
        val paddingLeft =
            DensityConverter.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f)
                .toInt()
        setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop)

    }
}
