/*
 * Adapts Retrofit's asynchronous Callback to two lambdas. enqueueCall passes only the non-null
 * bodies of successful responses to onSuccess. Error status codes, null bodies and transport
 * failures all go to onFailure. ignoreResult is a do-nothing handler for callers that need no
 * result.
 */
package app.core

import ir.metrix.internal.utils.common.NetworkFailureResponseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@UtilsInternal
fun <T> Call<T>.enqueueCall(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                // let returns Unit, so the elvis runs only for a null body; a 204 reply, whose
                // body Retrofit leaves null, therefore fails with code 204.
                response.body()?.let(onSuccess) ?: onFailure(NetworkFailureResponseException(response.code()))
            } else {
                onFailure(NetworkFailureResponseException(response.code()))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            onFailure(t)
        }
    })
}

@UtilsInternal
val ignoreResult: (Any) -> Unit = { }
