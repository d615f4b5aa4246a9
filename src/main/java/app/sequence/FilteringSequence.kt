/*
 * Lazily yields the source elements whose predicate result equals sendingMode. With true it keeps
 * matches, and with false it keeps non-matches. The iterator uses look-ahead states: -1 means not
 * yet looked up, 1 means an element is held, and 0 means the source is exhausted.
 */
package app.sequence

import functions.OneArgFunction

internal class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val sendingMode: Boolean,
    private val predicate: OneArgFunction<T, Boolean>
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()

    private inner class FilteringIterator : Iterator<T> {

        private val iterator = source.iterator()

        private var state = -1
        private var nextItem: Any? = null

        private fun computeNext() {
            while (iterator.hasNext()) {
                val element = iterator.next()
                // With sendingMode false and the predicate x > 2, the elements 1, 3, 2 yield 1 and
                // 2.
                if (predicate.invoke(element) == sendingMode) {
                    nextItem = element
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            state = -1
            return result as T
        }
    }
}
