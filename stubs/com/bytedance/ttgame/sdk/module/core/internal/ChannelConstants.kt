// Stand-in for the host SDK's channel constants.
package com.bytedance.ttgame.sdk.module.core.internal

/**
 * The channel's settings.
 */
object ChannelConstants {

    /**
     * The server's base URL: the system property sdk.server.url, read each time it is asked
     * for, or http://localhost:8080/ when it is unset.
     */
    val GSDK_SERVER_URL: String
        get() = System.getProperty("sdk.server.url", "http://localhost:8080/")
}
