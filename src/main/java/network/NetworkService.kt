package network

import app.api2.HttpClientHolder
import app.api2.MetrixService
import app.config.MoshiProvider
import common.LoggerFactory
import common.LoggerImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The Metrix server client: its calls go to the setting metrix.baseUrl, in the copy's JSON, on its own client. */
class NetworkService(loggerFactory: LoggerFactory, logger: LoggerImpl, moshiProvider: MoshiProvider) {
    /**
     * The system property metrix.baseUrl overrides the default; Retrofit requires a base URL
     * ending in a slash.
     */
    val api: MetrixService = Retrofit.Builder()
        .baseUrl(System.getProperty("metrix.baseUrl", "https://metrix.example/"))
        .client(HttpClientHolder.client)
        .addConverterFactory(MoshiConverterFactory.create(moshiProvider.moshi))
        .build().create(MetrixService::class.java)
}
