package app.core


@UtilsInternal
object DialogHolder {
    var dialog: PackageInfoProvider? = null
}
