package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive

internal val UNDEFINED = MutexState("UNDEFINED")
internal val REUSABLE_CLAIMED = MutexState("REUSABLE_CLAIMED")

/**
 * A DispatchedContinuation takes the cancellable path with onCancellation. Any other continuation
 * resumes directly and never calls onCancellation.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> Continuation<T>.resumeCancellableWith(
    result: Result<T>,
    noinline onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = when (this) {
    is DispatchedContinuation -> resumeCancellableWith(result.toState(), onCancellation)
    else -> resumeWith(result)
}

/** A failed result as a continuation state, told apart from a value that is a Throwable. */
internal class CompletedExceptionally(@JvmField val cause: Throwable)

internal fun <T> Result<T>.toState(): Any? = fold({ it }, { CompletedExceptionally(it) })

/** Resumes [continuation] on [dispatcher], or in place when the dispatcher needs no dispatch. */
internal class DispatchedContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T> by continuation {
    /**
     * If the job is cancelled by the time it runs, [onCancellation] gets the cause and the
     * continuation resumes with it instead of [state].
     */
    @Suppress("UNCHECKED_CAST")
    fun resumeCancellableWith(state: Any?, onCancellation: ((cause: Throwable) -> Unit)?) {
        val resume = Runnable {
            val cause = runCatching { context.ensureActive() }.exceptionOrNull()
            if (cause != null) {
                onCancellation?.invoke(cause)
                continuation.resumeWith(Result.failure(cause))
            } else if (state is CompletedExceptionally) {
                continuation.resumeWith(Result.failure(state.cause))
            } else {
                continuation.resumeWith(Result.success(state as T))
            }
        }
        if (dispatcher.isDispatchNeeded(context)) dispatcher.dispatch(context, resume) else resume.run()
    }
}
