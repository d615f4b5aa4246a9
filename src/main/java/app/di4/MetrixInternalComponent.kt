/*
 * Declares the dependencies this component exposes on top of ComponentProvider: the context,
 * device and package info, the JSON provider, preference storage, analytics, the session manager
 * and the advertising store.
 */
package app.di4

import android.content.Context
import app.analytics.AnalyticsProvider
import app.component.ComponentProvider
import app.config.MoshiProvider
import app.config.PrefStorage
import app.config.SessionManager
import app.core.AdvertisingStore
import app.core.PackageInfoProvider
import app.di5.DeviceInfoHelper

interface MetrixInternalComponent : ComponentProvider {

    val packageInfoProvider: PackageInfoProvider

    val deviceInfoHelper: DeviceInfoHelper

    val context : Context

    val settings: Int

    val moshiProvider : MoshiProvider

    val preferenceStorage : PrefStorage

    val analytics : AnalyticsProvider

    val sessionManager: SessionManager

    val advertisingStore : AdvertisingStore

    /**
     * Has the same type as packageInfoProvider; an implementer may return the same instance or a
     * different one.
     */
    val packageInfoDelegate: PackageInfoProvider
}
