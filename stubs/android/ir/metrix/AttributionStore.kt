/*
 * Stand-in for the Metrix SDK's internal attribution holder, which the registry does not serve: it
 * keeps the attribution that the attribution stamp reports.
 */
package ir.metrix

import android.content.Context
import app.config.PrefStorage
import app.core.PackageInfoProvider
import metrix.session.SessionInfo
import navigation.LifecycleRelays
import network.NetworkService

class AttributionStore(
    sessionInfo: SessionInfo,
    networkService: NetworkService,
    appCompatProvider: LifecycleRelays,
    lifecycleRelays: LifecycleRelays,
    context: Context,
    packageInfoProvider: PackageInfoProvider,
    prefStorage: PrefStorage
) {
    var attributionData = AttributionData()
}
