// Stand-in for the host SDK's main service.
package com.bytedance.ttgame.main.internal

/**
 * The host's facts about the user.
 */
interface IMainInternalService {

    /**
     * The user's current language, such as "en" or "zh".
     */
    val currentLanguage: String
}
