/*
 * Keeps one shared EventStore, built on the first get from the component's Moshi provider and
 * context.
 */
package events

import app.di2.ComponentHolder

internal object EventStoreHolder {
    lateinit var instance: EventStore

    fun get(): EventStore {
        if (!::instance.isInitialized) {
            instance = EventStore(
                moshi = ComponentHolder.metrixInternalComponent.moshiProvider,
                context = ComponentHolder.referrerComponent.getContext()
            )
        }
        return instance
    }
}
