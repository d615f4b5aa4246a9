/*
 * Builds the app-info stamp. Each call fetches the ServiceProvider from ServiceLocator, reads this
 * app's own package info through its package info provider and returns a map of eight fixed keys.
 */
package app.stamp

import android.content.pm.PackageManager
import app.config.ServiceLocator
import app.core.AppInfo
import app.core.PackageInfoProvider.Companion.getVersionCode
import app.di2.ServiceProvider
import ir.metrix.internal.MetrixException

object AppInfoStampProvider : StampDataProvider() {

    lateinit var metrix: ServiceProvider
    override val stampType = StampType.APP_INFO_STAMP

    override fun getStampData(): Map<String, Any?> {
        // Reassigned on every call; if the service is missing, the call throws instead of
        // returning a partial map.
        metrix = ServiceLocator.getService(ServiceProvider::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val pm = metrix.getPackageInfoProvider()
        val packageName = pm.context.packageName
        var appInfo: AppInfo? = null
        val packageManager = pm.context.packageManager
        try {
            // Flags 0 ask for the basic package info only.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            appInfo = pm.getAppInfo(packageInfo)
        } catch (
            e: PackageManager.NameNotFoundException
        ) {
            // Unknown package: the app details stay null.
        }

        // If the package lookup failed, versionName, packageName, fit, lut and installer are null,
        // while versionCode and the constant keys are still filled.
        return mapOf(
            "versionCode" to pm.getVersionCode(),
            "versionName" to appInfo?.versionName,
            "packageName" to appInfo?.packageName,
            "sdkVersion" to "1.3.0",
            "fit" to appInfo?.firstInstallTime,
            "lut" to appInfo?.lastUpdateTime,
            "engineName" to "android",
            "installer" to appInfo?.installingPackageName
        )
    }
}
