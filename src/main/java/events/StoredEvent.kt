/*
 * Base for events the store keeps until they are sent, compared by id alone.
 */
package events

import app.core.TimeSpan

internal abstract class StoredEvent {
    abstract val name: String
    abstract val id: String
    abstract val sendPolicy: SendPolicy
    abstract val timestamp: TimeSpan
    abstract val type: EventType

    /**
     * Name, policy, timestamp and type are ignored, so equality and hashing use the id only.
     */
    override fun equals(other: Any?): Boolean = other is StoredEvent && id == other.id

    override fun hashCode(): Int = id.hashCode()
}
