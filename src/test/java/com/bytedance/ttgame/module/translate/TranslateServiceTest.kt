package com.bytedance.ttgame.module.translate

import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService
import com.bytedance.ttgame.module.translate.api.DetectTranslateCallback
import com.bytedance.ttgame.module.translate.api.ITranslateService
import com.bytedance.ttgame.module.translate.api.TranslateCallback
import com.bytedance.ttgame.module.translate.api.TranslateModel
import example.joinModule
import org.json.JSONObject
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import translateserver.startServer
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

/**
 * Joins the module as the example does, in the current language en, and runs each job against
 * the stand-in translation server.
 */
class TranslateServiceTest {

    companion object {
        /**
         * Port 0 lets the system pick a free port; the one server serves all tests and is stopped
         * in stop.
         */
        private val server = startServer(0)

        /** The status object and the extra details of each monitor event. */
        private val events = LinkedBlockingQueue<Pair<JSONObject, JSONObject>>()

        private val service get() = ModuleManager.getService(ITranslateService::class.java)!!

        @JvmStatic
        @BeforeAll
        fun join() {
            // The real port is known only after startServer(0) has bound it.
            System.setProperty("sdk.server.url", "http://localhost:${server.address.port}/")
            joinModule("en", object : ISdkMonitorLogService {
                override fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?,
                                          extra: JSONObject?) {
                    // Only the nested extra object is kept. If category, extra or its nested extra
                    // is missing, this throws on the reporting thread, no event is queued, and
                    // assertReported then fails at its poll.
                    events.put(category!! to extra!!.getJSONObject("extra"))
                }
            })
        }

        @JvmStatic
        @AfterAll
        fun stop() = server.stop(0)
    }

    /**
     * Drops events left by an earlier test, such as one that failed before consuming its event.
     */
    @BeforeEach
    fun clearEvents() = events.clear()

    /**
     * What reached the callback of [job]: its (origin, target) pairs or (code, message), or
     * "network error".
     */
    private fun translated(job: (TranslateCallback) -> Unit): Any {
        val outcome = CompletableFuture<Any>()
        job(object : TranslateCallback {
            override fun onSuccess(result: List<TranslateModel>) {
                // Converted to pairs because TranslateModel is a plain class without value
                // equality.
                outcome.complete(result.map { it.originText to it.targetText })
            }

            override fun onFail(code: Int, message: String) {
                outcome.complete(code to message)
            }

            override fun onFail() {
                outcome.complete("network error")
            }
        })
        // Throws TimeoutException when no callback arrives within 10 seconds; only the first
        // completion counts.
        return outcome.get(10, SECONDS)
    }

    /** What reached the callback of [job], as in [translated]. */
    private fun detected(job: (DetectTranslateCallback) -> Unit): Any {
        val outcome = CompletableFuture<Any>()
        job(object : DetectTranslateCallback {
            override fun onSuccess(result: List<Boolean>) {
                outcome.complete(result)
            }

            override fun onFail(code: Int, message: String) {
                outcome.complete(code to message)
            }

            override fun onFail() {
                outcome.complete("network error")
            }
        })
        return outcome.get(10, SECONDS)
    }

    private fun assertReported(status: Int, errorCode: Int? = null, errorMsg: String? = null) {
        // Waits because the event can arrive on the module's thread after the callback; a missing
        // event makes the !! throw.
        val (category, extra) = events.poll(10, SECONDS)!!
        assertEquals(status, category.getInt("status"))
        // opt gives null for an absent key, so a success must report no error_code or error_msg.
        assertEquals(errorCode, extra.opt("error_code"))
        assertEquals(errorMsg, extra.opt("error_msg"))
    }

    @Test
    fun translateGivesEachTextInOrder() {
        assertEquals(listOf("你好" to "[en] 你好", "世界" to "[en] 世界"),
                     translated { service.translate(listOf("你好", "世界"), it) })
        assertReported(0)
    }

    @Test
    fun translateWithMimeTypeKeepsTheHtmlMarkup() {
        // Each run of text between tags is marked separately: in the second text both "早 " and "好"
        // get "[en] ".
        assertEquals(listOf("<b>你好</b>" to "<b>[en] 你好</b>", "<p>早 <i>好</i></p>" to "<p>[en] 早 <i>[en] 好</i></p>"),
                     translated { service.translateWithMimeType(listOf("<b>你好</b>", "<p>早 <i>好</i></p>"), "text/html", it) })
        assertReported(0)
    }

    @Test
    fun needTranslateIsFalseForTextInTheCurrentLanguage() {
        // The server answers true for a text already in en ("hello") and false for Han text ("你好",
        // zh), so the flags that reach the callback are the inverse of the server's.
        assertEquals(listOf(false, true), detected { service.needTranslate(listOf("hello", "你好"), it) })
        assertReported(0)
    }

    @Test
    fun aRefusedRequestFailsWithTheServersCodeAndMessage() {
        // The server refuses text/rtf in an HTTP 200 answer with code 400, which reaches
        // onFail(code, message) and the monitor unchanged.
        assertEquals(400 to "unsupported mime_type: text/rtf",
                     translated { service.translateWithMimeType(listOf("a", "b"), "text/rtf", it) })
        assertReported(1, 400, "unsupported mime_type: text/rtf")
    }

    @Test
    fun anHttpErrorIsANetworkErrorInEachJob() {
        // Requests then go under /none/, which the server answers with HTTP 404.
        System.setProperty("sdk.server.url", "http://localhost:${server.address.port}/none/")
        val broken = TranslateService()
        System.setProperty("sdk.server.url", "http://localhost:${server.address.port}/")

        assertEquals("network error", translated { broken.translate(listOf("a"), it) })
        // A non-2xx answer ends in onFail() and is reported with code -3000.
        assertReported(1, -3000, "network error")
        assertEquals("network error", translated { broken.translateWithMimeType(listOf("a"), "text/plain", it) })
        assertReported(1, -3000, "network error")
        assertEquals("network error", detected { broken.needTranslate(listOf("a"), it) })
        assertReported(1, -3000, "network error")
    }

    @Test
    fun noServerIsANetworkErrorButAnEmptyListSendsNoRequest() {
        // The socket is closed after its free port is read, so nothing listens there and each
        // request fails to connect.
        System.setProperty("sdk.server.url", "http://localhost:${ServerSocket(0).use { it.localPort }}/")
        val offline = TranslateService()
        System.setProperty("sdk.server.url", "http://localhost:${server.address.port}/")

        // An empty success with status 0 even though no server is listening, so an empty list
        // sends no request.
        assertEquals(emptyList<Any>(), translated { offline.translate(emptyList(), it) })
        assertReported(0)
        assertEquals("network error", translated { offline.translate(listOf("a", "b"), it) })
        assertReported(1, -3000, "network error")
    }
}
