package common

/**
 * One shared store for the process, assigned by whoever builds it.
 */
object AttributionStoreHolder {
    /** Null until it is first built. */
    var instance: ir.metrix.AttributionStore? = null
}
