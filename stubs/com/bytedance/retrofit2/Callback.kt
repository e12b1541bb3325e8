// Stand-in for the host SDK's HTTP client.
package com.bytedance.retrofit2

/**
 * Receives the outcome of an enqueued [Call].
 */
interface Callback<T> {

    /**
     * The server answered; [response] carries its status and parsed body.
     */
    fun onResponse(call: Call<T>?, response: SsResponse<T>?)

    /**
     * The request did not reach the server, or its answer could not be read.
     */
    fun onFailure(call: Call<T>?, t: Throwable?)
}
