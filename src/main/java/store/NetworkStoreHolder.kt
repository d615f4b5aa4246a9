package store

import app.di2.ComponentHolder

object NetworkStoreHolder {
    /**
     * The tests null this after each test, so the next get() builds it again from the context that
     * is current then.
     */
    var instance: NetworkStore? = null

    /** Built on the first call from the referrer component's context, then reused. */
    fun get(): NetworkStore =
        instance ?: NetworkStore(ComponentHolder.referrerComponent.getContext()).also { instance = it }
}
