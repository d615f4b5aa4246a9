package ui.refs

import metrix.session.SessionInfo
import store.NetworkServiceHelper

/**
 * Process-wide holder; it keeps the last assigned pair until it is cleared to null.
 */
object NetworkHelperSessionRef {
    /**
     * Helper and session are set together as one pair, so neither is ever held without the other.
     */
    var networkHelperAndSession: Pair<NetworkServiceHelper, SessionInfo>? = null
}
