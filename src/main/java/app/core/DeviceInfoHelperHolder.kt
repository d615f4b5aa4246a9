/*
 * Lazily builds and caches one DeviceInfoHelper; the field can also be assigned directly, and
 * getInstance builds one only while it is null.
 */
package app.core

import app.di5.ContextHolder
import app.di5.DeviceInfoHelper

@UtilsInternal
object DeviceInfoHelperHolder {
    @JvmField var instance: DeviceInfoHelper? = null

    @JvmStatic
    fun getInstance(): DeviceInfoHelper {
        if (instance == null) {
            // Throws NullPointerException if ContextHolder.instance has not been set before the
            // first call.
            instance = DeviceInfoHelper(ContextHolder.instance!!, 2)
        }
        return instance!!
    }
}
