package metrix.session

import app.config.PrefStorage

/** The current session's id and number, kept across runs. */
class SessionInfo(storage: PrefStorage) {
    var sessionId by storage.StringProperty("metrix_session_id", "")
    /**
     * Starts at 0 and rises by one at each session start, so the first session is numbered 1.
     */
    var sessionNum by storage.IntProperty("metrix_session_number", 0)
}
