package scheduling

import android.os.Handler
import timing.IntervalTask

object Scheduler {
    /** Runs [task] on [handler] once its timer's interval has passed. */
    fun schedule(handler: Handler, task: IntervalTask) {
        // Posts once only; repeating the task needs another schedule call.
        handler.postDelayed(task, task.timer.interval.toMillis())
    }
}
