/*
 * Builds the user-info stamp, a one-entry map keyed userId, from the task scheduler of the
 * ServiceProvider. Each call fetches that provider from ServiceLocator, and a missing provider
 * raises MetrixException.
 */
package app.stamp

import app.config.ServiceLocator
import app.di2.ServiceProvider
import ir.metrix.internal.MetrixException

object UserInfoStampProvider : StampDataProvider() {

    override val stampType = STAMP_TYPE

    private val STAMP_TYPE: StampType
        get() = StampType.USER_INFO_STAMP

    private var metrixInstance: ServiceProvider? = null

    override fun getStampData(): Map<String, Any?> {
        metrixInstance = ServiceLocator.instance.get(ServiceProvider::class.java)
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        metrixInstance!!.getTaskScheduler().run {
            // An empty id is reported as null.
            val userId = this.userId.takeIf { it.isNotEmpty() }
            return mapOf("userId" to userId)
        }
    }
}
