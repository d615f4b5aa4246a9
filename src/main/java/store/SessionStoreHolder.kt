package store

/**
 * Static and non-final, so the test teardown sets it back to null.
 */
object SessionStoreHolder {
    /** Null until it is first built. */
    var instance: SessionStore? = null
}
