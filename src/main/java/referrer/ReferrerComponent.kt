package referrer

import android.content.Context
import app.component.ComponentProvider
import app.config.PrefStorage
import navigation.LifecycleRelays

/** Hands out the app context, the Metrix preference storage and the activity lifecycle relays. */
class ReferrerComponent(
    private val context: Context,
    private val prefStorage: PrefStorage,
    private val lifecycle: LifecycleRelays
) : ComponentProvider {
    fun getContext() = context

    fun getPrefStorage() = prefStorage

    fun getLifecycleRelays() = lifecycle

    /**
     * Returns the same relays object as getLifecycleRelays, not a separate one.
     */
    fun getAppCompatProvider() = lifecycle
}
