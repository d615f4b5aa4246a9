/*
 * Builds the system-attributes stamp from the Metrix core's trackerToken and store. Each call
 * fetches the ServiceProvider from ServiceLocator and throws MetrixException if none is
 * registered.
 */
package app.stamp

import app.config.ServiceLocator
import app.di2.ServiceProvider
import ir.metrix.internal.MetrixException

object SystemAttributesStampProvider : StampDataProvider() {

    override val stampType = STAMP_TYPE

    private val STAMP_TYPE: StampType
        get() = StampType.SYSTEM_ATTRIBUTES_STAMP

    private var metrixInstance: ServiceProvider? = null

    override fun getStampData(): Map<String, Any?> {
        metrixInstance = ServiceLocator.instance.get(ServiceProvider::class.java)
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        metrixInstance!!.getCore().run {
            // Empty strings become null, so an unset token or store is reported as absent.
            val trackerToken = this.trackerToken.takeIf { it.isNotEmpty() }
            val store = this.store.takeIf { it.isNotEmpty() }
            return mapOf("trackerToken" to trackerToken, "store" to store)
        }
    }
}
