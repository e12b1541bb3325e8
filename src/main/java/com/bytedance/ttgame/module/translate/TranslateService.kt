/*
 * Sends lists of texts to the server through a Retrofit API built once at construction, targeting
 * the current language from IMainInternalService. Translation, MIME-typed translation and
 * detection share one shape. Each short-circuits an empty list with an immediate success,
 * serializes the texts into one JSON array string, then enqueues the request. A response callback
 * converts the reply and calls the caller back asynchronously.
 */
package com.bytedance.ttgame.module.translate

import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.translate.api.DetectTranslateCallback
import com.bytedance.ttgame.module.translate.api.ITranslateService
import com.bytedance.ttgame.module.translate.api.TranslateCallback
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants
import optional.translate.SdkMonitorReporter
import optional.translate.TranslateApi
import org.json.JSONArray

class TranslateService : ITranslateService {
    private val translateAPI: TranslateApi

    /**
     * The Retrofit client is built once per instance; the IRetrofitService must already be
     * registered, or `!!` throws.
     */
    init {
        translateAPI =
            ModuleManager.getService(IRetrofitService::class.java)!!.createNewRetrofit(
                ChannelConstants.GSDK_SERVER_URL).create(
                TranslateApi::class.java)
    }

    override fun translate(originTexts: List<String>, callback: TranslateCallback) {
        // An empty input never reaches the network. The callback gets an empty list synchronously
        // on the calling thread, and a success status is still reported.
        if (originTexts.isEmpty()) {
            callback.onSuccess(emptyList())
            SdkMonitorReporter.reportStatus(0)
            return
        }
        // All texts go as one JSON array string in one request.
        val jsonArray = JSONArray(originTexts)
        // The language is read on every call, so a language change applies from the next request.
        // If IMainInternalService is missing, `!!` throws.
        val lang = ModuleManager.getService(IMainInternalService::class.java)!!.currentLanguage
        translateAPI.translate(jsonArray.toString(), targetLang = lang).enqueue(TranslateResponseCallback(callback))
    }

    override fun translateWithMimeType(originTexts: List<String>,
                                       mimeType: String,
                                       callback: TranslateCallback) {
        if (originTexts.isEmpty()) {
            callback.onSuccess(emptyList())
            SdkMonitorReporter.reportStatus(0)
            return
        }
        val jsonArray = JSONArray(originTexts)
        val lang = ModuleManager.getService(IMainInternalService::class.java)!!.currentLanguage
        translateAPI.translateWithMimeType(jsonArray.toString(), targetLang = lang, mimeType = mimeType).enqueue(
            TranslateMimeTypeResponseCallback(callback))
    }

    /**
     * Returns one boolean per text through the detect endpoint. The flags reach the caller
     * inverted by DetectTranslateResponseCallback.
     */
    override fun needTranslate(originTexts: List<String>, callback: DetectTranslateCallback) {
        if (originTexts.isEmpty()) {
            callback.onSuccess(emptyList())
            SdkMonitorReporter.reportStatus(0)
            return
        }
        val jsonArray = JSONArray(originTexts)
        val lang = ModuleManager.getService(IMainInternalService::class.java)!!.currentLanguage
        // Here the language is passed as the positional second argument instead of the named
        // targetLang used by the other two requests.
        translateAPI.detectLanguage(jsonArray.toString(), lang).enqueue(
            DetectTranslateResponseCallback(callback))
    }
}
