/*
 * Installs the ThreadContextElement values of a coroutine context on the current thread and later
 * undoes them. updateThreadContext first folds countAll over the context. For zero elements it
 * returns NO_THREAD_ELEMENTS, for one element it calls that element directly, and for several it
 * folds updateState into a SelectState that records each element and its prior value.
 * restoreThreadContext must receive that returned state, with the same context, to undo the
 * change.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = MutexState("NO_THREAD_ELEMENTS")

// Counts the thread context elements of a context; a single element is returned as itself.
@JvmField
internal val countAll = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        // Once count holds the first element, the cast gives null and c becomes 1, so folding two
        // elements yields 0, then that element, then 2.
        val c = count as? Int ?: 1
        if (c == 0) element else c + 1
    } else
        count
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when nothing to do
    // Restores in reverse order of installation, so the last element installed is undone first.
    if (oldState is SelectState) {
        for (i in oldState.handles.size - 1 downTo 0) {
            val element = oldState.handles[i]
            (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState.results[i])
        }
        return
    }

    // A single element's state: findOne returns the first ThreadContextElement in fold order.
    val element = context.fold<ThreadContextElement<*>?>(null, findOne)
    @Suppress("UNCHECKED_CAST")
    (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

@JvmField
internal val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { one, element ->
        one ?: if (element is ThreadContextElement<*>) element else null
    }

internal fun threadContextSize(context: CoroutineContext): Any =
    context.fold(0, countAll)!!

@JvmField
internal val updateState = { state: SelectState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST") val oldState =
            (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
        state.results[state.index] = oldState
        state.handles[state.index++] = element
    }
    state
}

// Installs the thread context elements of the context and returns the state needed to restore them.
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is taken as an earlier count or element, which skips the counting fold.
    val countOrElement = oldState ?: threadContextSize(context)
    return if (countOrElement === 0) {
        NO_THREAD_ELEMENTS
    } else if (countOrElement is Int) {
        return context.fold(SelectState(context, countOrElement), updateState)
    } else {
        @Suppress("UNCHECKED_CAST") val pagingSourceOldState =
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        pagingSourceOldState
    }
}
