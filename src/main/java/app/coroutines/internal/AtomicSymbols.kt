/*
 * Identity-compared markers; NO_DECISION is the undecided starting value in LockFreeConsensus.
 */
package app.coroutines.internal

internal object AtomicSymbols {
    @JvmField
    val NO_DECISION: Any = MutexState("NO_DECISION")
    @JvmField
    val RETRY_ATOMIC: Any = MutexState("RETRY_ATOMIC")
}
