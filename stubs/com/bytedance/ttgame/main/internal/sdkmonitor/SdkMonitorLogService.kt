// Stand-in for the host SDK's monitor service.
package com.bytedance.ttgame.main.internal.sdkmonitor

import org.json.JSONObject

/**
 * Prints each event on one line: its name, then its category, metric and extra objects.
 */
class SdkMonitorLogService : ISdkMonitorLogService {

    override fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        println("monitor: $serviceName $category $metric $extra")
    }
}
