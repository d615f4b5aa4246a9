/*
 * Each read of networkInfo asks the connectivity service for the active network's capabilities and
 * maps them to a NetworkInfo. No capabilities means not connected, Wi-Fi is checked before
 * cellular, and anything else is Other. The cellular path adds the data network type, its
 * generation and the operator codes from the telephony service.
 */
package store

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import network.NetworkInfo

/** The connection the device is on now, read from the connectivity service. */
class NetworkStore(private val context: Context) {
    val networkInfo: NetworkInfo
        get() {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // This is null when there is no active network, which gives NotConnected.
            val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
                ?: return NetworkInfo.NotConnected
            return when {
                // Wi-Fi wins when a network reports both transports. Any failure while reading the
                // BSSID leaves it null instead of throwing.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkInfo.WifiNetworkInfo(
                    runCatching { (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo?.bssid }.getOrNull()
                )
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellular()
                else -> NetworkInfo.Other
            }
        }

    private fun cellular(): NetworkInfo.CellularNetworkInfo {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The data network type needs READ_PHONE_STATE; without it the type stays unknown.
        val type = runCatching { telephony.dataNetworkType }.getOrDefault(TelephonyManager.NETWORK_TYPE_UNKNOWN)
        // networkOperator is the MCC followed by the MNC: "12345" gives mcc "123" and mnc "45",
        // while an empty string gives null for both.
        val operator = telephony.networkOperator.orEmpty()
        return NetworkInfo.CellularNetworkInfo(
            networkType = type,
            networkGeneration = generation(type),
            mcc = operator.take(3).ifEmpty { null },
            mnc = operator.drop(3).ifEmpty { null },
            gsmCid = null,
            gsmLac = null
        )
    }

    /**
     * Known 2G, 4G and 5G types map to their label and unknown maps to null. Every other type,
     * UMTS or HSPA for example, falls to "3G".
     */
    private fun generation(type: Int) = when (type) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
        TelephonyManager.NETWORK_TYPE_NR -> "5G"
        TelephonyManager.NETWORK_TYPE_UNKNOWN -> null
        else -> "3G"
    }
}
