package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.ui.StyledPlayerView
import me.lannelor.R

/**
 * View binding of layout product_media, merged into a ProductMediaView: the image, the video card
 * with its player, cover and volume icons.
 */
class ProductMediaBinding(val root: View) {
    /**
     * A missing id throws at bind time rather than on first use, since each lookup is forced
     * non-null.
     */
    @JvmField val ivProductImage: ImageView = root.findViewById(R.id.ivProductImage)!!
    @JvmField val card: FrameLayout = root.findViewById(R.id.card)!!
    @JvmField val player: StyledPlayerView = root.findViewById(R.id.player)!!
    @JvmField val coverImage: ImageView = root.findViewById(R.id.coverImage)!!
    @JvmField val ivVolume: ImageView = root.findViewById(R.id.ivVolume)!!
    @JvmField val ivVolumeMute: ImageView = root.findViewById(R.id.ivVolumeMute)!!

    companion object {
        /**
         * view must hold the merged product_media layout.
         */
        fun bind(view: View) = ProductMediaBinding(view)
    }
}
