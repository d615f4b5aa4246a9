/*
 * Sets a ThreadLocal to a fixed value while a coroutine runs and puts the earlier value back
 * afterwards. updateThreadContext returns the value it overwrote, and restoreThreadContext writes
 * that value back.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadLocalElement<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>
) : ThreadContextElement<T> {
    /**
     * Keys compare by ThreadLocal, so a second element for the same ThreadLocal replaces this one
     * in a context.
     */
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun restoreThreadContext(context: CoroutineContext, oldState: T) {
        threadLocal.set(oldState)
    }

    override fun updateThreadContext(context: CoroutineContext): T {
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    /**
     * Acts as a one-element context, so fold applies operation once, to itself.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST") if (this.key == key) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
