/*
 * Builds a SessionEvent from the current session id and number, stores it in the manager's event
 * store, then emits a trigger carrying the send policy.
 */
package events

import app.core.RandomStringGenerator
import app.core.millis
import app.core.PackageInfoProvider
import metrix.session.SessionEndTimeStore
import metrix.session.SessionInfo
import network.NetworkService
import store.NetworkStore

/** Makes the session's events, stores them and asks the manager to send them by their policy. */
internal class EventSender(
    private val manager: EventManager,
    private val sessionState: SessionInfo,
    retrofit: NetworkService,
    clock: PackageInfoProvider,
    sessionTimeout: SessionEndTimeStore,
    network: NetworkStore
) {
    fun send(type: EventType, policy: SendPolicy) {
        // Each event gets a fresh 16-character random id and the current wall-clock time; the
        // session fields are read at this moment.
        val event = SessionEvent(
            RandomStringGenerator.generateRandomString(16), type, type.presentName, policy,
            millis(System.currentTimeMillis()), sessionState.sessionId, sessionState.sessionNum
        )
        manager.eventStore.store(event)
        manager.triggers.emit(EventManager.Trigger(policy))
    }
}
