package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Resumes [delegate] while reporting [context] as its own, so a block started through it sees that
 * context.
 */
class ContextContinuation<T>(private val delegate: Continuation<T>, override val context: CoroutineContext) : Continuation<T> {
    /**
     * Only the context changes; results and exceptions reach delegate unchanged.
     */
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
