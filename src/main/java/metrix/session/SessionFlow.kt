/*
 * Watches resumed and paused activities. A resume cancels any pending stop and, outside a session,
 * begins one with a fresh id and the next number; a pause schedules the stop.
 */
package metrix.session

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.PrefStorage
import app.config.SessionManager
import app.core.RandomStringGenerator
import app.rx.subscribeLogged
import events.EventSender
import events.EventType
import events.SendPolicy

/**
 * Starts a session when an activity resumes outside one, and stops it once no activity has been
 * resumed for [sessionTimeout] milliseconds after a pause.
 */
class SessionFlow internal constructor(
    private val eventSender: EventSender,
    sessionManager: SessionManager,
    activityTracker: ActivityTracker,
    private val sessionInfo: SessionInfo,
    context: Context,
    sessionEndTimeStore: SessionEndTimeStore,
    storage: PrefStorage
) {
    private val lifecycle = activityTracker.lifecycle
    /** The SDK config may replace it. */
    var sessionTimeout = SESSION_TIMEOUT_MS
    /**
     * Kept in memory only, so the first resume after construction always starts a session.
     */
    private var active = false
    private val handler = Handler(Looper.getMainLooper())
    private val stop = Runnable {
        active = false
        eventSender.send(EventType.SESSION_STOP, SendPolicy.WHENEVER)
    }

    init {
        lifecycle.resumedActivityName.subscribeLogged {
            // Every pause posts this same Runnable, so this one call cancels all pending stops.
            handler.removeCallbacks(stop)
            if (!active) {
                active = true
                sessionInfo.sessionId = RandomStringGenerator.generateRandomString(36)
                sessionInfo.sessionNum = sessionInfo.sessionNum + 1
                eventSender.send(EventType.SESSION_START, SendPolicy.IMMEDIATE)
            }
        }
        // The delay is read when posted, so a new sessionTimeout applies from the next pause. With
        // the default, a pause at 0 s and a resume at 10 s keep the session, while a resume at 40
        // s starts session number n+1.
        lifecycle.pausedActivityName.subscribeLogged { handler.postDelayed(stop, sessionTimeout) }
    }

    companion object {
        const val SESSION_TIMEOUT_MS = 30_000L
    }
}
