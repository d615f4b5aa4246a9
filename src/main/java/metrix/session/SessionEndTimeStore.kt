package metrix.session

import app.config.PrefStorage2

/** The Metrix copy's session end-time store. */
class SessionEndTimeStore(storage: PrefStorage2)
