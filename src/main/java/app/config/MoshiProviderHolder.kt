package app.config

/**
 * Unsynchronized global slot; the last assignment wins.
 */
object MoshiProviderHolder {
    /** Null until AppModule builds the shared Moshi wrapper. */
    var instance: MoshiProvider? = null
}
