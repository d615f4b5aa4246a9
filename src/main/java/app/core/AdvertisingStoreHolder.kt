/*
 * Process-wide mutable slot for one AdvertisingStore, null until some caller assigns it.
 */
package app.core

@UtilsInternal
object AdvertisingStoreHolder {
    var instance: AdvertisingStore? = null
}
