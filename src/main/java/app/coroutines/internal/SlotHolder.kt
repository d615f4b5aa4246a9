package app.coroutines.internal

/**
 * Implementers expose a mutable index and segment; both can be reassigned.
 */
internal interface SlotHolder {
    var index: Int
    var segment: Segment<*>
}
