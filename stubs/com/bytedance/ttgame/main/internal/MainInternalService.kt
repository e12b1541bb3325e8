// Stand-in for the host SDK's main service.
package com.bytedance.ttgame.main.internal

/**
 * Answers the current language that the start was given.
 */
class MainInternalService(override val currentLanguage: String) : IMainInternalService
