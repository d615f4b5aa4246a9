/*
 * Keeps one shared EventSender, built on the first get from other holders' singletons and reused
 * afterwards.
 */
package events

import app.di2.ComponentHolder
import metrix.network.ServiceHolder
import metrix.session.SessionEndTimeStoreHolder
import metrix.session.SessionInfoHolder
import store.NetworkStoreHolder

internal object EventSenderHolder {
    lateinit var instance: EventSender

    fun get(): EventSender {
        // Building the sender first calls EventManagerHolder.get(), so the EventManager,
        // EventStore and AckTracker also exist after this.
        if (!::instance.isInitialized) {
            instance = EventSender(
                manager = EventManagerHolder.get(),
                sessionState = SessionInfoHolder.get(),
                retrofit = ServiceHolder.get(),
                clock = ComponentHolder.metrixInternalComponent.packageInfoProvider,
                sessionTimeout = SessionEndTimeStoreHolder.get(),
                network = NetworkStoreHolder.get(),
            )
        }
        return instance
    }
}
