/*
 * Global DeviceInfoHelper whose context AppModule copies into ContextHolder when that is empty.
 */
package app.di5

object AppInstanceHolder {
    @JvmField
    var instance: DeviceInfoHelper? = null
}
