// Stand-in for the host SDK's HTTP client.
package com.bytedance.retrofit2

import com.bytedance.retrofit2.http.Field
import com.bytedance.retrofit2.http.POST
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Builds service interfaces whose methods carry @POST and @Field: each call posts its
 * arguments, form-url-encoded in UTF-8, to [baseUrl] + the @POST path, and reads the JSON
 * answer with Gson into the type argument of the method's Call.
 */
class Retrofit(private val baseUrl: String) {

    private val gson = Gson()

    fun <T> create(service: Class<T>): T = service.cast(
        Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            val url = baseUrl + method.getAnnotation(POST::class.java).value
            // This stub never checks for @FormUrlEncoded and sends a null argument as the text
            // "null". Retrofit rejects a @Field parameter on a method without @FormUrlEncoded, and
            // leaves out null fields.
            val form = method.parameterAnnotations.indices.joinToString("&") { i ->
                val name = method.parameterAnnotations[i].filterIsInstance<Field>().single().value
                URLEncoder.encode(name, Charsets.UTF_8) + "=" + URLEncoder.encode(args[i].toString(), Charsets.UTF_8)
            }
            val bodyType = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
            object : Call<Any?> {
                override fun enqueue(callback: Callback<Any?>) {
                    thread {
                        val response = try {
                            post(url, form, bodyType)
                        } catch (e: Exception) {
                            callback.onFailure(this, e)
                            return@thread
                        }
                        callback.onResponse(this, response)
                    }
                }
            }
        })

    private fun post(url: String, form: String, bodyType: Type): SsResponse<Any?> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
        connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
        val successful = connection.responseCode in 200..299
        val body = if (successful) connection.inputStream.reader(Charsets.UTF_8).use { gson.fromJson<Any?>(it, bodyType) } else null
        return SsResponse(successful, body)
    }
}
