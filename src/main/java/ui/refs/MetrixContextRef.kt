package ui.refs

import android.content.Context

/**
 * Process-wide holder; it keeps the last assigned context until it is cleared to null.
 */
object MetrixContextRef {
    /**
     * The tests clear this to null after each one, by reflection.
     */
    var metrixContext: Context? = null

}
