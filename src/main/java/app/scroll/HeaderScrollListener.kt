package app.scroll

import android.view.View

/**
 * A scroll listener that slides its screen's header: it tells the last scroll direction and holds
 * the header's binding.
 */
interface HeaderScrollListener {
    /**
     * True when the last scroll moved down.
     */
    val scrolledDown: Boolean
    val activityBinding: HeaderBinding

    interface HeaderBinding {
        val header: View
    }
}
