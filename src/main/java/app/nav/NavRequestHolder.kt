package app.nav

import navigation.NavDeepLinkRequest

/**
 * Reading request before it is assigned throws UninitializedPropertyAccessException.
 */
object NavRequestHolder {
    lateinit var request: NavDeepLinkRequest
}
