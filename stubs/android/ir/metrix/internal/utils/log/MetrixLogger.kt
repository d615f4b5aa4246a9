/*
 * Stand-in for the Metrix SDK's aggregated log entry, which the registry does not serve: the logs
 * it gathers, a message and its data.
 */
package ir.metrix.internal.utils.log

object MetrixLogger {
    class AggregatedLogItem(val logs: List<String>) {
        var message: String? = null
        val data = mutableMapOf<String, Any?>()

        fun message(text: String) { message = text }

        fun withData(key: String, value: Any?) { data[key] = value }
    }
}
