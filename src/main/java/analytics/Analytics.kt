package analytics

import android.content.Context
import app.analytics.AnalyticsProvider
import app.config.LoggerProvider
import app.config.RetrofitProvider
import app.core.AdvertisingStore
import app.core.PackageInfoProvider
import app.di5.TaskExecutor

/** The Metrix copy's analytics part, built from the shared objects of AppModule. */
class Analytics(
    context: Context,
    settings: LoggerProvider,
    imageLoader: PackageInfoProvider,
    icache: TaskExecutor,
    dataStore: AdvertisingStore,
    localStore: LocalStore,
    sessionManager: RetrofitProvider
) : AnalyticsProvider
