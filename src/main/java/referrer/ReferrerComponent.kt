package referrer

import android.content.Context
import app.component.ComponentProvider
import app.config.PrefStorage2
import navigation.NavDeepLinkRequest

/** Hands out the app context, the Metrix preference storage and the activity lifecycle relays. */
class ReferrerComponent(
    private val context: Context,
    private val prefStorage: PrefStorage2,
    private val lifecycle: NavDeepLinkRequest
) : ComponentProvider {
    fun getContext() = context

    fun getPrefStorage() = prefStorage

    fun getActivityProvider() = lifecycle

    fun getAppCompatProvider() = lifecycle
}
