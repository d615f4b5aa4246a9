package events

import app.core.TimeSpan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** An event of a session, as the event store keeps it until it is sent. */
internal class SessionEvent(
    override val id: String,
    override val type: EventType,
    override val name: String,
    override val sendPolicy: SendPolicy,
    override val timestamp: TimeSpan,
    val sessionId: String,
    val sessionNum: Int
) : StoredEvent() {
    /** The event as a parcel carries it. */
    fun toRecord() = SessionEventRecord(id, timestamp, type, name, sessionId, sessionNum)
}

/**
 * What a parcel carries: the stored event without its send policy.
 */
internal class SessionEventRecord(
    override val id: String,
    override val timestamp: TimeSpan,
    override val type: EventType,
    val name: String,
    val sessionId: String,
    val sessionNum: Int
) : EventRecord()

/** Reads and writes the stored and parcelled events as their session event classes. */
internal object EventsAdapterFactory : JsonAdapter.Factory {
    /**
     * Moshi asks this for every type; null leaves the other types to other factories.
     */
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? = when (type) {
        // Stored and parcelled events are always read back as the session classes.
        StoredEvent::class.java -> moshi.adapter(SessionEvent::class.java)
        EventRecord::class.java -> moshi.adapter(SessionEventRecord::class.java)
        else -> null
    }
}
