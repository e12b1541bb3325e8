package example

import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.framework.module.spi.SubModuleContext
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.MainInternalService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.main.internal.net.RetrofitService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.main.internal.sdkmonitor.SdkMonitorLogService
import com.bytedance.ttgame.module.translate.Lifecycle
import com.bytedance.ttgame.module.translate.TranslateService
import com.bytedance.ttgame.module.translate.api.DetectTranslateCallback
import com.bytedance.ttgame.module.translate.api.ITranslateService
import com.bytedance.ttgame.module.translate.api.TranslateCallback
import com.bytedance.ttgame.module.translate.api.TranslateModel
import java.util.concurrent.CompletableFuture
import kotlin.system.exitProcess

/**
 * Does the host's part with the stand-ins of stubs/: registers its services, starts the module
 * and registers the module's [ITranslateService].
 */
fun joinModule(currentLanguage: String, monitor: ISdkMonitorLogService) {
    ModuleManager.registerService(IMainInternalService::class.java, MainInternalService(currentLanguage))
    ModuleManager.registerService(IRetrofitService::class.java, RetrofitService())
    ModuleManager.registerService(ISdkMonitorLogService::class.java, monitor)
    Lifecycle().onInit(SubModuleContext())
    ModuleManager.registerService(ITranslateService::class.java, TranslateService())
}

/**
 * Runs one job as a game would: `LANGUAGE translate TEXT...`,
 * `LANGUAGE translate-mime MIMETYPE TEXT...` or `LANGUAGE detect TEXT...`. The server's base URL
 * is the system property sdk.server.url. Exits 0 after onSuccess and 1 after onFail.
 */
fun main(args: Array<String>) {
    joinModule(args[0], SdkMonitorLogService())
    val service = ModuleManager.getService(ITranslateService::class.java)!!
    // The exit status, and the thread that ran the callback: the module reports to the monitor
    // on that thread after the callback returns.
    val outcome = CompletableFuture<Pair<Int, Thread>>()
    fun end(status: Int, lines: List<String>) {
        lines.forEach(::println)
        outcome.complete(status to Thread.currentThread())
    }
    val translateCallback = object : TranslateCallback {
        override fun onSuccess(result: List<TranslateModel>) =
            end(0, listOf("onSuccess") + result.map { "${it.originText} -> ${it.targetText}" })

        override fun onFail(code: Int, message: String) = end(1, listOf("onFail: $code $message"))

        override fun onFail() = end(1, listOf("onFail: network error"))
    }
    val texts = args.drop(if (args[1] == "translate-mime") 3 else 2)
    when (args[1]) {
        "translate" -> service.translate(texts, translateCallback)
        "translate-mime" -> service.translateWithMimeType(texts, args[2], translateCallback)
        "detect" -> service.needTranslate(texts, object : DetectTranslateCallback {
            override fun onSuccess(result: List<Boolean>) =
                end(0, listOf("onSuccess") + texts.zip(result) { text, need -> "$text -> needs translating: $need" })

            override fun onFail(code: Int, message: String) = translateCallback.onFail(code, message)

            override fun onFail() = translateCallback.onFail()
        })
        else -> error("usage: LANGUAGE translate TEXT... | translate-mime MIMETYPE TEXT... | detect TEXT...")
    }
    val (status, thread) = outcome.get()
    if (thread != Thread.currentThread()) {
        thread.join()
    }
    exitProcess(status)
}
