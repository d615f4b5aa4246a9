package cache

/**
 * How long a GET reply may be served from the response cache, in seconds: [maxAge] while online,
 * [offlineMaxAge] while offline. Read by network.ConfigInterceptor.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CacheDuration(val maxAge: Int, val offlineMaxAge: Int)
