package app.nav

import navigation.NavDeepLinkRequest

/**
 * Pairs a request with an active flag that starts false.
 */
class NavHolder(val request: NavDeepLinkRequest) {
    var active: Boolean = false
}
