package me.lannelor

import app.api.LannelorApi
import app.main.AttributionHandler
import app.main.BaseApplication
import com.amplitude.api.Amplitude
import com.tramsun.libs.prefcompat.Pref
import io.sentry.android.core.SentryAndroid
import ir.metrix.Metrix
import timber.log.Timber

/**
 * The application: its component graph injects [api] (BaseApplication); preferences, logging,
 * crash reporting and analytics are set up before any screen starts.
 */
class LannelorApplication : BaseApplication() {
    lateinit var api: LannelorApi

    override fun onCreate() {
        super.onCreate()
        Pref.init(this)
        Timber.plant(Timber.DebugTree())
        // No DSN is configured, so Sentry stays disabled and captures go nowhere.
        SentryAndroid.init(this) { options -> options.dsn = "" }
        // The Amplitude key is the setting amplitude.apiKey; without one, Amplitude drops events.
        Amplitude.getInstance().initialize(this, System.getProperty("amplitude.apiKey"))
        Metrix.setOnAttributionChangedListener(AttributionHandler())
    }
}
