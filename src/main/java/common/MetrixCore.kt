package common

import android.content.Context
import app.config.PrefStorage
import app.core.PackageInfoProvider
import events.EventSender
import metrix.session.ActivityTracker
import network.NetworkService

/**
 * Runs the stamps' readers, so that a failing read gives null, and keeps the tracker token, the
 * store name and the user's attributes in the Metrix preference storage.
 */
class MetrixCore internal constructor(
    context: Context,
    networkService: NetworkService,
    eventSender: EventSender,
    packageInfoProvider: PackageInfoProvider,
    activityTracker: ActivityTracker,
    prefStorage: PrefStorage
) {
    /**
     * Each read and write goes to the preference storage under this key.
     */
    var trackerToken by prefStorage.StringProperty("metrix_tracker_token", "")
    var store by prefStorage.StringProperty("metrix_store", "")
    val attributes = prefStorage.createStoredMap("metrix_user_attributes", String::class.java)

    /**
     * Only Exception is caught; Errors still propagate, and a failure looks the same as a null
     * result.
     */
    fun execute(task: () -> Any?): Any? = try {
        task()
    } catch (e: Exception) {
        null
    }
}
