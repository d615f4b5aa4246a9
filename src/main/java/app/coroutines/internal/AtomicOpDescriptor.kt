/*
 * Abstract two-phase operation on a LockFreeConsensus node: prepare against the affected node,
 * then complete with the decision.
 */
package app.coroutines.internal

internal abstract class AtomicOpDescriptor {
    @JvmField
    var affectedNode: LockFreeConsensus<*>? = null
    abstract fun prepare(affected: LockFreeConsensus<*>): Any?
    abstract fun complete(affected: LockFreeConsensus<*>, decision: Any?)
}
