/*
 * Builds the config stamp, which holds only the wall-clock time in milliseconds at the moment of
 * the call.
 */
package app.stamp

object ConfigStampProvider : StampDataProvider() {

    override val stampType = StampType.CONFIG_STAMP

    override fun getStampData(): Map<String, Any> {
        val syncTime = System.currentTimeMillis()
        val field: Map<String, Any> = mapOf(
            "timestamp" to syncTime
        )
        return field
    }
}
