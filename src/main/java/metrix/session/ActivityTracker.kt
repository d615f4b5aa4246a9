package metrix.session

import app.config.SessionManager
import navigation.LifecycleRelays

/** The activity lifecycle relays that sessions follow. */
class ActivityTracker(val lifecycle: LifecycleRelays, sessionManager: SessionManager)
