package common

/**
 * One shared factory for the process, built lazily by get.
 */
object LoggerFactoryHolder {
    private var instance: LoggerFactory? = null

    /** Built on the first call and reused afterwards. */
    fun get(): LoggerFactory = instance ?: LoggerFactory().also { instance = it }
}
