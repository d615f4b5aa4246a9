package analytics

/**
 * Unsynchronized global slot with no volatile, so the last assignment wins.
 */
object AnalyticsHolder {
    /** Null until AppModule builds it. */
    var instance: Analytics? = null
}
