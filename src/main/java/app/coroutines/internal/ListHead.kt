/*
 * Sentinel head node for a LockFreeLinkedListNode list: it always reports itself as not removed,
 * and calling remove throws.
 */
package app.coroutines.internal

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
internal open class ListHead : LockFreeLinkedListNode() {
    override val isRemoved: Boolean
        get() = false

    final override fun remove(): Nothing {
        error("head cannot be removed")
    }
}
