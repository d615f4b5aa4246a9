package app.config

/**
 * Unsynchronized global slot; the last assignment wins.
 */
object PrefStorageHolder {
    /** Null until AppModule builds the shared preference storage. */
    var instance: PrefStorage? = null
}
