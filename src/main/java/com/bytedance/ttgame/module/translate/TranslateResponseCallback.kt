/*
 * Delivers the reply of a plain translate request to a TranslateCallback as a list of
 * origin/target TranslateModel pairs, then reports a monitor status. The status is 0 on success
 * and 1 with the server's code and message when a body arrives with an error. It is 1 with -3000
 * when no response came back.
 */
package com.bytedance.ttgame.module.translate

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.module.translate.api.TranslateCallback
import com.bytedance.ttgame.module.translate.api.TranslateModel
import optional.translate.SdkMonitorReporter
import optional.translate.TranslateResponse

internal class TranslateResponseCallback(private val callback: TranslateCallback) :
    Callback<TranslateResponse> {

    override fun onResponse(call: Call<TranslateResponse>?,
                            response: SsResponse<TranslateResponse>?) {
        if (response != null && response.isSuccessful && response.body().code == 0) {
            // The list is presized to the array's size and keeps the server's order. An absent
            // data or textPairArray yields an empty success list.
            callback.onSuccess(response.body().data?.textPairArray?.run {
                ArrayList<TranslateModel>(size).apply {
                    for (pair in this@run) {
                        add(TranslateModel(pair.originText, pair.targetText))
                    }
                }
            } ?: emptyList())
            SdkMonitorReporter.reportStatus(0)
        } else if (response?.body() != null) {
            callback.onFail(response.body().code, response.body().message)
            SdkMonitorReporter.reportStatus(1, response.body().code,
                                            response.body().message)
        } else {
            callback.onFail()
            SdkMonitorReporter.reportStatus(1,
                                            -3000,
                                            "network error")
        }
    }

    /**
     * Transport failures ignore the throwable and end like a null response, with a no-argument
     * onFail.
     */
    override fun onFailure(call: Call<TranslateResponse>?, t: Throwable?) {
        callback.onFail()
        SdkMonitorReporter.reportStatus(1,
                                        -3000,
                                        "network error")
    }
}
