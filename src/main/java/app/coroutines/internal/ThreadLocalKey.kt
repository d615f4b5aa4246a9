/*
 * Key for ThreadLocalElement whose equality and hash depend only on the wrapped ThreadLocal, so
 * keys built separately for the same ThreadLocal match in CoroutineContext lookups, minusKey and
 * plus.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext

internal class ThreadLocalKey(
    private val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<ThreadLocalElement<*>> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThreadLocalKey) {
            return false
        }
        if (threadLocal != other.threadLocal) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return threadLocal.hashCode()
    }

    override fun toString(): String {
        return "ThreadLocalKey(threadLocal=$threadLocal)"
    }
}
