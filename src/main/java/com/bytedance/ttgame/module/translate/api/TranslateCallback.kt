package com.bytedance.ttgame.module.translate.api

/**
 * 翻译结果回调。
 */
interface TranslateCallback {

    /**
     * One model per origin text, in the order of the request.
     */
    fun onSuccess(result: List<TranslateModel>)

    /**
     * The server refused the request with its code and message.
     */
    fun onFail(code: Int, message: String)

    /**
     * The request did not reach the server (network error).
     */
    fun onFail()
}
