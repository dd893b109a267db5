/*
 * Routes the wrapped body's bytes through a counting source that reports progress after each read.
 * Type and length come from the wrapped body.
 */
package com.welsalix.data.vas.common.net.down

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * 包装响应体：读取时通过 callback.onProgress 报告进度（百分比、已读字节、本次响应总字节）
 */
class DownloadResponseBody(
    private val responseBody: ResponseBody,
    private val callback: DownloadCallback
) : ResponseBody() {

    /**
     * Created lazily once, so every source() call shares one stream and one running byte count.
     */
    private val bufferedSource: BufferedSource by lazy {
        object : ForwardingSource(responseBody.source()) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead != -1L) {
                    totalBytesRead += bytesRead
                    // Example: 250 of 1000 bytes gives 250 * 100 / 1000 = 25. Multiplying first
                    // keeps the integer division from yielding 0.
                    val total = contentLength()
                    // An unknown length (-1) reports 0 percent.
                    val progress = if (total > 0) (totalBytesRead * 100 / total).toInt() else 0
                    callback.onProgress(progress, totalBytesRead, total)
                }
                return bytesRead
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = bufferedSource
}
