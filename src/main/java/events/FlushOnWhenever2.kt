/*
 * Flushes the events for each trigger it gets, whatever the policy.
 */
package events

internal class FlushOnWhenever2(private val manager: EventManager) : (EventManager.Trigger) -> Unit {
    override fun invoke(trigger: EventManager.Trigger) = manager.flush()
}
