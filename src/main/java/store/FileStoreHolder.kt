package store

/**
 * Readers must handle null: nothing here builds the store on demand.
 */
object FileStoreHolder {
    /** Null until it is first built. */
    var instance: FileStore? = null
}
