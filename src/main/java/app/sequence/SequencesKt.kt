package app.sequence

import functions.OneArgFunction

fun <T> asSequence(iterator: Iterator<T>): Sequence<T> {
    val sequence = Sequence<T> { iterator }
    // Wrapped because the one iterator can be walked only once.
    return if (sequence is ConstrainedOnceSequence) sequence else ConstrainedOnceSequence(sequence)
}

public fun <T : Any> generateSequence2(seed: T?, nextFunction: OneArgFunction<T, T?>): Sequence<T> {
    // A null seed gives no elements, and nextFunction is never called.
    return if (seed == null) EmptySequence else GeneratorSequence({ seed }, nextFunction)
}
