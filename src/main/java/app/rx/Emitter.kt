/*
 * Delivers values to one subscriber's observer. A value is passed on only if every filter accepts
 * it. Without a timer, every limit-th value is delivered. With a timer, the latest value is stored
 * and sent when the scheduled timer callback runs.
 */
package app.rx

import app.core.RandomStringGenerator
import functions.NoArgFunction
import kotlin.jvm.internal.Lambda
import scheduling.Scheduler
import timing.IntervalTask
import timing.IntervalTimer

class Emitter<T>(
    val observer: Executor<T>,
    val filters: MutableList<Filter<T>>,
    val timer: IntervalTimer?,
    val limit: Int
){
    private var count: Int = 0
    private var value: T? = null
    /**
     * This is the callback installed on the timer. It sends the value stored most recently and
     * does nothing if none has been stored.
     */
    private val unsubscribeAction = object : Lambda<Unit>(0), NoArgFunction<Unit>{
        override fun call() {
            val lastValue = value
            if (lastValue != null) {
                this@Emitter.observer.onNext.invoke(lastValue)
            }
        }
    }

    // Without a timer every limit-th value is passed on; with one, the value is kept
    // and handed on by the timer's callback.
    fun dispatch(value: T) {
        // all() returns true on an empty list, so with no filters every value passes.
        val result = filters.all { it.checker.invoke(value) }
        if (result) {
            val localTimer = timer
            if (localTimer == null) {
                // Example: with limit 3, values 1 through 6 deliver only 3 and 6, because count
                // resets to 0 after each delivery.
                count++
                if (limit == count) {
                    count = 0
                    observer.onNext.invoke(value)
                }
            } else {
                // Each dispatch overwrites the stored value, so the timer callback sends only the
                // newest one. Every dispatch also gets a new 12-character key and schedules a new
                // task.
                this.value = value
                localTimer.callback = unsubscribeAction
                val key = RandomStringGenerator.generateRandomString(12)
                localTimer.key = key
                Scheduler.schedule(localTimer.handler, IntervalTask(localTimer, key))
            }
        }
    }


}
