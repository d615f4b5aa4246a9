package network

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import me.lannelor.data.model.SearchTrendModel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the app's client is built from: the timeouts, the context, the OkHttp builder that
 * AppComponent fills and the Retrofit builder that makes the API.
 */
abstract class NetworkConfig(
    @JvmField val timeoutMillis: Long,
    @JvmField val context: Context,
    @JvmField val retrofitBuilder: Retrofit.Builder
) {
    /**
     * Null until AppComponent fills it, so the client can only be built after that.
     */
    @JvmField
    var clientBuilder: OkHttpClient.Builder? = null

    companion object {
        /**
         * The cache mode of ConfigInterceptor; mode 1 sets the headers instead.
         */
        @JvmField
        val defaultMode = 0
    }
}

/** The server at [baseUrl], replies read by Gson (the trends list comes unwrapped from "result"). */
class DefaultNetworkConfig(baseUrl: String, timeoutMillis: Long, context: Context) : NetworkConfig(
    timeoutMillis, context,
    Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(GsonBuilder()
        .registerTypeAdapter(TypeToken.getParameterized(List::class.java, SearchTrendModel::class.java).type, SearchTrendModel.DeserializeSearchTrend())
        .create()))
)
