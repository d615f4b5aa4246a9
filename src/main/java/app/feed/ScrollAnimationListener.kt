/*
 * Hides the header while the list scrolls down and shows it again otherwise, animating its offset
 * and alpha on every scroll event. scrollOffset keeps the running sum of vertical deltas.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.scroll.HeaderScrollListener

abstract class ScrollAnimationListener : RecyclerView.OnScrollListener() {

    var scrollOffset: Int = 0

    var scrolledDown: Boolean = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // A zero delta counts as not scrolling down.
        scrolledDown = dy > 0
        scrollOffset += dy
        // Slides the header out while scrolling down and back in otherwise.
        val listener = this as HeaderScrollListener
        // The cast above throws on the first scroll unless the subclass is also a
        // HeaderScrollListener; the header moves up by its own height as it fades out.
        if (listener.scrolledDown) {
            listener.activityBinding.header.animate()
                .translationY(-listener.activityBinding.header.height.toFloat())
                .alpha(0F)
        } else {
            listener.activityBinding.header.animate().translationY(0f).alpha(1f)
        }
    }


}
