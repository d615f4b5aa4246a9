/*
 * Accepts only triggers whose policy is WHENEVER.
 */
package events

internal object SecondWheneverFilter : (EventManager.Trigger) -> Boolean {
    override fun invoke(trigger: EventManager.Trigger) = trigger.policy == SendPolicy.WHENEVER
}
