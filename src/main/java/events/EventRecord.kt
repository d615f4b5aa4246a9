/*
 * Base for a sent event's data, where two records with the same id are equal.
 */
package events

import app.core.TimeSpan

abstract class EventRecord {
    abstract val id: String
    abstract val timestamp: TimeSpan
    abstract val type: EventType

    /**
     * Only the id decides equality and the hash, so two records with the same id but other
     * timestamps or types are treated as one.
     */
    override fun equals(other: Any?): Boolean = other is EventRecord && id == other.id

    override fun hashCode(): Int = id.hashCode()
}
