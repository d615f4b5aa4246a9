package app.core

import app.di5.TaskExecutor

@UtilsInternal
class AdvertisingStore(
    private val storage: TaskExecutor
) {
    /**
     * Stays null until something assigns it; readers must handle the unset case.
     */
    var advertisingInfo: AdvertisingInfo? = null
}
