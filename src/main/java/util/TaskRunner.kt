package util

import android.os.Handler
import android.os.Looper
import functions.NoArgFunction

/**
 * Runs the Metrix copy's tasks one after another, posted to the main thread, where its timers and
 * the server's answers also run.
 */
object TaskRunner {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Always posted, even when called on the main thread, so a task never runs inline and tasks
     * run in posting order.
     */
    fun execute(task: NoArgFunction<Unit>) {
        handler.post { task.call() }
    }
}
