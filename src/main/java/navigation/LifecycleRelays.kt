package navigation

import android.app.Activity
import app.rx.BehaviorSubject

/**
 * The Metrix copy's activity lifecycle relays: the created activity, and the names of the resumed
 * and the paused one.
 */
class LifecycleRelays {
    val createdActivity = BehaviorSubject<Activity>()
    /**
     * Only names are relayed, so subscribers get no reference to the resumed or paused activity.
     */
    val resumedActivityName = BehaviorSubject<String>()
    val pausedActivityName = BehaviorSubject<String>()
}
