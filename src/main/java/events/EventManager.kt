package events

import app.config.LoggerProvider
import app.data.parcel.ParcelEvents

internal class EventManager {
    /**
     * Each call looks up the ParcelEvents adapter again from the logger provider.
     */
    class ServiceProvider internal constructor(private val loggerProvider: LoggerProvider) : () -> Any {
        override fun invoke() = loggerProvider.get(ParcelEvents::class.java)
    }
}
