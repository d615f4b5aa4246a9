/*
 * Holds named mutex state markers, empty-state wrappers for locked and unlocked, and a MutexImpl
 * factory whose locked flag defaults to false.
 */
package app.sync

import app.coroutines.internal.MutexState

object MutexStates {

    fun createMutex(locked: Boolean = false): Mutex = MutexImpl(locked)

    val unlockFail = MutexState("UNLOCK_FAIL")
    val locked = MutexState("LOCKED")
    val unlocked = MutexState("UNLOCKED")
    val lockedState = EmptyState(MutexStates.locked)
    val unlockedState = EmptyState(MutexStates.unlocked)


}
