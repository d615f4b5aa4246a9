/*
 * Builds the user-global-attributes stamp by returning the Metrix core's attributes map. Each call
 * fetches the ServiceProvider from ServiceLocator and throws MetrixException when it is missing.
 */
package app.stamp

import app.config.ServiceLocator
import app.di2.ServiceProvider
import ir.metrix.internal.MetrixException

object UserGlobalAttributesStampProvider : StampDataProvider() {

    private val STAMP_TYPE: StampType
        get() = StampType.USER_GLOBAL_ATTRIBUTES_STAMP

    private var metrixInstance: ServiceProvider? = null
    override val stampType = STAMP_TYPE

    override fun getStampData(): Map<String, Any> {
        metrixInstance = ServiceLocator.instance.get(ServiceProvider::class.java)
                ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        return metrixInstance!!.getCore().attributes
    }
}
