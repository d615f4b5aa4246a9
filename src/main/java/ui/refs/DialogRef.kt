package ui.refs

import androidx.appcompat.app.v_2

/**
 * Process-wide holder for one dialog; assigning another replaces the earlier reference.
 */
object DialogRef {
    var dialog: v_2? = null
}
