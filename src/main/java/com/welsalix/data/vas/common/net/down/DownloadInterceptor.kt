/*
 * Rewrites every request to ask only for the bytes from startByte to the end, so a partial
 * download can resume.
 */
package com.welsalix.data.vas.common.net.down

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 断点续传拦截器：请求从 startByte 开始的剩余部分（Range 请求头）
 */
class DownloadInterceptor(private val startByte: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Range", "bytes=$startByte-")
            .build()
        return chain.proceed(request)
    }
}
