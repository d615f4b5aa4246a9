package app.config

/**
 * The null check is unsynchronized, so concurrent first calls may build separate managers.
 */
object SessionManagerHolder {
    private var instance: SessionManager? = null

    /** Built on the first call and reused afterwards. */
    fun getInstance(): SessionManager = instance ?: SessionManager().also { instance = it }
}
