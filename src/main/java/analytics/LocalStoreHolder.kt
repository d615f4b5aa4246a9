package analytics

/**
 * Unsynchronized global slot with no volatile, so the last assignment wins.
 */
object LocalStoreHolder {
    /** Null until AppModule builds it. */
    var instance: LocalStore? = null
}
