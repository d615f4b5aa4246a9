package common

import concurrent.ThreadPool

/**
 * One shared pool for the process, assigned by whoever builds it.
 */
object ThreadPoolHolder {
    /** Null until it is first built. */
    var instance: ThreadPool? = null
}
