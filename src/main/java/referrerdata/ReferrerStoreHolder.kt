package referrerdata

/**
 * Readers must handle null: nothing here builds the store on demand.
 */
object ReferrerStoreHolder {
    /** Null until it is first built. */
    var instance: ReferrerStore? = null
}
