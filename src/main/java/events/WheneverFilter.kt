/*
 * Accepts only WHENEVER triggers, which EventManager passes through its 5-second setInterval
 * before flushing.
 */
package events

internal object WheneverFilter : (EventManager.Trigger) -> Boolean {
    override fun invoke(trigger: EventManager.Trigger) = trigger.policy == SendPolicy.WHENEVER
}
