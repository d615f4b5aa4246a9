package app.coroutines.internal

/**
 * Implementers expose a mutable index and the heap that holds them; both can be reassigned.
 */
internal interface SlotHolder {
    var index: Int
    var heap: ThreadSafeHeap<*>?
}
