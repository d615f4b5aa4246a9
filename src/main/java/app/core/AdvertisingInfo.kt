/*
 * Holds an optional advertising identifier and limit-ad-tracking flag, both null by default.
 */
package app.core

data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
)
