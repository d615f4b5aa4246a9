/*
 * Builds the app's shared objects on first request and caches most of them in global holders, so
 * later calls return the cached instance. Each getter that needs a Context reads ContextHolder,
 * first filling it from AppInstanceHolder.instance's context, so AppInstanceHolder.instance must
 * be set before the first such call or the !! throws. Getters share holders: whichever getter runs
 * first creates the shared MoshiProvider, PackageInfoProvider or advertising DeviceInfoHelper, and
 * later getters reuse it. Call order therefore decides only when these objects are created, not
 * which objects are shared.
 */
package app.di5

import android.content.Context
import analytics.Analytics
import analytics.AnalyticsHolder
import analytics.LocalStore
import analytics.LocalStoreHolder
import app.api2.AnalyticsMoshiProviderHolder
import app.config.SettingsHolder
import app.config.MoshiProvider
import app.config.MoshiProviderHolder
import app.config.PrefStorage
import app.config.PrefStorageHolder
import app.config.SessionManagerHolder
import app.core.AdvertisingStore
import app.core.AdvertisingStoreHolder
import app.core.PackageInfoDelegateHolder
import app.core.PackageInfoProvider
import app.core.PackageInfoProviderHolder
import app.core.DeviceInfoHelperHolder
import app.di4.MetrixInternalComponent
import executor.AdvertisingDeviceInfoHelperHolder

class AppModule: MetrixInternalComponent {

    override val deviceInfoHelper: DeviceInfoHelper get() {
        if (DeviceInfoHelperHolder.instance == null) {
            // This fallback is used only when ContextHolder is still empty; once it is set,
            // ContextHolder wins even if AppInstanceHolder later changes.
            if(ContextHolder.instance==null) { ContextHolder.instance = AppInstanceHolder.instance!!.context}
            // Built with 2 into DeviceInfoHelperHolder. advertisingStore builds a separate
            // DeviceInfoHelper with 1 into AdvertisingDeviceInfoHelperHolder.
            DeviceInfoHelperHolder.instance = DeviceInfoHelper(ContextHolder.instance!!,2);
        }
        // Only the null check guards creation, so an instance placed in DeviceInfoHelperHolder
        // elsewhere is returned without passing through this getter.
        return DeviceInfoHelperHolder.instance!!;
    }

    override val packageInfoProvider: app.core.PackageInfoProvider get() {
        // Creates the PackageInfoProvider that packageInfoDelegate and analytics also reuse from
        // PackageInfoProviderHolder.
        if (PackageInfoProviderHolder.instance == null) {
            if (ContextHolder.instance == null) {
                ContextHolder.instance = AppInstanceHolder.instance!!.context;
            }
            PackageInfoProviderHolder.instance =
                PackageInfoProvider(ContextHolder.instance!!)
        }
        return PackageInfoProviderHolder.instance!!;
    }


    /**
     * Stores the constant 6 on first read; a value already in SettingsHolder is returned
     * unchanged.
     */
    override val settings: Int get() {
        if (SettingsHolder.instance == null) {
            SettingsHolder.instance =
                6
        }
        return SettingsHolder.instance!!;
    }

    override val context: Context get() {
        // Uses the same lazy fallback as the other getters, so calling this getter alone is enough
        // to fill ContextHolder.
        if(ContextHolder.instance==null) { ContextHolder.instance = AppInstanceHolder.instance!!.context};
        return ContextHolder.instance!!;
    }

    /**
     * Depends on the shared MoshiProvider, creating it here first if moshiProvider has not
     * already done so.
     */
    override val preferenceStorage: PrefStorage get() {
        if (PrefStorageHolder.instance == null) {
            if (MoshiProviderHolder.instance == null) {
                MoshiProviderHolder.instance = MoshiProvider()
            }
            val client = MoshiProviderHolder.instance!!
            if(ContextHolder.instance==null) { ContextHolder.instance = AppInstanceHolder.instance!!.context}
            // MoshiProvider is resolved before the context, so this getter also fills
            // MoshiProviderHolder.
            PrefStorageHolder.instance = PrefStorage(
                client,ContextHolder.instance!!
            )
        }
        return PrefStorageHolder.instance!!
    }

    override val sessionManager: app.config.SessionManager get() {
        // Nothing is cached here. Each call goes to SessionManagerHolder.getInstance().
        return SessionManagerHolder.getInstance();
    }

    /**
     * AdvertisingStore wraps the DeviceInfoHelper held in AdvertisingDeviceInfoHelperHolder, which is created with
     * the shared context if it is absent.
     */
    override val advertisingStore: AdvertisingStore get() {
        if (AdvertisingStoreHolder.instance == null) {
            if (AdvertisingDeviceInfoHelperHolder.instance == null) {
                if(ContextHolder.instance==null) {
                    ContextHolder.instance = AppInstanceHolder.instance!!.context
                }
                AdvertisingDeviceInfoHelperHolder.instance = DeviceInfoHelper(
                    ContextHolder.instance!!,1
                )
            }
            // If AdvertisingDeviceInfoHelperHolder was already filled, by this getter or by
            // analytics, that helper is reused.
            AdvertisingStoreHolder.instance =
                AdvertisingStore(AdvertisingDeviceInfoHelperHolder.instance!!)
        }
        return AdvertisingStoreHolder.instance!!
    }

    override val moshiProvider: MoshiProvider get() {
        // The same MoshiProviderHolder slot is filled by preferenceStorage and analytics, so this
        // may return an instance they created.
        if (MoshiProviderHolder.instance == null) {
            MoshiProviderHolder.instance = MoshiProvider()
        }
        return MoshiProviderHolder.instance!!;
    }

    override val analytics: Analytics get() {
        // Builds the whole dependency set once, each shared piece reused from its holder or
        // created by the same rules as its own getter, so calling analytics first leaves those
        // holders filled for later getters.
        if (AnalyticsHolder.instance == null) {
            if(ContextHolder.instance==null) {ContextHolder.instance = AppInstanceHolder.instance!!.context}
            val context = ContextHolder.instance!!
            // A value already in AnalyticsMoshiProviderHolder is used as is, even if it differs
            // from MoshiProviderHolder.instance.
            if (AnalyticsMoshiProviderHolder.moshiProvider == null) {
                if (MoshiProviderHolder.instance == null) {
                    MoshiProviderHolder.instance = MoshiProvider()
                }
                // Analytics keeps its own reference to the shared MoshiProvider.
                AnalyticsMoshiProviderHolder.moshiProvider =
                    MoshiProviderHolder.instance!!
            }
            val moshiProvider = AnalyticsMoshiProviderHolder.moshiProvider!!
            // Uses the same creation rule as packageInfoProvider, so this Analytics and that
            // getter share one PackageInfoProvider.
            if (PackageInfoProviderHolder.instance == null) {
                if(ContextHolder.instance==null) {ContextHolder.instance = AppInstanceHolder.instance!!.context}
                PackageInfoProviderHolder.instance = PackageInfoProvider(
                    ContextHolder.instance!!
                )
            }
            val packageInfoProvider = PackageInfoProviderHolder.instance!!
            // Taken from DeviceInfoHelperHolder.getInstance() rather than from this module's
            // deviceInfoHelper getter.
            val deviceInfoHelper = DeviceInfoHelperHolder.getInstance()
            if (AdvertisingStoreHolder.instance == null) {
                if (AdvertisingDeviceInfoHelperHolder.instance == null) {
                    if(ContextHolder.instance==null) {
                        ContextHolder.instance = AppInstanceHolder.instance!!.context
                    }
                    AdvertisingDeviceInfoHelperHolder.instance = DeviceInfoHelper(
                        ContextHolder.instance!!,1
                    )
                }
                AdvertisingStoreHolder.instance =
                    AdvertisingStore(
                        AdvertisingDeviceInfoHelperHolder.instance!!
                    )
            }
            val advertisingStore = AdvertisingStoreHolder.instance!!
            // LocalStore is built with the shared context and the
            // DeviceInfoHelperHolder.getInstance() result.
            if (LocalStoreHolder.instance == null) {
                if(ContextHolder.instance==null) {ContextHolder.instance = AppInstanceHolder.instance!!.context}
               val cache= DeviceInfoHelperHolder.getInstance()
                LocalStoreHolder.instance = LocalStore(
                    ContextHolder.instance!!,cache
                )
            }
            val localStore = LocalStoreHolder.instance!!
            // Not cached here, like the sessionManager getter; only the finished Analytics is
            // stored.
            val sessionManager = SessionManagerHolder.getInstance()
            AnalyticsHolder.instance = Analytics(
                context, moshiProvider, packageInfoProvider, deviceInfoHelper, advertisingStore, localStore, sessionManager
            )
        }
        return AnalyticsHolder.instance!!;
    }

    override val packageInfoDelegate: PackageInfoProvider get() {
        // Kept in PackageInfoDelegateHolder, over the shared PackageInfoProvider.
        if (PackageInfoDelegateHolder.instance == null) {
            if (PackageInfoProviderHolder.instance == null) {
                if(ContextHolder.instance==null) {ContextHolder.instance = AppInstanceHolder.instance!!.context}
                PackageInfoProviderHolder.instance = PackageInfoProvider(
                    ContextHolder.instance!!
                )
            }
            // Both holders now point at one object, so packageInfoDelegate and packageInfoProvider
            // return the same instance while neither holder is reassigned.
            PackageInfoDelegateHolder.instance = PackageInfoProviderHolder.instance!!
        }
        return PackageInfoDelegateHolder.instance!!
    }

}
