/*
 * Builds one shared OkHttp client on first access, with AppConfig's dispatcher and a user-agent
 * network interceptor.
 */
package app.api2

import app.config.AppConfig
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

object HttpClientHolder {

    val client = OkHttpClient.Builder().apply {
        dispatcher(Dispatcher(AppConfig.networkConfig))
        addNetworkInterceptor(ApiInterceptor.userAgent)
    }.build()


}
