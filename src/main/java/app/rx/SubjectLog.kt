/*
 * Subscribes the given onNext with an onError that logs the throwable through DefaultLogger under
 * the given tags. No onSubscribe is passed.
 */
package app.rx

import app.config.DefaultLogger
import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

fun <T> Subject<T>.subscribeLogged(errorLogTags: Array<String> = emptyArray(), function: OneArgFunction<T, Unit>) {
    subscribe(
        onError = object : Lambda<Unit>(1), OneArgFunction<Throwable, Unit> {
            override fun invoke(ex: Throwable) {
                DefaultLogger.logger.error().withTag(*errorLogTags).withError(ex).log()
            }

        },
        onNext = function
    )
}
