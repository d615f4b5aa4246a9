/*
 * Declares Retrofit calls for SDK config, crash reports and event parcels; each returns an
 * unexecuted Call for the caller to run.
 */
package app.api2

import app.data.parcel.ParcelEvents
import ir.metrix.internal.network.ServerConfigResponseModel
import ir.metrix.internal.sentry.model.SentryCrashModel
import ir.metrix.network.ResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface MetrixService {

    /**
     * The leading slash resolves against the base URL's host root, dropping any base path.
     */
    @GET("/config/sdk-config")
    fun fetchConfig(@Query("version") sdkVersion: String,
                    @Query("appId") appId: String,
                    @Query("deeplinkAppId") deepLinkAppId: String
    )
            : Call<ServerConfigResponseModel>

    /**
     * This absolute URL overrides the base URL; request headers come from the caller on each call.
     */
    @POST("https://sdk-sentry.metrix.ir/api/6/store/?stacktrace.app.packages=ir.metrix")
    fun sendCrashReport(
        @HeaderMap headers: Map<String, String>, @Body body: SentryCrashModel
    )
            : Call<Void>

    /** A parcel of events with its stamps. */
    @POST("/parcel")
    fun sendParcel(@Body parcel: ParcelEvents): Call<ResponseModel>
}
