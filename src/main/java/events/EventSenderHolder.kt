package events

import app.core.AppInfo
import app.di.Components
import metrix.connectivity.NetworkStoreHolder
import metrix.session.SessionEndTimeStoreHolder
import metrix.session.SessionInfoHolder
import metrix.utils.ClockProviderHolder

internal object EventSenderHolder {
    lateinit var instance: AppInfo

    /**
     * Created lazily on first call and then reused; not synchronized, so concurrent first calls
     * may each build an instance.
     */
    fun get(): AppInfo {
        if (!::instance.isInitialized) {
            instance = AppInfo(
                manager = EventManagerHolder.get(),
                sessionState = SessionInfoHolder.get(),
                retrofit = Components.metrixInternalComponent.network(),
                clock = ClockProviderHolder.get(),
                sessionTimeout = SessionEndTimeStoreHolder.get(),
                network = NetworkStoreHolder.get(),
            )
        }
        return instance
    }
}
