// Stand-in for the host SDK's network service.
package com.bytedance.ttgame.main.internal.net

import com.bytedance.retrofit2.Retrofit

/**
 * Hands out the stand-in HTTP client.
 */
class RetrofitService : IRetrofitService {

    override fun createNewRetrofit(baseUrl: String) = Retrofit(baseUrl)
}
