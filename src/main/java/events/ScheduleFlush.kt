package events

internal class ScheduleFlush(private val manager: EventManager) : () -> Unit {
    override fun invoke() {
        // The buffered check runs only once an activity is created, not now.
        manager.activityReady.runWhenReady(FlushBufferedCheck(manager))
    }
}
