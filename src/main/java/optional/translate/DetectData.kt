/*
 * Holds per-text language detection flags parsed from a JSON detect_result array.
 */
package optional.translate

import com.google.gson.annotations.SerializedName

/**
 * 语言检测结果。
 */
class DetectData {
    @SerializedName("detect_result")
    val detectResult: List<Boolean> = emptyList()
}
