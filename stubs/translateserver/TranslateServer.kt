// Stand-in for the translation server: it marks each text with the target language instead of
// translating it, and judges a text's language by its script.
package translateserver

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.lang.Character.UnicodeScript
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The code of every refused request; its message says what is wrong.
 */
private const val REFUSED = 400

/**
 * A run of text outside the tags of an HTML document.
 */
private val HTML_TEXT = Regex("[^<>]+(?=<|$)")

/**
 * Starts the server on the port given as the argument, 8080 when none.
 */
fun main(args: Array<String>) {
    val server = startServer(args.firstOrNull()?.toInt() ?: 8080)
    println("translate server listening on port ${server.address.port}")
}

/**
 * Starts the server on [port] (0 takes a free one) and returns it. Other paths get HTTP 404.
 */
fun startServer(port: Int): HttpServer {
    val server = HttpServer.create(InetSocketAddress(port), 0)
    server.createContext("/") { exchange ->
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }
        val answer = try {
            val data = when (exchange.requestURI.path) {
                "/gsdk/text/translation" -> translation(form, "text/plain")
                "/gsdk/text/v2/translation" -> translation(form, form["mime_type"])
                "/gsdk/text/lang_detect" -> detection(form)
                else -> return@createContext exchange.run { sendResponseHeaders(404, -1); close() }
            }
            JSONObject().put("code", 0).put("message", "success").put("data", data)
        } catch (e: IllegalArgumentException) {
            JSONObject().put("code", REFUSED).put("message", e.message)
        }
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return server
}

private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)

/**
 * data.textPairArray: each text of origin_text with its text marked with target_lang.
 */
private fun translation(form: Map<String, String>, mimeType: String?): JSONObject {
    val texts = stringList(form, "origin_text")
    val lang = targetLang(form)
    val mark = when (mimeType) {
        "text/plain" -> { text: String -> "[$lang] $text" }
        "text/html" -> { html: String ->
            HTML_TEXT.replace(html) { if (it.value.isBlank()) it.value else "[$lang] ${it.value}" }
        }
        else -> throw IllegalArgumentException("unsupported mime_type: $mimeType")
    }
    val pairs = JSONArray()
    texts.forEach { pairs.put(JSONObject().put("originText", it).put("targetText", mark(it))) }
    return JSONObject().put("textPairArray", pairs)
}

/**
 * data.detect_result: for each text of texts, whether it is already in target_lang.
 */
private fun detection(form: Map<String, String>): JSONObject {
    val texts = stringList(form, "texts")
    val lang = targetLang(form)
    return JSONObject().put("detect_result", JSONArray(texts.map { languageOf(it) == lang }))
}

private fun targetLang(form: Map<String, String>): String =
    form["target_lang"].orEmpty().ifEmpty { throw IllegalArgumentException("target_lang is empty") }

private fun stringList(form: Map<String, String>, name: String): List<String> {
    val array = runCatching { JSONArray(form[name]) }.getOrNull()
    val items = array?.let { (0 until it.length()).map(it::opt) }
    require(items != null && items.all { it is String }) { "$name is not a JSON array of strings" }
    return items.map { it as String }
}

/**
 * Kana makes a text ja, else Hangul ko, else Han zh; any other text is en.
 */
private fun languageOf(text: String): String {
    val scripts = text.codePoints().toArray().map(UnicodeScript::of).toSet()
    return when {
        UnicodeScript.HIRAGANA in scripts || UnicodeScript.KATAKANA in scripts -> "ja"
        UnicodeScript.HANGUL in scripts -> "ko"
        UnicodeScript.HAN in scripts -> "zh"
        else -> "en"
    }
}
