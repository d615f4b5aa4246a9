package timing

import android.os.Handler
import android.os.Looper
import app.core.TimeSpan
import functions.NoArgFunction

/**
 * A debounce timer: each scheduling tags its task with a new key, and only the task whose key is
 * still the timer's runs the callback, one interval after the last value.
 */
class IntervalTimer(val interval: TimeSpan) {
    val handler = Handler(Looper.getMainLooper())
    var callback: NoArgFunction<Unit>? = null
    /**
     * Key of the latest scheduling. A task holding any older key does nothing when it runs, so a
     * new key in effect cancels every pending task.
     */
    var key: String? = null
}

class IntervalTask(val timer: IntervalTimer, private val key: String) : Runnable {
    override fun run() {
        if (timer.key == key) timer.callback?.call()
    }
}
