/*
 * Two shared named marker objects, one for a false condition, one for an empty list.
 */
package app.coroutines.internal

internal object ConditionSymbols {
    @JvmField
    val CONDITION_FALSE: Any = MutexState("CONDITION_FALSE")
    @JvmField
    val LIST_EMPTY: Any = MutexState("LIST_EMPTY")
}
