package store

/**
 * Its instance is a static non-final field, so the tests' teardown resets it to null.
 */
object NetworkServiceHelperHolder {
    /** Null until it is first built. */
    var instance: NetworkServiceHelper? = null
}
