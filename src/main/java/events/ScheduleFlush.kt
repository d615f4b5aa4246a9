package events

internal class ScheduleFlush(private val manager: EventManager) : () -> Unit {
    override fun invoke() {
        // The buffered check runs only once the navigator is ready, not now.
        manager.navigator.runWhenReady(FlushBufferedCheck(manager))
    }
}
