package metrix.session

import app.di2.ComponentHolder

object SessionInfoHolder {
    /**
     * SessionFlowHolder fills this the same way when it is empty, so both share one object.
     */
    var instance: SessionInfo? = null

    /** Built on the first call from the referrer component's storage, then reused. */
    fun get(): SessionInfo =
        instance ?: SessionInfo(ComponentHolder.referrerComponent.getPrefStorage()).also { instance = it }
}
