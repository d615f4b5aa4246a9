package app.shopinfo

import android.view.View

/** Shows this view when [show] is true, else hides it without keeping its space. */
fun View.visible(show: Boolean = true) {
    // With no argument, the default true shows the view.
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Hides this view without keeping its space. */
fun View.gone() {
    visibility = View.GONE
}
