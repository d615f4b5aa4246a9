/*
 * Keeps the last known AdvertisingInfo in a mutable property, which starts null, alongside a
 * DeviceInfoHelper.
 */
package app.core

import app.di5.DeviceInfoHelper

@UtilsInternal
class AdvertisingStore(
    private val storage: DeviceInfoHelper
) {
    var advertisingInfo: AdvertisingInfo? = null
}
