// Stand-in for the host SDK's monitor service.
package com.bytedance.ttgame.main.internal.sdkmonitor

import org.json.JSONObject

/**
 * Takes the events that modules report to the host's monitor.
 */
interface ISdkMonitorLogService {

    fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?)
}
