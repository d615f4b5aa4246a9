/*
 * Pairs a request state with an optional mutable value, error, message and extra.
 */
package ui.util

import me.lannelor.lib.RequestState

data class ValueHolder<T>(
    val source: RequestState,
    var value: T? = null,
    val error: Throwable? = null,
    val message: String? = null,
    val extra: Any? = null
)
