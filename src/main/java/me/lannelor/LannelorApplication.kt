package me.lannelor

import app.api.LannelorApi
import app.config.ServiceLocator
import app.core.enqueueCall
import app.di.AppComponent
import app.di2.ComponentHolder
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.di5.AppInstanceHolder
import app.di5.AppModule
import app.di5.DeviceInfoHelper
import app.main.AttributionHandler
import app.main.BaseApplication
import app.nav.LifecycleRelaysHolder
import app.nav.DisableFlagAction
import app.nav.EnableFlagAction
import app.nav.LifecycleHolder
import app.nav.LifecycleTracker
import app.nav.ForegroundState
import app.nav.TrackerRelaysHolder
import app.nav.ForegroundStateHolder
import app.rx.subscribeLogged
import com.amplitude.api.Amplitude
import com.tramsun.libs.prefcompat.Pref
import io.sentry.android.core.SentryAndroid
import ir.metrix.Metrix
import metrix.network.ServiceHolder
import metrix.session.SessionFlowHolder
import navigation.LifecycleRelays
import referrer.ReferrerComponent
import timber.log.Timber

/**
 * The application: its component graph injects [api] (BaseApplication); preferences, logging,
 * crash reporting and analytics are set up before any screen starts.
 */
class LannelorApplication : BaseApplication() {
    lateinit var api: LannelorApi

    override fun onCreate() {
        super.onCreate()
        // Pref must be initialised before anything reads a preference.
        Pref.init(this)
        Timber.plant(Timber.DebugTree())
        // No DSN is configured, so Sentry stays disabled and captures go nowhere.
        SentryAndroid.init(this) { options -> options.dsn = "" }
        // The Amplitude key is the setting amplitude.apiKey; without one, Amplitude drops events.
        Amplitude.getInstance().initialize(this, System.getProperty("amplitude.apiKey"))
        Metrix.setOnAttributionChangedListener(AttributionHandler())
        // The Metrix copy's lifecycle tracking: its relays, the foreground flag they drive, the tracker.
        val lifecycle = LifecycleRelays().also { TrackerRelaysHolder.request = it; LifecycleRelaysHolder.lifecycleRelays = it }
        // The foreground flag follows the relays: set on resume, cleared on pause.
        ForegroundStateHolder.foregroundState = ForegroundState(lifecycle).also {
            lifecycle.resumedActivityName.subscribeLogged(function = EnableFlagAction(it))
            lifecycle.pausedActivityName.subscribeLogged(function = DisableFlagAction(it))
        }
        // Registered here so activity callbacks reach the tracker from the first activity on.
        LifecycleHolder.lifecycleTracker = LifecycleTracker(lifecycle)
        registerActivityLifecycleCallbacks(LifecycleHolder.lifecycleTracker)
        // Its DI: the internal, referrer and lifecycle components and the service provider that the
        // stamps look up. Its sessions and events go in parcels to its server: the setting metrix.baseUrl.
        AppInstanceHolder.instance = DeviceInfoHelper(this, 2)
        val module = AppModule()
        // The module serves as the internal component and lends its preference storage to the
        // referrer component.
        ComponentHolder.metrixInternalComponent = module
        ComponentHolder.referrerComponent = ReferrerComponent(this, module.preferenceStorage, lifecycle)
        // The getters read the holders on each access rather than capturing values now.
        ComponentHolder.lifecycleComponent = object : AppComponent {
            override val lifecycleTracker get() = LifecycleHolder.lifecycleTracker
            override val foregroundState get() = ForegroundStateHolder.foregroundState
            override val lifecycleRelays get() = LifecycleRelaysHolder.lifecycleRelays
        }
        // Registered before any stamp looks up the service provider.
        ServiceLocator.instance.register(ServiceProvider::class.java, ServiceProviderImpl())
        // Taken before the request so its answer can set the timeout; until it answers, or if it
        // fails, the current timeout stays.
        val sessions = SessionFlowHolder.getInstance()
        // The SDK config from its server (app id: the setting metrix.appId); its sessionTimeout applies.
        ServiceHolder.get().api.fetchConfig("1.3.0", System.getProperty("metrix.appId", ""), "").enqueueCall(
            { config -> (config.config?.get("sessionTimeout") as? Number)?.let { sessions.sessionTimeout = it.toLong() } }, {})
    }
}
