/*
 * Handles a parcel the server accepted. It acknowledges the response code and marks each sent
 * event done, so pendingEvents drops it and the preferences copy is removed.
 */
package events

import app.config.DefaultLogger
import ir.metrix.network.ResponseModel

internal class SendSuccessHandler(
    private val manager: EventManager,
    private val metaEvents: MetaDataEventAdapter,
) : (ResponseModel) -> Unit {

    override fun invoke(response: ResponseModel) {
        DefaultLogger.logger.debug("Event", "Parcel successfully sent", "Event Count" to metaEvents.events.size)
        // Passes the response code to the ack tracker before the store is updated.
        manager.ackTracker.ack(response.code)

        val acked = metaEvents.events.map { it.id to it.type }
        with(manager.eventStore) {
            acked.forEach {
                val id = it.first
                val type = it.second
                // Adding the id to persistedIds is what removes the event from pendingEvents.
                persistedIds.add(id)
                removedIds.remove(id)
                // Deletes the saved JSON for this id on the store's next batch write.
                changes.emit(StoreChange.Remove(id))
                // A type with no count defaults to 1, so it drops to 0 and not to -1.
                pendingCounts[type] = (pendingCounts[type] ?: 1) - 1
            }
        }

        // A reset here means the next send waits 0 ms.
        manager.retryCount = 0
    }
}
