/*
 * Stand-in for the Metrix SDK's internal attribution holder (kept under its SDK name), which the
 * registry does not serve: it keeps the attribution that the attribution stamp reports.
 */
package ir.metrix

import android.content.Context
import app.config.PrefStorage2
import app.core.PackageInfoProvider
import metrix.session.SessionInfo
import navigation.NavDeepLinkRequest
import network.NetworkService

class b_2(
    sessionInfo: SessionInfo,
    networkService: NetworkService,
    appCompatProvider: NavDeepLinkRequest,
    activityProvider: NavDeepLinkRequest,
    context: Context,
    packageInfoProvider: PackageInfoProvider,
    prefStorage: PrefStorage2
) {
    var attributionData = AttributionData()
}
