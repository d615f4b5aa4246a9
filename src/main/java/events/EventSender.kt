package events

import app.core.RandomStringGenerator
import app.core.millis
import metrix.session.SessionInfo

/** Makes the session's events, stores them and asks the manager to send them by their policy. */
internal class EventSender(private val manager: EventManager, private val sessionState: SessionInfo) {
    fun send(type: EventType, policy: SendPolicy) {
        val event = SessionEvent(
            RandomStringGenerator.generateRandomString(16), type, type.presentName, policy,
            millis(System.currentTimeMillis()), sessionState.sessionId, sessionState.sessionNum
        )
        manager.eventStore.store(event)
        manager.triggers.emit(EventManager.Trigger(policy))
    }
}
