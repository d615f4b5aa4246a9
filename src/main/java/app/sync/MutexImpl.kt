package app.sync

/**
 * The Mutex that MutexStates creates, holding its lock in the coroutines library's own Mutex.
 */
class MutexImpl(locked: Boolean) : Mutex {
    private val lock = kotlinx.coroutines.sync.Mutex(locked)

    /**
     * The owner goes to the library lock, whose unlock rejects any other owner.
     */
    override suspend fun lock(owner: Any?) = lock.lock(owner)

    override fun unlock(owner: Any?) = lock.unlock(owner)
}
