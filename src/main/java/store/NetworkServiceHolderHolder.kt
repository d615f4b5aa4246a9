package store

object NetworkServiceHolderHolder {
    /** Null until it is first built. */
    var instance: NetworkServiceHolder? = null
}
