package util

import functions.NoArgFunction
import java.util.concurrent.Executors

/** Runs the Metrix copy's tasks one after another on its own thread. */
object TaskRunner {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(task: NoArgFunction<Unit>) {
        executor.execute { task.call() }
    }
}
