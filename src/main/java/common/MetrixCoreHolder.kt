package common

/**
 * One shared core for the process, assigned by whoever builds it.
 */
object MetrixCoreHolder {
    /** Null until it is first built. */
    var instance: MetrixCore? = null
}
