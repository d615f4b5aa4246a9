/*
 * A change to write to the event store's preferences file.
 */
package events

/**
 * Insert carries the whole event so it can be written as JSON. Remove carries only the id, which
 * is the preferences key.
 */
internal sealed class StoreChange {
    class Insert(val event: StoredEvent) : StoreChange()
    class Remove(val eventId: String) : StoreChange()
}
