/*
 * Callable contract taking two typed arguments, invoked with operator syntax.
 */
package functions

interface TwoArgFunction<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
