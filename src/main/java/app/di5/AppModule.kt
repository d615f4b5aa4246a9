package app.di5

import android.content.Context
import analytics.Analytics
import analytics.AnalyticsHolder
import analytics.LocalStore
import analytics.LocalStoreHolder
import app.api2.DelegateHolder
import app.config.LoadStateFooterBindingHolder
import app.config.LoggerProvider
import app.config.LoggerProviderHolder
import app.config.PrefStorage2
import app.config.PrefStorageHolder
import app.config.RetrofitProviderHolder
import app.core.AdvertisingStore
import app.core.AdvertisingStoreHolder
import app.core.DialogHolder
import app.core.PackageInfoProvider
import app.core.PackageInfoProviderHolder
import app.core.StorageHolder
import app.di4.MetrixInternalComponent
import executor.TaskExecutorHolder

/**
 * Each getter creates its object once into a process-wide holder and returns that same instance on
 * later calls.
 */
class AppModule: MetrixInternalComponent {

    override val logger: TaskExecutor get() {
        if (StorageHolder.instance == null) {
            // ContextHolder is filled from AppInstanceHolder on first need. AppInstanceHolder must
            // already be set, or !! throws.
            if(ContextHolder.instance==null) { ContextHolder.instance = AppInstanceHolder.instance!!.context}
            // Built with 2 into StorageHolder. getDataStore builds a separate TaskExecutor with 1
            // into TaskExecutorHolder.
            StorageHolder.instance = TaskExecutor(ContextHolder.instance!!,2);
        }
        return StorageHolder.instance!!;
    }

    override val imageLoader: app.core.PackageInfoProvider get() {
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
     * Needs no context. It is built with a fixed argument of 6.
     */
    override val settings: Int get() {
        if (LoadStateFooterBindingHolder.instance == null) {
            LoadStateFooterBindingHolder.instance =
                6
        }
        return LoadStateFooterBindingHolder.instance!!;
    }

    override val context: Context get() {
        if(ContextHolder.instance==null) { ContextHolder.instance = AppInstanceHolder.instance!!.context};
        return ContextHolder.instance!!;
    }

    /**
     * Depends on the shared LoggerProvider, creating it here first if getLocalStore has not
     * already done so.
     */
    override val navigator: PrefStorage2 get() {
        if (PrefStorageHolder.instance == null) {
            if (LoggerProviderHolder.instance == null) {
                LoggerProviderHolder.instance = LoggerProvider()
            }
            val client = LoggerProviderHolder.instance!!
            if(ContextHolder.instance==null) { ContextHolder.instance = AppInstanceHolder.instance!!.context}
            PrefStorageHolder.instance = PrefStorage2(
                client,ContextHolder.instance!!
            )
        }
        return PrefStorageHolder.instance!!
    }

    override val sessionManager: app.config.RetrofitProvider get() {
        // Nothing is cached here. Each call goes to RetrofitProviderHolder.getInstance().
        return RetrofitProviderHolder.getInstance();
    }

    /**
     * AdvertisingStore wraps the TaskExecutor held in TaskExecutorHolder, which is created with
     * the shared context if it is absent.
     */
    override val dataStore: AdvertisingStore get() {
        if (AdvertisingStoreHolder.instance == null) {
            if (TaskExecutorHolder.instance == null) {
                if(ContextHolder.instance==null) {
                    ContextHolder.instance = AppInstanceHolder.instance!!.context
                }
                TaskExecutorHolder.instance = TaskExecutor(
                    ContextHolder.instance!!,1
                )
            }
            AdvertisingStoreHolder.instance =
                AdvertisingStore(TaskExecutorHolder.instance!!)
        }
        return AdvertisingStoreHolder.instance!!
    }

    override val localStore: LoggerProvider get() {
        if (LoggerProviderHolder.instance == null) {
            LoggerProviderHolder.instance = LoggerProvider()
        }
        return LoggerProviderHolder.instance!!;
    }

    /**
     * Every dependency comes through the same holders the other getters use, so Analytics shares
     * their instances. Each holder is filled just before it is read.
     */
    override val analytics: Analytics get() {
        if (AnalyticsHolder.instance == null) {
            if(ContextHolder.instance==null) {ContextHolder.instance = AppInstanceHolder.instance!!.context}
            val context = ContextHolder.instance!!
            if (DelegateHolder.delegate == null) {
                if (LoggerProviderHolder.instance == null) {
                    LoggerProviderHolder.instance = LoggerProvider()
                }
                // This delegate is the LoggerProvider; delegate keeps the PackageInfoProvider in
                // DialogHolder instead.
                DelegateHolder.delegate =
                    LoggerProviderHolder.instance!!
            }
            val settings = DelegateHolder.delegate!!
            if (PackageInfoProviderHolder.instance == null) {
                if(ContextHolder.instance==null) {ContextHolder.instance = AppInstanceHolder.instance!!.context}
                PackageInfoProviderHolder.instance = PackageInfoProvider(
                    ContextHolder.instance!!
                )
            }
            val imageLoader = PackageInfoProviderHolder.instance!!
            val icache = StorageHolder.getInstance()
            if (AdvertisingStoreHolder.instance == null) {
                if (TaskExecutorHolder.instance == null) {
                    if(ContextHolder.instance==null) {
                        ContextHolder.instance = AppInstanceHolder.instance!!.context
                    }
                    TaskExecutorHolder.instance = TaskExecutor(
                        ContextHolder.instance!!,1
                    )
                }
                AdvertisingStoreHolder.instance =
                    AdvertisingStore(
                        TaskExecutorHolder.instance!!
                    )
            }
            val dataStore = AdvertisingStoreHolder.instance!!
            if (LocalStoreHolder.instance == null) {
                if(ContextHolder.instance==null) {ContextHolder.instance = AppInstanceHolder.instance!!.context}
               val cache= StorageHolder.getInstance()
                LocalStoreHolder.instance = LocalStore(
                    ContextHolder.instance!!,cache
                )
            }
            val localStore = LocalStoreHolder.instance!!
            val sessionManager = RetrofitProviderHolder.getInstance()
            // Analytics is built only once. Later calls return it unchanged, even if the holders
            // it was built from are replaced.
            AnalyticsHolder.instance = Analytics(
                context, settings, imageLoader, icache, dataStore, localStore, sessionManager
            )
        }
        return AnalyticsHolder.instance!!;
    }

    override val delegate: PackageInfoProvider get() {
        // Keyed on DialogHolder, not DelegateHolder, so it never returns the delegate created in
        // getAnalytics.
        if (DialogHolder.dialog == null) {
            if (PackageInfoProviderHolder.instance == null) {
                if(ContextHolder.instance==null) {ContextHolder.instance = AppInstanceHolder.instance!!.context}
                PackageInfoProviderHolder.instance = PackageInfoProvider(
                    ContextHolder.instance!!
                )
            }
            DialogHolder.dialog = PackageInfoProviderHolder.instance!!
        }
        return DialogHolder.dialog!!
    }

}
