package store

/**
 * Readers must handle null: nothing here builds the store on demand.
 */
object DeviceInfoStoreHolder {
    /** Null until it is first built. */
    var instance: DeviceInfoStore? = null
}
