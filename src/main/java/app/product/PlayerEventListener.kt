/*
 * Hides the host's cover image once the player renders its first frame.
 */
package app.product

import android.view.View
import com.google.android.exoplayer2.Player

class PlayerEventListener(private val host: ProductMediaView): Player.Listener {
        override fun onRenderedFirstFrame() {
            host.binding.coverImage.visibility = View.INVISIBLE
        }
    }
