/*
 * Accepts only triggers whose policy is IMMEDIATE, which EventManager flushes without delay.
 */
package events

internal object ImmediateFilter : (EventManager.Trigger) -> Boolean {
    override fun invoke(trigger: EventManager.Trigger) = trigger.policy == SendPolicy.IMMEDIATE
}
