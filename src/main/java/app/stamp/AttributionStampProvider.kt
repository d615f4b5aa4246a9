/*
 * Builds the acquisition stamp. Each call fetches the ServiceProvider and copies the four
 * acquisition fields of its stored attribution data into source, campaign, adSet and ad.
 */
package app.stamp

import app.config.ServiceLocator
import app.di2.ServiceProvider
import ir.metrix.internal.MetrixException

object AttributionStampProvider : StampDataProvider() {

    lateinit var metrix: ServiceProvider
    override val stampType = StampType.ACQUISITION_INFO_STAMP

    override fun getStampData(): Map<String, Any?> {
        // Looked up again on every call; if the service is missing, the call throws instead of
        // returning a map.
        metrix = ServiceLocator.getService(ServiceProvider::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val eventDispatcher = metrix.getAttributionStore()
        val attributionData = eventDispatcher.attributionData
        return mapOf(
            "source" to attributionData.acquisitionSource,
            "campaign" to attributionData.acquisitionCampaign,
            "adSet" to attributionData.acquisitionAdSet,
            "ad" to attributionData.acquisitionAd
        )
    }
}
