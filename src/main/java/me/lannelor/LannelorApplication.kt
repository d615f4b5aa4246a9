package me.lannelor

import app.api.LannelorApi
import app.main.AttributionHandler
import app.main.BaseApplication
import app.nav.DisableFlagAction
import app.nav.EnableFlagAction
import app.nav.LifecycleHolder
import app.nav.LifecycleTracker
import app.nav.NavHolder
import app.nav.NavRequestHolder
import app.nav.NavStateHolder
import app.rx.subscribeLogged
import com.amplitude.api.Amplitude
import com.tramsun.libs.prefcompat.Pref
import io.sentry.android.core.SentryAndroid
import ir.metrix.Metrix
import navigation.NavDeepLinkRequest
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
        // The Metrix copy's lifecycle tracking: its relays, the foreground flag they drive, the tracker.
        val lifecycle = NavDeepLinkRequest().also { NavRequestHolder.request = it }
        NavStateHolder.navState = NavHolder(lifecycle).also {
            lifecycle.c.subscribeLogged(function = EnableFlagAction(it))
            lifecycle.j.subscribeLogged(function = DisableFlagAction(it))
        }
        LifecycleHolder.lifecycleTracker = LifecycleTracker(lifecycle)
        registerActivityLifecycleCallbacks(LifecycleHolder.lifecycleTracker)
    }
}
