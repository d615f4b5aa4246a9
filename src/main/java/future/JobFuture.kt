/*
 * Bridges a coroutine Job to a ListenableFuture: future calls delegate to a settable future, which
 * the job's completion handler cancels or fails.
 */
package future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Exposes a [Job] as a [ListenableFuture] backed by [underlying].
 */
class JobFuture<R>(
    val job: Job,
    val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by underlying {

    init {
        // Flags: notify only on final completion, and immediately if already done.
        @OptIn(InternalCoroutinesApi::class)
        job.invokeOnCompletion(false, true, FutureCompletionHandler(this)::invoke)
    }
}
