/*
 * Produces values lazily from an initial value and a step function. The sequence ends at the first
 * null that either function returns.
 */
package app.sequence

import functions.NoArgFunction
import functions.OneArgFunction

internal class GeneratorSequence<T : Any>(
    private val getInitialValue: NoArgFunction<T?>,
    private val getNextValue: OneArgFunction<T, T?>
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextValue: T? = null
        // -2 means the initial value has not been fetched, -1 means the next step is pending, 1
        // means nextValue is ready, and 0 means the sequence has ended.
        private var nextState: Int = -2

        private fun calcNext() {
            nextValue = if (nextState == -2) getInitialValue.call() else getNextValue.invoke(nextValue!!)
            nextState = if (nextValue == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextValue as T
            // nextValue is kept, so the next step is computed from the value just returned.
            nextState = -1
            return result
        }
    }
}
