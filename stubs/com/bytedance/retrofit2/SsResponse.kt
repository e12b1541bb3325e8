// Stand-in for the host SDK's HTTP client.
package com.bytedance.retrofit2

/**
 * A server's answer: whether its status was 2xx, and its body parsed into [T], or null
 * when the status was not 2xx.
 */
class SsResponse<T>(val isSuccessful: Boolean, private val body: T) {

    fun body(): T = body
}
