/*
 * Lazily builds one shared SessionFlow on the first getInstance call and returns that same object
 * afterwards. The event sender, session manager, context and preference storage come from the
 * component holders. The activity tracker, session info and session end time store come from their
 * own holders. Each of those three is created and stored in its holder first if it is still null,
 * so other users of those holders share the same objects.
 */
package metrix.session

import android.content.Context
import app.di2.ComponentHolder
import events.EventSenderHolder

object SessionFlowHolder {

    private lateinit var instance: SessionFlow

    fun getInstance(): SessionFlow {
        // Everything below runs only on the first call; later calls go straight to the return.
        if (!::instance.isInitialized) {
            val eventSender = EventSenderHolder.get()
            val sessionManager = ComponentHolder.metrixInternalComponent.sessionManager
            if (ActivityTrackerHolder.instance == null) {
                ActivityTrackerHolder.instance = ActivityTracker(
                    ComponentHolder.lifecycleComponent.lifecycleRelays,
                    ComponentHolder.metrixInternalComponent.sessionManager
                )
            }
            val activityTracker = ActivityTrackerHolder.instance!!
            if (SessionInfoHolder.instance == null) {
                SessionInfoHolder.instance = SessionInfo(ComponentHolder.referrerComponent.getPrefStorage())
            }
            val sessionInfo = SessionInfoHolder.instance!!
            val context: Context = ComponentHolder.referrerComponent.getContext()
            if (SessionEndTimeStoreHolder.instance == null) {
                SessionEndTimeStoreHolder.instance = SessionEndTimeStore(ComponentHolder.referrerComponent.getPrefStorage())
            }
            val sessionEndTimeStore = SessionEndTimeStoreHolder.instance!!
            instance = SessionFlow(
                eventSender,
                sessionManager, activityTracker,
                sessionInfo,
                context,
                sessionEndTimeStore,
                ComponentHolder.referrerComponent.getPrefStorage()

            )
        }
        return instance
    }

}
