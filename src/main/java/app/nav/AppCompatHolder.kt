package app.nav

import navigation.NavDeepLinkRequest

/**
 * Reading appCompatDelegate before it is assigned throws UninitializedPropertyAccessException.
 */
object AppCompatHolder {
    lateinit var appCompatDelegate: NavDeepLinkRequest
}
