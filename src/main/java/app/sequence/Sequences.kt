/*
 * Helpers that build sequences, either by wrapping an existing iterator or by starting a generator
 * from a seed.
 */
package app.sequence

import functions.NoArgFunction
import functions.OneArgFunction

fun <T> asSequence(iterator: Iterator<T>): Sequence<T> {
    val sequence = Sequence<T> { iterator }
    // constrainOnce makes a second iteration throw, because the wrapped iterator can only be read
    // once.
    return sequence.constrainOnce()
}

public fun <T : Any> generateSequence2(seed: T?, nextFunction: OneArgFunction<T, T?>): Sequence<T> {
    // A null seed returns the empty sequence without ever calling nextFunction.
    return if (seed == null) EmptySequence else GeneratorSequence(object : NoArgFunction<T?> { override fun call(): T? = seed }, nextFunction)
}
