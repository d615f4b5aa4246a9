package future

import functions.OneArgFunction
import java.util.concurrent.CancellationException

/**
 * A completion handler that completes the given [future] with the job result.
 */
class FutureCompletionHandler(private val future: JobFuture<*>) : OneArgFunction<Throwable?, Unit> {
    /**
     * Null means normal completion, so the future must already hold the result; a cancellation
     * only cancels; any other failure sets its cause, or itself when there is none.
     */
    override fun invoke(e: Throwable?) {
        if (e == null) {
            // Job completed normally => do nothing here because its result is already propagated.
            require(future.underlying.isDone)
        } else if (e is CancellationException) {
            // Job failed with CE => just cancel the future.
            future.underlying.cancel(true)
        } else {
            // Job failed with the exception => forward the exception to the future.
            future.underlying.setException(e.cause ?: e)
        }
    }
}
