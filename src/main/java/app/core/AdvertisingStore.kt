package app.core

import app.common.TaskExecutor

@UtilsInternal
class AdvertisingStore(
    private val storage: TaskExecutor
) {
    /**
     * Stays null until something assigns it; readers must handle the unset case.
     */
    var advertisingInfo: AdvertisingInfo? = null
}
