// Stand-in for the host SDK's HTTP client.
package com.bytedance.retrofit2

/**
 * One request of a service method, sent when it is enqueued.
 */
interface Call<T> {

    /**
     * Sends the request on a background thread and hands the outcome to [callback].
     */
    fun enqueue(callback: Callback<T>)
}
