package me.lannelor

import app.api.LannelorApi
import app.api2.MetrixService
import app.config.LoggerProvider
import app.config.PrefStorage2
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
import events.EventManager
import events.EventSender
import events.EventStore
import events.IntrinsicsHolder
import io.sentry.android.core.SentryAndroid
import ir.metrix.Metrix
import metrix.session.SessionFlow
import metrix.session.SessionInfo
import navigation.NavDeepLinkRequest
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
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
        // Its sessions and events, sent in parcels to its server: the setting metrix.baseUrl.
        val metrixMoshi = LoggerProvider()
        val metrixServer = Retrofit.Builder().baseUrl(System.getProperty("metrix.baseUrl", "https://metrix.example/"))
            .addConverterFactory(MoshiConverterFactory.create(metrixMoshi.moshi)).build().create(MetrixService::class.java)
        val eventManager = EventManager(EventStore(metrixMoshi, this), IntrinsicsHolder.get(), metrixServer)
        val sessionInfo = SessionInfo(PrefStorage2(metrixMoshi, this))
        SessionFlow(EventSender(eventManager, sessionInfo), lifecycle, sessionInfo)
    }
}
