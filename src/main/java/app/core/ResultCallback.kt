/*
 * Retrofit callback that passes a successful response's body to callback and logs everything else
 * through LoggerHolder.logger under tags: transport failures with their throwable, error statuses
 * as a NetworkFailureResponseException carrying the HTTP code.
 */
package app.core

import app.config.LoggerHolder
import ir.metrix.internal.utils.common.NetworkFailureResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@UtilsInternal
class ResultCallback(
    private val tags: Array<String>,
    private val callback: (Any) -> Unit
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        LoggerHolder.logger.create {
            setTags(*tags)
            setThrowable(t)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful)
            // A successful response with a null body reaches neither the callback nor the logger.
            response.body()?.let(callback)
        else
            LoggerHolder.logger.create {
                setTags(*tags)
                setThrowable(NetworkFailureResponseException(response.code()))
            }
    }
}
