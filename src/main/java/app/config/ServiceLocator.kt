package app.config

/** Hands out the registered service object for its type; null when none is registered. */
class ServiceLocator {
    private val services = mutableMapOf<Class<*>, Any>()

    fun <T> register(type: Class<T>, service: T & Any) {
        // Registering a type again replaces the earlier service.
        services[type] = service
    }

    /**
     * Class.cast passes null through, so an unregistered type returns null.
     */
    fun <T> get(type: Class<T>): T? = type.cast(services[type])

    companion object {
        val instance = ServiceLocator()

        fun <T> getService(type: Class<T>): T? = instance.get(type)
    }
}
