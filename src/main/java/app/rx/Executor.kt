/*
 * Holds a subscription's three callbacks: on subscribe, per value and on error.
 */
package app.rx

import functions.NoArgFunction
import functions.OneArgFunction

data class Executor<T>(
    val onSubscribe: NoArgFunction<Unit>?,
    val onNext: OneArgFunction<T, Unit>,
    val onError: OneArgFunction<Throwable, Unit>
)
