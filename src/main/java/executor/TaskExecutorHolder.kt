package executor

import app.di5.TaskExecutor

object TaskExecutorHolder {
    /** The TaskExecutor built with 1; null until AppModule builds it. */
    var instance: TaskExecutor? = null
}
