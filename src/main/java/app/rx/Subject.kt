/*
 * Keeps a list of Emitters and sends each emitted value to every one of them. setInterval and
 * filter are builder calls that set up only the next subscribe. subscribe copies the current
 * filters, timer and limit into a new Emitter. subscribeInternal then resets them, so the settings
 * must be made before the subscribe call they apply to, and they do not carry over to later
 * subscribers.
 */
package app.rx

import app.core.TimeSpan
import functions.NoArgFunction
import functions.OneArgFunction
import timing.IntervalTimer

abstract class Subject<T> {
    protected var timer : IntervalTimer? = null;
    protected var subscribers: MutableList<Emitter<T>> = mutableListOf();
    protected var filters: MutableList<Filter<T>> = mutableListOf();
    /**
     * With the default of 1, every value that passes the filters is delivered.
     */
    protected var limit = 1;

    fun setInterval(interval: TimeSpan) : Subject<T> {
        timer = IntervalTimer(interval)
        return this;
    }

    fun filter(checker: OneArgFunction<T, Boolean>): Subject<T> {
        filters.add(Filter(checker))
        return this;
    }


    /**
     *  An error thrown while an emitter dispatches is passed to that emitter's onError.
     */
    fun emit(o: T) {
        for (emitter in subscribers) {
            try {
                emitter.dispatch(o)
            } catch (e: Throwable) {
                emitter.observer.onError.invoke(e)
            }
        }
    }

    open fun subscribeInternal(emitter: Emitter<T>) {
        // The list is replaced, not cleared, because the new emitter holds a reference to the old
        // list. Calling clear() would also wipe that subscriber's filters.
        filters = mutableListOf();
        timer = null;
        limit = 1;
        subscribers.add(emitter)

        try {
            // onSubscribe runs after the emitter has been added. If it throws, the error goes to
            // onError and the subscriber stays registered.
            emitter.observer.onSubscribe?.call()
        }catch (e: Throwable){
            emitter.observer.onError.invoke(e)
        }

    }

    fun subscribe(
        onSubscribe: NoArgFunction<Unit>? = null,
        onError: OneArgFunction<Throwable, Unit>,
        onNext: OneArgFunction<T, Unit>) {


        val emitter = Emitter<T>(
            Executor(
                onSubscribe,
                onNext,
                onError
            ), filters, timer, limit
        )

        subscribeInternal(emitter)
    }
}
