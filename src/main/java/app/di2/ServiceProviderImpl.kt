/*
 * Hands out shared stores, helpers and the core by reading the three components in
 * ComponentHolder, so those components must be assigned before any member here is used. Most
 * getters build their object once, publish it in a static holder and return that holder's value,
 * so once a holder is filled every later call returns the same object. Dependencies such as
 * SessionInfo, the referrer store and the activity tracker are also looked up in their holders
 * before being built, which lets different getters share them whichever runs first. The remaining
 * getters forward straight to a component or another holder without caching.
 */
package app.di2

import navigation.LifecycleRelays

import ir.metrix.messaging.EventsPosterTask
import ir.metrix.session.SessionEndDetectorTask

import app.di2.ComponentHolder.lifecycleComponent
import app.di2.ComponentHolder.metrixInternalComponent
import app.di2.ComponentHolder.referrerComponent

import events.EventManagerHolder
import events.EventSenderHolder

import metrix.network.ServiceHolder

import metrix.session.ActivityTracker
import metrix.session.ActivityTrackerHolder
import metrix.session.SessionFlow
import metrix.session.SessionFlowHolder
import metrix.session.SessionInfo
import metrix.session.SessionInfoHolder

import app.core.AdvertisingStore
import app.core.PackageInfoProvider

import app.config.MoshiProvider

import store.DeviceInfoStore
import store.DeviceInfoStoreHolder
import store.FileStore
import store.FileStoreHolder
import store.NetworkServiceHelper
import store.NetworkServiceHelperHolder
import store.NetworkStore
import store.NetworkStoreHolder
import store.PreferencesStore
import store.PreferencesStoreHolder
import store.SessionStore
import store.SessionStoreHolder

import referrerdata.ReferrerDataLoader
import referrerdata.ReferrerDataLoaderHolder
import referrerdata.ReferrerStore
import referrerdata.ReferrerStoreHolder

import common.LoggerFactory
import common.LoggerFactoryHolder
import common.MetrixCore
import common.MetrixCoreHolder
import common.AttributionStoreHolder
import common.ThreadPoolHolder

import app.di5.DeviceInfoHelper

import concurrent.ThreadPool

import ui.refs.MetrixContextRef
import ui.refs.NetworkHelperSessionRef

class ServiceProviderImpl : ServiceProvider {
    /**
     * Not cached: every read asks referrerComponent again, so it reflects whatever that component
     * returns at the time.
     */
    override val lifecycleRelays: LifecycleRelays
        get() {
            return referrerComponent.getLifecycleRelays()
        }

    /**
     * Assigns the shared session flow and the lifecycle component's foreground state into the
     * task's fields; nothing is returned.
     */
    override fun injectSessionEndDetector(task: SessionEndDetectorTask) {
        task.apply {
            m = SessionFlowHolder.getInstance()
            n = lifecycleComponent.foregroundState
        }
    }

    override fun getSessionStore(): SessionStore {
        // Null check then assignment is the lazy pattern the caching getters here follow; the
        // trailing !! relies on the holder having just been filled or already being set.
        if (SessionStoreHolder.instance == null) {
            val context = referrerComponent.getContext()
            // An existing ReferrerStore wins outright, and then the loader holder is not consulted
            // at all; otherwise a loader is taken from its holder or built and published, then
            // passed to the new store.
            val referrerStore = ReferrerStoreHolder.instance ?: ReferrerStore(
                ReferrerDataLoaderHolder.instance ?: ReferrerDataLoader(
                    referrerComponent.getContext()
                ).also {
                    ReferrerDataLoaderHolder.instance = it
                },
                referrerComponent.getContext()
            ).also {
                ReferrerStoreHolder.instance = it
            }
            // The advertising store comes from metrixInternalComponent and has no holder, so the
            // session store shares whatever instance that component exposes.
            SessionStoreHolder.instance = SessionStore(
                context,
                referrerStore,
                metrixInternalComponent.advertisingStore,
            )
        }
        return SessionStoreHolder.instance!!
    }

    override fun getPreferencesStore(): PreferencesStore {
        // Only a context is needed, so the store is built from referrerComponent's context on the
        // first call.
        if (PreferencesStoreHolder.instance == null) {
            val context = referrerComponent.getContext()
            PreferencesStoreHolder.instance = PreferencesStore(context)
        }
        return PreferencesStoreHolder.instance!!
    }

    override fun getDeviceInfoStore(): DeviceInfoStore {
        if (DeviceInfoStoreHolder.instance == null) {
            // Combines the referrer context with the same device info helper that
            // getDeviceInfoHelper returns.
            DeviceInfoStoreHolder.instance =
                DeviceInfoStore(referrerComponent.getContext()
                    , metrixInternalComponent.deviceInfoHelper)
        }
        return DeviceInfoStoreHolder.instance!!
    }

    override fun getNetworkStore(): NetworkStore {
        // Same lazy pattern, built from the referrer context alone.
        if (NetworkStoreHolder.instance == null) {
            NetworkStoreHolder.instance = NetworkStore(referrerComponent.getContext())
        }
        return NetworkStoreHolder.instance!!
    }

    /**
     * Returns whatever SessionFlowHolder hands out; nothing is cached here.
     */
    override fun getSessionFlow(): SessionFlow {
        return SessionFlowHolder.getInstance()
    }

    /**
     * Pass-throughs like this one keep no holder of their own and return whatever
     * metrixInternalComponent holds.
     */
    override fun getAdvertisingStore(): AdvertisingStore {
        return metrixInternalComponent.advertisingStore
    }

    override fun getAttributionStore(): ir.metrix.AttributionStore {
        // SessionInfo and NetworkService are taken from their holders when present, so this core
        // shares them with getCore and getNetworkHelperAndSessionInfo instead of holding
        // copies.
        if (AttributionStoreHolder.instance == null) {
            // The other arguments are read from referrerComponent and metrixInternalComponent only
            // on this first call; later calls never rebuild, so changes to those components
            // afterwards do not reach the cached store.
            AttributionStoreHolder.instance = ir.metrix.AttributionStore(
                SessionInfoHolder.instance ?: SessionInfo(
                    referrerComponent.getPrefStorage(),
                ).also {
                    SessionInfoHolder.instance = it
                },
                ServiceHolder.get(),
                referrerComponent.getAppCompatProvider(),
                referrerComponent.getLifecycleRelays(),
                referrerComponent.getContext(),
                metrixInternalComponent.packageInfoProvider,
                referrerComponent.getPrefStorage()
            )
        }
        return AttributionStoreHolder.instance!!
    }

    override fun getMoshiProvider(): MoshiProvider {
        return metrixInternalComponent.moshiProvider
    }

    override fun getLoggerFactory(): LoggerFactory {
        // Delegates on every call; nothing is cached here.
        return LoggerFactoryHolder.get()
    }

    override fun injectEventsPosterTask(task: EventsPosterTask) {
        // Like injectSessionEndDetector, this fills the task's field in place, here from
        // EventManagerHolder, instead of returning a value.
        task.m = EventManagerHolder.get()
    }

    override fun getTaskScheduler(): ThreadPool {
        if (ThreadPoolHolder.instance == null) {
            // Created once with the argument 1, after which every caller shares the same pool.
            ThreadPoolHolder.instance = ThreadPool(1)
        }
        return ThreadPoolHolder.instance!!
    }

    override fun getCore(): MetrixCore {
        // Every dependency is first looked up in its holder and published after creation, so the
        // NetworkService and logger here are the same instances getAttributionStore uses, whichever
        // getter runs first.
        if (MetrixCoreHolder.instance == null) {
            // The context is taken from MetrixContextRef if set; otherwise the referrer context is
            // stored there, so later readers of that ref see the same context the core holds. The
            // ActivityTracker is likewise reused from its holder, and when built it uses
            // lifecycleComponent's relays, not the referrerComponent relays that lifecycleRelays
            // returns.
            MetrixCoreHolder.instance = MetrixCore(MetrixContextRef.metrixContext ?:
            referrerComponent.getContext().also {
                MetrixContextRef.metrixContext = it
            },
                ServiceHolder.get(),
                EventSenderHolder.get(),
                metrixInternalComponent.packageInfoProvider,
                ActivityTrackerHolder.instance ?: ActivityTracker(lifecycleComponent.lifecycleRelays
                    , metrixInternalComponent.sessionManager).also {ActivityTrackerHolder.instance =
                    it},
                referrerComponent.getPrefStorage(),)
            }
        return MetrixCoreHolder.instance!!
    }

    override fun getNetworkHelperAndSessionInfo(): Pair<NetworkServiceHelper, SessionInfo> {
        // The pair itself is cached in NetworkHelperSessionRef, so after the first call, later
        // changes to NetworkServiceHelperHolder or SessionInfoHolder are not reflected in the
        // returned pair.
        if(NetworkHelperSessionRef.networkHelperAndSession == null) {
            // Shares the SessionInfo built by getAttributionStore if it exists, otherwise creates it and
            // stores it for later callers.
            NetworkHelperSessionRef.networkHelperAndSession = Pair( NetworkServiceHelperHolder.instance ?: NetworkServiceHelper(referrerComponent.getContext()).also {NetworkServiceHelperHolder.instance = it},
                SessionInfoHolder.instance ?: SessionInfo(referrerComponent.getPrefStorage()).also {SessionInfoHolder.instance = it},)
        }
        return NetworkHelperSessionRef.networkHelperAndSession!!
    }

    override fun getFileStore(): FileStore {
        // Same lazy pattern as the other stores, built from the referrer context only.
        if(FileStoreHolder.instance == null) {
            FileStoreHolder.instance = FileStore(referrerComponent.getContext())
        }
        return FileStoreHolder.instance!!
    }

    override fun getDeviceInfoHelper(): DeviceInfoHelper {
        // Read directly from metrixInternalComponent, the same source getDeviceInfoStore passes to
        // a new DeviceInfoStore.
        return metrixInternalComponent.deviceInfoHelper
    }

    override fun getPackageInfoProvider(): PackageInfoProvider {
        // The same accessor supplies the package info provider that getAttributionStore and
        // getCore pass in when they build their objects.
        return metrixInternalComponent.packageInfoProvider
    }

}
