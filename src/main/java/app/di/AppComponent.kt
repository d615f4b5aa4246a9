package app.di

import app.nav.LifecycleTracker
import app.nav.ForegroundState
import app.component.ComponentProvider
import navigation.LifecycleRelays

/**
 * Exposes the tracker, foreground state and lifecycle relays that the holder objects keep.
 */
interface AppComponent : ComponentProvider {
    val lifecycleTracker: LifecycleTracker
    val foregroundState: ForegroundState
    val lifecycleRelays: LifecycleRelays
}
