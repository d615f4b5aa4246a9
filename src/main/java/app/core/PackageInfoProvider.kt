/*
 * Reads package facts through the PackageManager of the held Context. isFirstInstall and the
 * companion's extension functions query this app's own package and turn a NameNotFoundException
 * into a fixed answer, either true or null. getAppInfo converts a supplied PackageInfo into an
 * AppInfo and fills in the installer and label. The extensions pick an API by
 * Build.VERSION.SDK_INT.
 */
package app.core

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

@UtilsInternal
class PackageInfoProvider(val context: Context) {

    fun isFirstInstall(): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Equal times mean the package has had no update since installation; a missing package
            // also counts as a first install.
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }

    fun getAppInfo(info: PackageInfo): AppInfo {
        val packageName = info.packageName

        val versionName = info.versionName

        // A null installer and a failed lookup both become the literal "direct", so
        // installingPackageName is never null; getInstallSourceInfo is used from API 30 (R).
        val installingPackageName = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                    ?: "direct"
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(packageName) ?: "direct"
            }
        } catch (e: IllegalArgumentException) {
            "direct"
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            "direct"
        }

        val firstInstallTime = info.firstInstallTime
        val lastUpdateTime = info.lastUpdateTime

        // applicationInfo must be non-null, or the !! throws NullPointerException.
        val appLabel = context.packageManager.getApplicationLabel(info.applicationInfo!!).toString()

        return AppInfo(
            packageName = packageName,
            versionName = versionName,
            installingPackageName = installingPackageName,
            firstInstallTime = firstInstallTime,
            lastUpdateTime = lastUpdateTime,
            appLabel = appLabel
        )
    }

    companion object {
        /**
         * Uses the 64-bit longVersionCode from API 26 (O); NoSuchMethodError and older releases
         * fall back to the int versionCode widened to Long, and a missing package gives null.
         */
        fun PackageInfoProvider.getVersionCode(): Long? {
            return context.packageManager?.run {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            getPackageInfo(context.packageName, 0)?.longVersionCode
                        } catch (e: NoSuchMethodError) {
                            @Suppress("DEPRECATION")
                            getPackageInfo(context.packageName, 0)?.versionCode?.toLong()
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        getPackageInfo(context.packageName, 0)?.versionCode?.toLong()
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
        }

        fun PackageInfoProvider.getTargetSdkVersion(): Int? {
            return context.packageManager?.let {
                try {
                    it.getPackageInfo(context.packageName, 0)?.applicationInfo?.targetSdkVersion
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
        }

        /**
         * ApplicationInfo.minSdkVersion is read only from API 24 (N); earlier releases always
         * yield null.
         */
        fun PackageInfoProvider.getMinSdkVersion(): Int? {
            return context.packageManager?.run {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        getPackageInfo(context.packageName, 0)?.applicationInfo?.minSdkVersion
                    } else {
                        null
                    }
                } catch (exception: PackageManager.NameNotFoundException) {
                    null
                }
            }
        }
    }
}
