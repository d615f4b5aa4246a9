package common

/**
 * One shared logger for the process; readers must handle null.
 */
object LoggerHolder {
    /** Null until it is first built. */
    var instance: LoggerImpl? = null
}
