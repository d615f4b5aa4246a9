package app.config

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The Metrix copy's settings: the executor its server calls run on. */
object AppConfig {
    /**
     * A cached pool starts a thread for each concurrent task and reuses idle ones.
     */
    val networkConfig: ExecutorService = Executors.newCachedThreadPool()
}
