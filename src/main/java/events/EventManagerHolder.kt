/*
 * Keeps one shared EventManager, building it on the first call to get and returning the same
 * object after that. Because instance is a public lateinit var, code that assigns it before the
 * first get makes get skip the build.
 */
package events

import app.di2.ComponentHolder
import metrix.network.ServiceHolder
import common.LoggerFactoryHolder

internal object EventManagerHolder {
    lateinit var instance: EventManager

    fun get(): EventManager {
        // Checks whether the lateinit field was ever set, so get never reads it before it holds a
        // value. Both network and networkService get the same ServiceHolder.get() result.
        if (!::instance.isInitialized) {
            // Building it also builds the EventStore and AckTracker singletons if they do not
            // exist yet.
            instance = EventManager(
                eventStore = EventStoreHolder.get(),
                ackTracker = AckTrackerHolder.get(),
                network = ServiceHolder.get(),
                networkService = ServiceHolder.get(),
                loggerFactory = LoggerFactoryHolder.get(),
                context = ComponentHolder.referrerComponent.getContext(),
                appInfo = ComponentHolder.metrixInternalComponent.packageInfoProvider,
                lifecycle = ComponentHolder.referrerComponent.getLifecycleRelays(),
                prefStorage = ComponentHolder.referrerComponent.getPrefStorage(),
                moshiProvider = ComponentHolder.metrixInternalComponent.moshiProvider
            )
        }
        return instance
    }
}
