package app.di

import app.nav.LifecycleTracker
import app.nav.NavHolder
import app.component.ComponentProvider
import navigation.NavDeepLinkRequest

/**
 * Exposes the tracker, nav state and v_2 that the holder objects keep.
 */
interface AppComponent : ComponentProvider {
    val lifecycleTracker: LifecycleTracker
    val navState: NavHolder
    val appCompatDelegate: NavDeepLinkRequest
}
