package optional.translate

import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import org.json.JSONObject

/**
 * SDK 内部监控上报工具类。
 * 上报翻译服务的调用状态与错误信息。
 */
object SdkMonitorReporter {

    /**
     * 上报服务调用状态。
     *
     * @param status 调用状态，1 表示失败
     * @param errorCode 错误码（仅 status=1 时有效）
     * @param errorMsg 错误信息（仅 status=1 时有效）
     */
    fun reportStatus(status: Int, errorCode: Int? = null, errorMsg: String? = null) {
        val statusJson = JSONObject().put("status", status)
        val extraJson = JSONObject()
        // Error details are added only for status 1; otherwise extra stays an empty object.
        if (status == 1) {
            // A null errorCode or errorMsg removes the key instead of storing null.
            extraJson.put("error_code", errorCode)
            extraJson.put("error_msg", errorMsg)
        }
        val gsdkExtra = JSONObject().put("extra", extraJson)
        // Throws NullPointerException if no monitor service is registered.
        val logService = ModuleManager.getService(ISdkMonitorLogService::class.java)!!
        logService.monitorEvent("gsdk_translate_service", statusJson, null, gsdkExtra)
    }
}
