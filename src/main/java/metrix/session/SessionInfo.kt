package metrix.session

import app.config.PrefStorage2

/** The current session's id and number, kept across runs. */
class SessionInfo(storage: PrefStorage2) {
    var sessionId by storage.StringProperty("metrix_session_id", "")
    var sessionNum by storage.IntProperty("metrix_session_number", 0)
}
