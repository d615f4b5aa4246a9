package executor

import app.di5.DeviceInfoHelper

/**
 * Separate from AppInstanceHolder, which holds the helper built with 2.
 */
object AdvertisingDeviceInfoHelperHolder {
    /** The DeviceInfoHelper built with 1; null until AppModule builds it. */
    var instance: DeviceInfoHelper? = null
}
