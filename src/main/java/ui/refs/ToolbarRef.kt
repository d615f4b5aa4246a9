package ui.refs

import metrix.session.SessionInfo
import store.NetworkServiceHolder

/**
 * Process-wide holder; it keeps the last assigned toolbar until it is cleared to null.
 */
object ToolbarRef {
    var toolbar: Pair<NetworkServiceHolder, SessionInfo>? = null
}
