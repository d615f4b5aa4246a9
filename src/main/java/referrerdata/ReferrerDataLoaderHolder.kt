package referrerdata

/**
 * Readers must handle null: nothing here builds the loader on demand.
 */
object ReferrerDataLoaderHolder {
    /** Null until it is first built. */
    var instance: ReferrerDataLoader? = null
}
