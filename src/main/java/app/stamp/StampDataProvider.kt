package app.stamp

/** One stamp of a parcel: its type and its data, read when the parcel is made. */
abstract class StampDataProvider {
    abstract val stampType: StampType

    /**
     * Map values may be null, so a reader handles a null value for any key.
     */
    abstract fun getStampData(): Map<String, Any?>
}
