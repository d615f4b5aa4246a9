/*
 * Implements a one-shot agreement in which the first decision stored in a volatile field wins, and
 * every thread that performs the operation then completes with that same decision. perform reads
 * the stored decision, or prepares one and proposes it through decide, and then calls complete.
 * complete can therefore run several times, once for each thread that calls perform, and it always
 * gets the winning decision.
 */
package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal abstract class LockFreeConsensus<T> : OpDescriptor() {
    /**
     * Starts as NO_DECISION and afterwards changes only through the compareAndSet in decide, so
     * later readers see the winner.
     */
    @Volatile
    private var _consensus: Any? = AtomicSymbols.NO_DECISION

    companion object {
        @JvmField
        val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater<LockFreeConsensus<*>, Any>(LockFreeConsensus::class.java, Any::class.java, "_consensus")
    }

    override fun getAffectedNode(): LockFreeConsensus<*> = this

    open val priority: Long
        get() = 0L

    final override fun perform(affected: Any?): Any? {
        var decision: Any? = _consensus
        if (decision === AtomicSymbols.NO_DECISION)
            decision = decide(prepare(affected as T))
        complete(affected as T, decision)
        return decision
    }

    abstract fun prepare(affected: T): Any?
    abstract fun complete(affected: T, decision: Any?)

    // Only the first decision is stored; later callers get the stored one
    fun decide(decision: Any?): Any? {
        return if (_consensus === AtomicSymbols.NO_DECISION && consensusUpdater.compareAndSet(this, AtomicSymbols.NO_DECISION, decision))
            decision
        else
            _consensus
    }

    fun getConsensus(): Any? = _consensus

    val isDecided: Boolean
        get() = _consensus !== AtomicSymbols.NO_DECISION
}

/** An operation that any thread meeting it can perform to completion. */
internal abstract class OpDescriptor {
    abstract fun perform(affected: Any?): Any?
    abstract fun getAffectedNode(): LockFreeConsensus<*>?
}
