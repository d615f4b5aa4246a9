package app.notification

import java.util.concurrent.atomic.AtomicInteger

/**
 * Gives each shown notification its own id, so a new message does not replace the last one.
 */
class NotificationIdProvider {
    private val lastId = AtomicInteger(0)

    /**
     * Ids start at 1 and are unique across threads. Past Int.MAX_VALUE they wrap to negative.
     */
    fun getNextId(): Int = lastId.incrementAndGet()
}
