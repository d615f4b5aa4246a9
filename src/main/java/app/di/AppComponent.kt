package app.di

import androidx.appcompat.app.v_2
import app.nav.LifecycleTracker
import app.nav.NavHolder
import v7.ComponentProvider

/**
 * Exposes the tracker, nav state and v_2 that the holder objects keep.
 */
interface AppComponent : ComponentProvider {
    val lifecycleTracker: LifecycleTracker
    val navState: NavHolder
    val appCompatDelegate: v_2
}
