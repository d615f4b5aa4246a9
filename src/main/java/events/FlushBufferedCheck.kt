/*
 * Sends events only when a buffered-policy event is pending.
 */
package events

internal class FlushBufferedCheck(private val manager: EventManager) : () -> Unit {
    override fun invoke() {
        // The state is BUFFER only if some pending event's policy is BUFFER. Otherwise nothing is
        // sent.
        if (manager.networkState.state.isBuffered) manager.sendEvents()
    }
}
