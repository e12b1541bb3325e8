/*
 * Wraps a translation reply with a status code, a message and an optional TranslateData payload.
 */
package optional.translate

import com.google.gson.annotations.SerializedName

/**
 * 翻译接口响应类。
 */
class TranslateResponse {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String = ""

    @SerializedName("data")
    val data: TranslateData? = null
}
