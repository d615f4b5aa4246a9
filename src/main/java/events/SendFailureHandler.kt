/*
 * Logs a failed parcel send and tries again. Each new try waits longer, since the delay is
 * retryCount times 10 seconds.
 */
package events

import app.config.DefaultLogger

internal class SendFailureHandler(
    private val manager: EventManager,
    private val metaEvents: MetaDataEventAdapter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        DefaultLogger.logger.warn(
            "Event",
            "Parcel sending failed, scheduling a retry",
            error,
            "Event Count" to metaEvents.events.size,
            "Cause" to error.localizedMessage
        )
        with(manager) {
            // EventManager cleared its sending flag before calling this, so sendEvents can start
            // again. After a third failure it waits 30 seconds.
            retryCount++
            sendEvents()
        }
    }
}
