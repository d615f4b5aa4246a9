package app.di4

import android.content.Context
import app.analytics.AnalyticsProvider
import app.component.ComponentProvider
import app.config.LoggerProvider
import app.config.PrefStorage2
import app.config.RetrofitProvider
import app.core.AdvertisingStore
import app.core.PackageInfoProvider
import app.di5.TaskExecutor

/**
 * An implementation must supply every dependency below. Each one is read through its declared
 * type.
 */
interface MetrixInternalComponent : ComponentProvider {

    val imageLoader: PackageInfoProvider

    val logger: TaskExecutor

    val context : Context

    val settings: Int

    val localStore : LoggerProvider

    val navigator : PrefStorage2

    val analytics : AnalyticsProvider

    val sessionManager: RetrofitProvider

    val dataStore : AdvertisingStore

    val delegate: PackageInfoProvider
}
