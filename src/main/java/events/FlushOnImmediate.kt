/*
 * Flushes the events for each IMMEDIATE trigger it receives.
 */
package events

internal class FlushOnImmediate(private val manager: EventManager) : (EventManager.Trigger) -> Unit {
    override fun invoke(trigger: EventManager.Trigger) {
        // The flush does nothing while a parcel is being sent or when nothing is pending.
        manager.flush()
    }
}
