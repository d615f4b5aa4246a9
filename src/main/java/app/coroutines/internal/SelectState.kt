/*
 * Pairs a coroutine context with two null-filled arrays of the same given size, for results and
 * ThreadContextElement handles, and a mutable index that starts at zero.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class SelectState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField var index: Int = 0
    @JvmField val results: Array<Any?> = arrayOfNulls(size)
    @JvmField val handles: Array<ThreadContextElement<*>?> = arrayOfNulls(size)
}
