/*
 * Pairs one source string with its translation; missing keys leave empty strings.
 */
package optional.translate

import com.google.gson.annotations.SerializedName

/**
 * 单条文本翻译结果。
 */
class TextPair {
    @SerializedName("originText")
    val originText: String = ""

    @SerializedName("targetText")
    val targetText: String = ""
}
