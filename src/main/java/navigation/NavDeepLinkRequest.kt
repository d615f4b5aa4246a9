package navigation

import android.app.Activity
import app.rx.BehaviorSubject

/**
 * The Metrix copy's activity lifecycle relays: [b] the created activity, [c] the name of the
 * resumed one and [j] the name of the paused one.
 */
class NavDeepLinkRequest {
    val b = BehaviorSubject<Activity>()
    val c = BehaviorSubject<String>()
    val j = BehaviorSubject<String>()
}
