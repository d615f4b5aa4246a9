package app.sync

import t9.u_2

object MutexStates {

    fun createMutex(locked: Boolean = false): Mutex = MutexImpl(locked)

    /**
     * Marker objects compared by identity. lockedState and unlockedState wrap them as shared,
     * reusable states.
     */
    val unlockFail = u_2("UNLOCK_FAIL")
    val locked = u_2("LOCKED")
    val unlocked = u_2("UNLOCKED")
    val lockedState = EmptyState(MutexStates.locked)
    val unlockedState = EmptyState(MutexStates.unlocked)


}
