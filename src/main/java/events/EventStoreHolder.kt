package events

import app.di.Components
import metrix.queue.QueueHolder

internal object EventStoreHolder {
    lateinit var instance: EventStore

    /**
     * Built on first use and reused afterwards; not synchronized against concurrent first calls.
     */
    fun get(): EventStore {
        if (!::instance.isInitialized) {
            instance = EventStore(
                queue = QueueHolder.get(),
                moshi = Components.metrixInternalComponent.moshi(),
                context = Components.referrerComponent.context()
            )
        }
        return instance
    }
}
