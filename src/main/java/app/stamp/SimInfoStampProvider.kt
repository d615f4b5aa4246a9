/*
 * Builds the SIM-info stamp, a map keyed imsi, subscriberId, activeSubscription and carrier. Each
 * call fetches the ServiceProvider from ServiceLocator, runs the two reader functions through its
 * core's execute with its FileStore, then queries the subscription and telephony managers
 * directly. Each value can be null because each lookup absorbs its own failure; only a missing
 * ServiceProvider raises MetrixException.
 */
package app.stamp

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import app.config.ServiceLocator
import app.di2.ServiceProvider
import store.FileStore
import ir.metrix.internal.MetrixException

internal object SimInfoStampProvider : StampDataProvider() {

    override val stampType = STAMP_TYPE

    private lateinit var metrix: ServiceProvider

    override fun getStampData(): Map<String, Any?> {
        // Assigned on every call, so the lateinit field is set before it is read below.
        metrix = ServiceLocator.instance.get(ServiceProvider::class.java) ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val simImsiData = metrix.getCore().execute(SimImsiReader(metrix.getFileStore()))
        val subscriberId = metrix.getCore().execute(SubscriberIdReader(metrix.getFileStore()))

        // The subscription count is queried and reported; it stays null if the query fails
        var activeSubscription: Int? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // TELEPHONY_SUBSCRIPTION_SERVICE and SubscriptionManager exist only from API 22
                // (LOLLIPOP_MR1), hence the version check; on older devices activeSubscription
                // stays null.
                val subscriptionManager = metrix.getFileStore().context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                activeSubscription = subscriptionManager.activeSubscriptionInfoCountMax
            }
        } catch (e: Exception) {
        }

        // Stays null if the telephony manager is absent or the read throws.
        var carrierNameState: String? = null
        runCatching {
            carrierNameState = metrix.getFileStore().telephonyManager.value?.networkOperatorName
        }
        return mapOf("imsi" to simImsiData, "subscriberId" to subscriberId,
                "activeSubscription" to activeSubscription, "carrier" to carrierNameState)
    }

    private val STAMP_TYPE: StampType
        get() = StampType.SIM_INFO_STAMP

    /**
     * Returns the subscriber id only when READ_PHONE_STATE is granted; otherwise, or on any
     * exception, returns null.
     */
    class SubscriberIdReader(private val fileStore: FileStore) : () -> Any? {
        override fun invoke(): Any? = runCatching {
            with(fileStore) {
                if (context.checkCallingOrSelfPermission(
                                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                    telephonyManager.value?.subscriberId
                else null
            }
        }.getOrNull()
    }

    class SimImsiReader(private val fileStore: FileStore) : () -> Any? {
        override fun invoke(): Any? = runCatching {
            with(fileStore) {
                // Reads the IMSI system property by reflection on platform classes; a missing
                // class, method or field yields null through runCatching.
                val systemPropertiesClass = context.classLoader.loadClass("android.os.SystemProperties")
                val telephonyPropertiesClass = context.classLoader.loadClass("android.telephony.TelephonyProperties")
                val get = systemPropertiesClass.getMethod("get", String::class.java)
                val imsiField = telephonyPropertiesClass.getDeclaredField("PROPERTY_IMSI").get(null) as String
                get.invoke(systemPropertiesClass, imsiField) as String
            }
        }.getOrNull()
    }
}
