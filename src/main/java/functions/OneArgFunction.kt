/*
 * Functional interface for one-argument callables, so lambdas convert to it.
 */
package functions

fun interface OneArgFunction<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
