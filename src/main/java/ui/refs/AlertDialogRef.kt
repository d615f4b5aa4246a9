package ui.refs

import androidx.appcompat.app.v_2

/**
 * Process-wide holder; it keeps the last assigned dialog until it is cleared to null.
 */
object AlertDialogRef {
    var alertDialog: v_2? = null

}
