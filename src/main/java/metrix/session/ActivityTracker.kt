package metrix.session

import app.config.RetrofitProvider
import navigation.NavDeepLinkRequest

/** The activity lifecycle relays that sessions follow. */
class ActivityTracker(val lifecycle: NavDeepLinkRequest, sessionManager: RetrofitProvider)
