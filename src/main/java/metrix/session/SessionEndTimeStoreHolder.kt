package metrix.session

import app.di2.ComponentHolder

object SessionEndTimeStoreHolder {
    /**
     * SessionFlowHolder fills this too when empty, so both paths share one store.
     */
    var instance: SessionEndTimeStore? = null

    /** Built on the first call from the referrer component's storage, then reused. */
    fun get(): SessionEndTimeStore =
        instance ?: SessionEndTimeStore(ComponentHolder.referrerComponent.getPrefStorage()).also { instance = it }
}
