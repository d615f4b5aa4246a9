package ui.refs

import androidx.appcompat.widget.x_2

/**
 * Process-wide holder; it keeps the last assigned toolbar until it is cleared to null.
 */
object ToolbarRef {
    var toolbar: x_2? = null
}
