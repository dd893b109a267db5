/*
 * Captures each response's body as text, attaches it to the request as a RawResponse tag, and
 * returns a copy whose body is rebuilt from that text so later readers can still consume it.
 */
package com.welsalix.data.vas.common.net

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

//读取原始响应字符串，作为 tag 附加到请求上，并用同一字符串重建响应体
class RawResponseInterceptor : Interceptor {
    data class RawResponse(val json: String)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.body
        /**
         * string() consumes the body stream, which is why the body must be rebuilt below; a
         * missing body yields an empty string.
         */
        val json = body?.string() ?: ""

        return response.newBuilder()
            .request(
                request.newBuilder().tag(RawResponse::class.java, RawResponse(json)).build()
            )
            .body(body?.let {
                // The rebuilt body keeps the original content type; a null body stays null.
                ResponseBody.create(it.contentType(), json)
            }).build()
    }
}
