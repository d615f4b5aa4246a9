package analytics

import android.content.Context
import app.analytics.AnalyticsProvider
import app.config.MoshiProvider
import app.config.SessionManager
import app.core.AdvertisingStore
import app.core.PackageInfoProvider
import app.di5.DeviceInfoHelper

/** The Metrix copy's analytics part, built from the shared objects of AppModule. */
class Analytics(
    context: Context,
    moshiProvider: MoshiProvider,
    packageInfoProvider: PackageInfoProvider,
    deviceInfoHelper: DeviceInfoHelper,
    advertisingStore: AdvertisingStore,
    localStore: LocalStore,
    sessionManager: SessionManager
) : AnalyticsProvider
