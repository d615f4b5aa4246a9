/*
 * Holds the shared package info provider; null until assigned.
 */
package app.core


@UtilsInternal
object PackageInfoDelegateHolder {
    var instance: PackageInfoProvider? = null
}
