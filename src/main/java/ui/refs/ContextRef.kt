package ui.refs

import android.content.Context

/**
 * Process-wide holder for one context; assigning another replaces the earlier reference.
 */
object ContextRef {
    /**
     * Null until first assigned, so every reader has to handle null.
     */
    var context: Context? = null
}
