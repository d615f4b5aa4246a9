package events

import ir.metrix.internal.utils.log.MetrixLogger

/**
 * Logs how many events of a type were ignored because too many events of that type are already pending.
 */
internal class AggregateLogger(private val event: StoredEvent, private val store: EventStore) :
    (MetrixLogger.AggregatedLogItem) -> Unit {
    /**
     * Fills one aggregated log entry that counts the ignored events of this event's type.
     */
    override fun invoke(it: MetrixLogger.AggregatedLogItem) {
        it.message("Ignoring ${it.logs.size} events with type ${event.type}, too many events of this type are already pending")
        // May be null when no event of this type has been counted yet.
        it.withData("Pending Count", store.pendingCounts[event.type])
    }

}
