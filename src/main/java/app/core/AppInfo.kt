/*
 * Immutable record of a package's name, version, installer, install and update times and display
 * label.
 */
package app.core

@UtilsInternal
data class AppInfo(
    val packageName: String,
    val versionName: String?,
    val installingPackageName: String,
    val firstInstallTime: Long?,
    val lastUpdateTime: Long?,
    val appLabel: String
)
