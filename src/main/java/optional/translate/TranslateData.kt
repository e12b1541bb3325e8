/*
 * Holds the translated pairs; if the textPairArray key is absent, the list stays empty.
 */
package optional.translate

import com.google.gson.annotations.SerializedName

/**
 * 翻译接口 data 字段，包含翻译结果列表。
 */
class TranslateData {
    @SerializedName("textPairArray")
    val textPairArray: List<TextPair> = emptyList()
}
