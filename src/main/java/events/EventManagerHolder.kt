package events

import app.di.Components
import metrix.network.ServiceHolder
import metrix.utils.LoggerFactoryHolder

internal object EventManagerHolder {
    lateinit var instance: EventManager

    /**
     * Built lazily from the other holders and components on first call; not synchronized, so
     * concurrent first calls may each build one.
     */
    fun get(): EventManager {
        if (!::instance.isInitialized) {
            // Building it also builds the EventStore and NullChecks singletons if they do not
            // exist yet.
            instance = EventManager(
                eventStore = EventStoreHolder.get(),
                ackTracker = IntrinsicsHolder.get(),
                network = Components.metrixInternalComponent.network(),
                navigator = ServiceHolder.get(),
                loggerFactory = LoggerFactoryHolder.get(),
                context = Components.referrerComponent.context(),
                appInfo = Components.metrixInternalComponent.appInfo(),
                dialog = Components.referrerComponent.dialog(),
                prefStorage = Components.referrerComponent.prefStorage(),
                loggerProvider = Components.metrixInternalComponent.moshi()
            )
        }
        return instance
    }
}
