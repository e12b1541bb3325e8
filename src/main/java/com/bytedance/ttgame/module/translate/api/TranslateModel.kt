package com.bytedance.ttgame.module.translate.api

/**
 * 单条翻译结果：原文与译文。
 */
class TranslateModel(val originText: String, val targetText: String)
