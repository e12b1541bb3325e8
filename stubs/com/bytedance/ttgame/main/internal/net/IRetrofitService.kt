// Stand-in for the host SDK's network service.
package com.bytedance.ttgame.main.internal.net

import com.bytedance.retrofit2.Retrofit

/**
 * Hands out HTTP clients.
 */
interface IRetrofitService {

    /**
     * Returns a client whose requests go to [baseUrl].
     */
    fun createNewRetrofit(baseUrl: String): Retrofit
}
