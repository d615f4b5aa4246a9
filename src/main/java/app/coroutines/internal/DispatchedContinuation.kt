package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.toState

internal val UNDEFINED = MutexState("UNDEFINED")
internal val REUSABLE_CLAIMED = MutexState("REUSABLE_CLAIMED")

/**
 * A DispatchedContinuation takes the cancellable path with onCancellation. Any other continuation
 * resumes directly and never calls onCancellation.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun <T> Continuation<T>.resumeCancellableWith(
    result: Result<T>,
    noinline onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = when (this) {
    is DispatchedContinuation -> resumeCancellableWith(result.toState(onCancellation), onCancellation)
    else -> resumeWith(result)
}
