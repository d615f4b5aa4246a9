package me.lannelor

import app.api.LannelorApi
import app.main.BaseApplication
import com.tramsun.libs.prefcompat.Pref
import io.sentry.android.core.SentryAndroid
import timber.log.Timber

/**
 * The application: its component graph injects [api] (BaseApplication); preferences, logging and
 * crash reporting are set up before any screen starts.
 */
class LannelorApplication : BaseApplication() {
    lateinit var api: LannelorApi

    override fun onCreate() {
        super.onCreate()
        Pref.init(this)
        Timber.plant(Timber.DebugTree())
        // No DSN is configured, so Sentry stays disabled and captures go nowhere.
        SentryAndroid.init(this) { options -> options.dsn = "" }
    }
}
