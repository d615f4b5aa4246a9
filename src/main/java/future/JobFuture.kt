package future

import concurrency.ListenableFuture
import coroutines.Job
import coroutines.JobSupport
import futures.SettableFuture

/**
 * Exposes a [Job] as a [ListenableFuture] backed by [underlying].
 */
class JobFuture<R>(
    val job: Job,
    val underlying: SettableFuture<R> = SettableFuture()
) : ListenableFuture<R> by underlying {

    /**
     * Registers the handler with the first flag false and the second true, so the future follows
     * the job's completion.
     */
    init {
        (job as JobSupport).invokeOnCompletion(false, true, FutureCompletionHandler(this))
    }
}
