/*
 * Callable contract with no arguments, run through call rather than invoke.
 */
package functions

interface NoArgFunction<R> : Function<R> {
    fun call(): R
}
