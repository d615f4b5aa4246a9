package select

import app.coroutines.internal.AtomicOpDescriptor
import app.coroutines.internal.LinkedListOps
import kotlin.coroutines.Continuation

/**
 * R can be declared in because it appears only as the type argument of Continuation, which
 * consumes its value rather than producing it.
 */
internal interface SelectInstance<in R> {

    /**
     * Whether this select instance can still be selected.
     */
    public val isSelectable: Boolean

    /**
     * Tries to select this instance, optionally as part of the given prepared list operation.
     */
    public fun trySelect(details: LinkedListOps.PrepareOp?): Any?

    /**
     * Returns [Continuation] of this select instance.
     */
    public val continuation: Continuation<R>

    /**
     * Runs the given atomic operation against this select instance and returns its result.
     */
    public fun onAwaitContested(completionInProgress: AtomicOpDescriptor): Any?

    /**
     * Resumes this select instance with the given exception.
     */
    public fun resumeWithException(exception: Throwable)
}
