package ui.refs

import metrix.session.SessionInfo
import store.NetworkServiceHelper

/**
 * Process-wide holder; it keeps the last assigned toolbar until it is cleared to null.
 */
object ToolbarRef {
    var toolbar: Pair<NetworkServiceHelper, SessionInfo>? = null
}
