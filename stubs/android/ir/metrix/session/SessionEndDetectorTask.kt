/*
 * Stand-in for the Metrix SDK's session-end task, which the registry does not serve: it keeps the
 * session flow and navigation state that the service provider injects.
 */
package ir.metrix.session

import app.nav.ForegroundState
import metrix.session.SessionFlow

class SessionEndDetectorTask {
    internal lateinit var m: SessionFlow
    internal lateinit var n: ForegroundState
}
