package metrix.session

import app.config.PrefStorage

/** The Metrix copy's session end-time store. */
class SessionEndTimeStore(storage: PrefStorage)
