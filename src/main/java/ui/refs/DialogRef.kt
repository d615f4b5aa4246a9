package ui.refs

import android.content.Context

/**
 * Process-wide holder for one dialog; assigning another replaces the earlier reference.
 */
object DialogRef {
    var dialog: Context? = null
}
