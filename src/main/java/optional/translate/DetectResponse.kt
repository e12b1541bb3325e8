/*
 * Wraps a language detection reply with a status code, a message and an optional detection
 * payload.
 */
package optional.translate

import com.google.gson.annotations.SerializedName

/**
 * 语言检测接口响应类。
 */
class DetectResponse {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String = ""

    @SerializedName("data")
    val data: DetectData? = null
}
