/*
 * Gives the messaging service a Hilt service component and injects its fields from that component
 * before the platform's onCreate runs.
 */
package app.notification

import app.viewmodel.ViewModelFactoryEntryPoint
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import me.lannelor.lib.notification.LannelorMessagingService

/**
 * Hilt base of the messaging service: builds its service component and injects it on create.
 */
abstract class MessagingBaseService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    /**
     * The flag limits injection to once per instance, even if onCreate runs again.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            // A subclass other than LannelorMessagingService throws ClassCastException at the cast
            // below.
            injected = true
            (generatedComponent() as ViewModelFactoryEntryPoint).inject(this as LannelorMessagingService)
        }
        super.onCreate()
    }
}
