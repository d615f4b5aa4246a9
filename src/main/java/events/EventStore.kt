/*
 * Holds events until they are sent and mirrors them in a private preferences file. Each event's
 * JSON is stored under its id. Store and remove operations are emitted as StoreChange values on
 * changes, and a subscriber writes the collected batch to the preferences. On start, events saved
 * by an earlier run are loaded back as pending. pendingCounts tracks how many events of each type
 * are waiting, and pendingEvents leaves out the ids in persistedIds.
 */
package events

import android.content.Context
import app.config.MoshiProvider
import app.config.DefaultLogger
import app.rx.PublishSubject
import app.rx.subscribeLogged
import app.core.millis

internal class EventStore(
    moshi: MoshiProvider,
    context: Context
) {

    companion object {
        private val DEBOUNCE_INTERVAL = millis(1000)
    }

    private val prefs = context.getSharedPreferences("metrix_event_store", Context.MODE_PRIVATE)
    private val eventAdapter = moshi[StoredEvent::class.java]

    val changes = PublishSubject<StoreChange>()
    private var storedEvents: MutableList<StoredEvent> = mutableListOf()
    private var events: List<StoredEvent> = emptyList()
    /**
     * Events waiting per type. Counts go up here and are lowered by SendSuccessHandler.
     */
    val pendingCounts = mutableMapOf<EventType, Int>()
    var persistedIds: MutableSet<String> = mutableSetOf() // IDs of events that were sent successfully
    val removedIds = mutableSetOf<String>()

    init {
        // Changes are collected here and written to the preferences in one batch
        val pendingChanges = mutableListOf<StoreChange>()
        // This subscriber only gathers each change. The writer below empties the list after it has
        // written all of them.
        changes.subscribeLogged { pendingChanges.add(it) }
        changes.setInterval(DEBOUNCE_INTERVAL)
        changes.subscribeLogged {
            if (pendingChanges.isNotEmpty()) {
                DefaultLogger.logger.trace("EventStore", "Persisting ${pendingChanges.size} changes in event store")
                val editor = prefs.edit()
                for (change in pendingChanges) {
                    // Insert writes the event as JSON under its id, and Remove deletes that key.
                    // Both take effect when the editor is applied.
                    when (change) {
                        is StoreChange.Insert -> {
                            val event = change.event
                            val json = eventAdapter.toJson(event)
                            editor.putString(event.id, json).apply()
                        }
                        is StoreChange.Remove -> editor.remove(change.eventId)
                    }
                }
                editor.apply()
                pendingChanges.clear()
            }
        }
    }

    /**
     * Each stored value is cast to a String and parsed. Values that parse to null are skipped and
     * are not counted as pending.
     */
    init {
        // Events kept from an earlier run are pending again.
        prefs.all.values.forEach { json -> eventAdapter.fromJson(json as String)?.let { storedEvents.add(it); incrementPendingCount(it.type) } }
    }

    /** Keeps [event] until it is sent, and writes it to the preferences file. */
    fun store(event: StoredEvent) {
        storedEvents.add(event)
        incrementPendingCount(event.type)
        changes.emit(StoreChange.Insert(event))
    }

    /** The stored events not yet sent. */
    fun pendingEvents() = storedEvents.filter { it.id !in persistedIds }

    fun incrementPendingCount(type: EventType) {
        // A type with no entry counts as 0, so its first event sets the count to 1.
        pendingCounts[type] = (pendingCounts[type] ?: 0) + 1
    }

}
