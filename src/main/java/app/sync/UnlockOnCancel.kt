/*
 * Callback that unlocks the given mutex for its owner, whatever the cause, even null.
 */
package app.sync

 class UnlockOnCancel(val mutex: MutexImpl,
                     val owner: Any?
): Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        mutex.unlock(owner)
    }
}
