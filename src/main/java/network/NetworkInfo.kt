/*
 * Four connection kinds, each fixing its connectionType string. The cellular and Wi-Fi kinds carry
 * details; Other and NotConnected are singletons with none.
 */
package network

/** The device's connection as the connection stamp reports it. */
abstract class NetworkInfo(val connectionType: String) {
    /**
     * Any nullable field is null when the reader could not learn it.
     */
    class CellularNetworkInfo(
        val networkType: Int,
        val networkGeneration: String?,
        val mnc: String?,
        val mcc: String?,
        val gsmCid: Int?,
        val gsmLac: Int?
    ) : NetworkInfo("cellular")

    class WifiNetworkInfo(val wifiRouterBSSId: String?) : NetworkInfo("wifi")

    object Other : NetworkInfo("other")

    object NotConnected : NetworkInfo("not_connected")
}
