package app.util

/** Keeps the codes of the last [size] answers of the Metrix server. */
class AckTracker(private val size: Int) {
    val codes = ArrayDeque<Int>()

    fun ack(code: Int) {
        codes.addLast(code)
        // Drops the oldest, so at most size codes stay.
        if (codes.size > size) codes.removeFirst()
    }
}
