/*
 * Process-wide slot for the tracker; reading it before assignment throws.
 */
package app.nav

object LifecycleHolder {
    lateinit var lifecycleTracker: LifecycleTracker
}
