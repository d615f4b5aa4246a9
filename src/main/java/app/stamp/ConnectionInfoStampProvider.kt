/*
 * Builds the connection stamp from the network store's current NetworkInfo. connectionType is
 * always present, and further keys depend on the subtype.
 */
package app.stamp

import app.config.ServiceLocator
import app.di2.ServiceProvider
import ir.metrix.internal.MetrixException
import network.NetworkInfo

object ConnectionInfoStampProvider : StampDataProvider() {

    lateinit var metrix: ServiceProvider


    override val stampType = StampType.CONNECTION_INFO_STAMP

    override fun getStampData(): Map<String, Any?> {
        // Looked up again on every call; if the service is missing, the call throws instead of
        // returning a map.
        metrix = ServiceLocator.getService(ServiceProvider::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val networkStore = metrix.getNetworkStore()
        val fields: MutableMap<String, Any?> = networkStore.networkInfo.let {
            mutableMapOf<String, Any?>("connectionType" to it.connectionType).apply {
                // Cellular info adds seven keys, with dataAvailability always true, for eight in
                // all. Wi-Fi info adds only the router BSSID, and any other subtype leaves
                // connectionType as the only key.
                when (it) {
                    is NetworkInfo.CellularNetworkInfo -> {
                        put("networkType", it.networkType)
                        put("dataAvailability", true)
                        put("networkGeneration", it.networkGeneration)
                        put("mnc", it.mnc)
                        put("mcc", it.mcc)
                        put("gsmCid", it.gsmCid)
                        put("gsmLac", it.gsmLac)
                    }

                    is NetworkInfo.WifiNetworkInfo -> {
                        put("wifiRouterBSSId", it.wifiRouterBSSId)
                    }
                }
            }
        }

        return fields
    }
}
