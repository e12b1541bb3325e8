package com.bytedance.ttgame.module.translate.api

/**
 * 语言检测结果回调。
 */
interface DetectTranslateCallback {

    /**
     * One flag per origin text, in order: true when the text needs translating.
     */
    fun onSuccess(result: List<Boolean>)

    /**
     * The server refused the request with its code and message.
     */
    fun onFail(code: Int, message: String)

    /**
     * The request did not reach the server (network error).
     */
    fun onFail()
}
