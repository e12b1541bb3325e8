/*
 * Turns a language-detection reply into one boolean per text for a DetectTranslateCallback, then
 * reports a monitor status. A body with code 0 counts as success. Any other body goes to onFail
 * with its own code and message, including a body on an unsuccessful response.
 */
package com.bytedance.ttgame.module.translate

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.module.translate.api.DetectTranslateCallback
import optional.translate.DetectResponse
import optional.translate.SdkMonitorReporter

internal class DetectTranslateResponseCallback(private val callback: DetectTranslateCallback) :
    Callback<DetectResponse> {

    override fun onResponse(call: Call<DetectResponse>?, response: SsResponse<DetectResponse>?) {
        if (response != null && response.isSuccessful && response.body().code == 0) {
            // A missing data or detectResult gives an empty list rather than a failure. Each flag
            // is inverted, so a server result of [true, false] reaches the caller as [false,
            // true].
            callback.onSuccess(response.body().data?.detectResult?.run {
                ArrayList<Boolean>(size).apply {
                    for (result in this@run) {
                        // 对服务端返回的结果取反
                        add(!result)
                    }
                }
            } ?: emptyList())
            SdkMonitorReporter.reportStatus(0)
        } else if (response?.body() != null) {
            callback.onFail(response.body().code, response.body().message)
            SdkMonitorReporter.reportStatus(1, response.body().code,
                                            response.body().message)
        } else {
            // A null response ends here and is handled exactly like a transport failure in
            // onFailure: a bare onFail and status 1 with -3000 and "network error".
            callback.onFail()
            SdkMonitorReporter.reportStatus(1,
                                            -3000,
                                            "network error")
        }
    }

    override fun onFailure(call: Call<DetectResponse>?, t: Throwable?) {
        callback.onFail()
        SdkMonitorReporter.reportStatus(1,
                                        -3000,
                                        "network error")
    }
}
