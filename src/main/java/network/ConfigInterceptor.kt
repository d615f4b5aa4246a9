package network

import android.content.Context
import android.net.ConnectivityManager
import app.api2.ApiInterceptor
import cache.CacheDuration
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * The app client's own interceptor, in two modes: 1 sets the request headers (the User-Agent),
 * 0 lets a call marked with [CacheDuration] be answered from the response cache for as long as it
 * allows, online or offline.
 */
class ConfigInterceptor(private val config: NetworkConfig, private val mode: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (mode == 1) return ApiInterceptor.userAgent.intercept(chain)
        val request = chain.request()
        // Only Retrofit calls carry an Invocation tag; calls without one, or without
        // CacheDuration, pass through unchanged.
        val duration = request.tag(Invocation::class.java)?.method()?.getAnnotation(CacheDuration::class.java)
            ?: return chain.proceed(request)
        // E.g. maxAge 60 accepts a cached reply up to 60 seconds stale; offline, only-if-cached
        // never goes to the network.
        val cacheControl = if (isOnline()) "max-stale=${duration.maxAge}"
            else "only-if-cached, max-stale=${duration.offlineMaxAge}"
        return chain.proceed(request.newBuilder().header("Cache-Control", cacheControl).build())
    }

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean {
        val manager = config.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected ?: true
    }
}
