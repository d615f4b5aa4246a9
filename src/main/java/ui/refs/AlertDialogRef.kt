package ui.refs

import android.content.Context

/**
 * Process-wide holder; it keeps the last assigned dialog until it is cleared to null.
 */
object AlertDialogRef {
    var alertDialog: Context? = null

}
