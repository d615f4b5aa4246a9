/*
 * Listens to activity lifecycle callbacks and republishes the created, paused and resumed events
 * on the shared relays. Each of those three callbacks wraps the activity and this tracker in a
 * task and hands it to TaskRunner. The task logs the event, stores the latest value on the
 * matching relay, then emits it. Created events carry the Activity itself, while paused and
 * resumed events carry only its simple class name. The other callbacks are empty, so destroyed,
 * started, stopped and state-save events are not published.
 */
package app.nav

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.DefaultLogger
import functions.NoArgFunction
import navigation.LifecycleRelays
import util.TaskRunner

class LifecycleTracker(val request: LifecycleRelays) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        TaskRunner.execute(CreatedTask(activity, this))
    }

    override fun onActivityPaused(activity: Activity) {
        TaskRunner.execute(PausedTask(activity, this))
    }

    override fun onActivityResumed(activity: Activity) {
        TaskRunner.execute(ResumedTask(activity, this))
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    class CreatedTask(private val activity: Activity, private val tracker: LifecycleTracker) :
        NoArgFunction<Unit> {
        override fun call() {
            DefaultLogger.logger.log(
                "Lifecycle",
                "Activity ${activity::class.java.simpleName} was created."
            )
            // The value is assigned before the emit, so it already holds this activity when emit
            // runs.
            val createdRelay = tracker.request.createdActivity
            createdRelay.value = activity
            createdRelay.emit(activity)
        }
    }

    class PausedTask(private val activity: Activity, private val tracker: LifecycleTracker) :
        NoArgFunction<Unit> {
        override fun call() {
            DefaultLogger.logger.log(
                "Lifecycle",
                "Activity ${activity::class.java.simpleName} was paused."
            )
            val pausedRelay = tracker.request.pausedActivityName
            // Example: a paused MainActivity publishes the string "MainActivity", not the
            // instance.
            val activityName = activity::class.java.simpleName
            pausedRelay.value = activityName
            pausedRelay.emit(activityName)
        }
    }

    class ResumedTask(private val activity: Activity, private val tracker: LifecycleTracker) :
        NoArgFunction<Unit> {
        override fun call() {
            DefaultLogger.logger.log(
                "Lifecycle",
                "Activity ${activity::class.java.simpleName} was resumed."
            )
            val resumedRelay = tracker.request.resumedActivityName
            val activityName = activity::class.java.simpleName
            resumedRelay.value = activityName
            resumedRelay.emit(activityName)
        }
    }
}
