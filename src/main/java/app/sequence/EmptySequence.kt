/*
 * A single shared sequence with no elements; its iterator reports no next element from the start.
 */
package app.sequence


internal object EmptySequence : Sequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}
