/*
 * Callable contract taking four typed arguments, invoked with operator syntax.
 */
package functions

interface FourArgFunction<P1, P2, P3, P4, R> : kotlin.Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
