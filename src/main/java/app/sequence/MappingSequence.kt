/*
 * Lazily applies the transformer to each source element as it is read. hasNext passes straight
 * through to the source, so the transformer runs only inside next, once per call.
 */
package app.sequence

import functions.OneArgFunction

internal class MappingSequence<T, R>(
    private val source: Sequence<T>,
    private val transformer: OneArgFunction<T, R>
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = source.iterator()
        override fun hasNext() = iterator.hasNext()
        override fun next() = transformer.invoke(iterator.next())
    }
}
