package com.bytedance.ttgame.module.translate.api

/**
 * 翻译服务接口：翻译文本与检测文本是否需要翻译。
 */
interface ITranslateService {

    /**
     * Translates the texts into the user's current language.
     */
    fun translate(originTexts: List<String>, callback: TranslateCallback)

    /**
     * Translates the texts of the given mime type into the user's current language.
     */
    fun translateWithMimeType(originTexts: List<String>, mimeType: String, callback: TranslateCallback)

    /**
     * Tells, for each text, whether it needs translating into the user's current language.
     */
    fun needTranslate(originTexts: List<String>, callback: DetectTranslateCallback)
}
