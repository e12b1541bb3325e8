/*
 * Declares three form-encoded POST calls, each returning a Retrofit Call that the caller must run
 * with execute or enqueue.
 */
package optional.translate

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.Field
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.POST

/**
 * HTTP 请求定义，使用 @FormUrlEncoded 的 Call-based 调用。
 * translate 与 translateWithMimeType 用于文本翻译，detectLanguage 用于语言检测。
 */
interface TranslateApi {

    /**
     * Callers may leave out originLang, which then defaults to an empty string.
     */
    @FormUrlEncoded
    @POST("gsdk/text/translation")
    fun translate(
        @Field("origin_text") originText: String,
        @Field("origin_lang") originLang: String = "",
        @Field("target_lang") targetLang: String
    ): Call<TranslateResponse>

    /**
     * Takes the same fields as translate plus mime_type, posts to the v2 path, and decodes into
     * the same TranslateResponse.
     */
    @FormUrlEncoded
    @POST("gsdk/text/v2/translation")
    fun translateWithMimeType(
        @Field("origin_text") originText: String,
        @Field("origin_lang") originLang: String = "",
        @Field("target_lang") targetLang: String,
        @Field("mime_type") mimeType: String
    ): Call<TranslateResponse>

    /**
     * All texts go in one texts field as a single string, and the reply decodes into
     * DetectResponse.
     */
    @FormUrlEncoded
    @POST("gsdk/text/lang_detect")
    fun detectLanguage(
        @Field("texts") texts: String,
        @Field("target_lang") targetLang: String
    ): Call<DetectResponse>
}
