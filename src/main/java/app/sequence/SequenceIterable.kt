/*
 * Lets a sequence be used where an Iterable is expected, by passing each iterator call to the
 * sequence.
 */
package app.sequence

class SequenceIterable<T>(private val sequence: Sequence<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> = sequence.iterator()
}
