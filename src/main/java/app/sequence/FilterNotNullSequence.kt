/*
 * Lazily yields, in source order, only the source elements the predicate accepts. Each iterator
 * call starts a new pass over the source. The iterator looks one element ahead: hasNext finds and
 * holds the next accepted element, and next hands it out. Repeated hasNext calls therefore skip
 * nothing.
 */
package app.sequence

import functions.OneArgFunction

internal class FilterNotNullSequence<T>(
    private val source: Sequence<T>,
    private val predicate: OneArgFunction<T, Boolean>
) : Sequence<T> {
    override fun iterator(): Iterator<T> = FilterNotNullIterator()

    private inner class FilterNotNullIterator : Iterator<T> {
        val iterator = source.iterator()
        // -1 means the next element has not been looked up, 1 means nextItem holds an accepted
        // element, and 0 means the source is exhausted.
        var nextState: Int = -1
        var nextItem: Any? = null


        // Skips the elements the predicate rejects; stops for good at the source's end.
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                // With a not-null predicate, the elements 1, 2, null, 3 yield 1, 2 and 3.
                if (predicate.invoke(item)) {
                    nextState = 1
                    nextItem = item
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T

            // Resetting to -1 makes the following hasNext or next look ahead again.
            nextItem = null
            nextState = -1

            return result
        }
    }
}
