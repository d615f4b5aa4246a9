/*
 * Process-wide mutable slot for one PackageInfoProvider, null until assigned.
 */
package app.core

@UtilsInternal
object PackageInfoProviderHolder {
    var instance: PackageInfoProvider? = null
}
