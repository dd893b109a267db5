/*
 * Runs file downloads by URL through Retrofit, writes the response body to disk on the IO
 * dispatcher and reports start, progress, completion, failure, pause and cancel through a
 * DownloadCallback. The downloadCalls map is the shared state: startDownload registers a call, the
 * response and failure paths remove it, and pause, cancel and destroy cancel and remove it. The
 * write loop polls that map, so removing or cancelling an entry stops writing. Resuming starts
 * from the existing file's length and appends only when the server answers 206.
 */
package com.welsalix.data.vas.common.net.down

import android.os.Handler
import android.os.Looper
import com.welsalix.data.vas.common.config.AppConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 全局下载管理器（单例）：支持开始、暂停、取消下载
 */
class DownloadManager private constructor() : CoroutineScope {
    // 协程作用域
    private val job = Job()
    /**
     * Combines the manager's Job with the Main dispatcher, so a plain launch runs on the main
     * thread, and job.cancel() in destroy stops every coroutine started from this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Shared base client with 15-second timeouts. Resumed downloads derive their own client from
     * it through newBuilder, which keeps the same settings.
     */
    private val defaultOkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()
    private val defaultRetrofit = Retrofit.Builder()
        .baseUrl(AppConfig.BASE_HOST)
        .client(defaultOkHttpClient)
        .build()

    private val mainHandler = Handler(Looper.getMainLooper())

    // 下载任务映射：Key=下载地址，Value=下载请求
    private val downloadCalls = ConcurrentHashMap<String, Call<ResponseBody>>()

    companion object {
        @Volatile
        private var instance: DownloadManager? = null
        // Double-checked locking: @Volatile makes the assignment visible to other threads, and the
        // second null check inside synchronized stops two threads from each building a manager.
        fun getInstance(): DownloadManager = instance ?: synchronized(this) {
            instance ?: DownloadManager().also { instance = it }
        }
    }

    /**
     * 开始/恢复下载
     * @param downloadInfo 下载信息
     * @param callback 下载回调
     */
    fun startDownload(downloadInfo: DownloadInfo, callback: DownloadCallback) {
        // 若任务已存在，直接返回（避免重复下载）
        if (downloadCalls.containsKey(downloadInfo.url)) {
            // Only a registered call that is not cancelled blocks a restart. A cancelled leftover
            // falls through and is replaced below.
            val existingCall = downloadCalls[downloadInfo.url]
            if (existingCall != null && !existingCall.isCanceled) {
                return
            }
        }

        // 处理断点续传：以本地已有文件大小作为起始位置
        var startByte = 0L
        val targetFile = File(downloadInfo.savePath, downloadInfo.fileName)
        // Resuming needs all three conditions. For example, with breakpoint support and a
        // 1000-byte file, startByte becomes 1000. A missing or empty file leaves startByte at 0.
        if (downloadInfo.isSupportBreakpoint && targetFile.exists() && targetFile.length() > 0) {
            startByte = targetFile.length()
            downloadInfo.downloadedSize = startByte
        }

        // 配置 OkHttpClient（支持断点续传的 Range 请求头）
        val okHttpClient = if (startByte > 0) {
            // The interceptor is added only when resuming, so fresh downloads reuse the shared
            // client unchanged.
            defaultOkHttpClient.newBuilder()
                .addInterceptor(DownloadInterceptor(startByte))
                .build()
        } else {
            defaultOkHttpClient
        }

        // 配置 Retrofit（绑定自定义 OkHttpClient）
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.BASE_HOST)
            .client(okHttpClient)
            .build()

        // 发起下载请求
        val service = retrofit.create(DownloadService::class.java)
        val downloadCall = service.downloadFile(downloadInfo.url)
        // Registered before enqueue, so a duplicate start, a pause, a cancel and the write loop's
        // cancel check can all see this call.
        downloadCalls[downloadInfo.url] = downloadCall

        // 启动下载
        callback.onStart()
        downloadCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody?>
            ) {
                val responseBody = response.body()
                // An error code or a missing body unregisters the URL without touching the file.
                if (!response.isSuccessful || responseBody == null) {
                    callback.onFailure("下载失败，错误码：${response.code()}")
                    downloadCalls.remove(downloadInfo.url)
                    return
                }
                // 仅当服务器返回 206（部分内容）时才续传，否则从头覆盖写入
                val resumeOffset = if (response.code() == 206) startByte else 0L

                // 包装响应体（监听进度）
                val downloadResponseBody = DownloadResponseBody(responseBody, object : DownloadCallback {
                    override fun onStart() {}
                    // Shifts the wrapper's sizes by the resumed offset. For example, with 1000
                    // bytes on disk and a 206 response reporting 200 of 500, the callback receives
                    // 1200 of 1500.
                    override fun onProgress(
                        progress: Int,
                        downloadedSize: Long,
                        totalSize: Long
                    ) {
                        // 加上已下载的大小，避免断点续传进度错误
                        callback.onProgress(
                            progress,
                            downloadedSize + resumeOffset,
                            totalSize + resumeOffset
                        )
                    }

                    override fun onFailure(errorMsg: String) {}
                    override fun onComplete(file: File) {}
                    override fun onCancel() {}
                    override fun onPause() {}
                })

                // 子线程写入文件（避免主线程阻塞）
                launch(Dispatchers.IO) {
                    // Appends only when the server returned 206. Any other success code gives an
                    // offset of 0, so the file is overwritten from the start.
                    val isSuccess = writeFile(
                        downloadResponseBody,
                        targetFile,
                        downloadInfo.url,
                        resumeOffset > 0
                    )
                    // Callbacks and unregistering happen on the main thread. The URL is removed
                    // after both success and failure.
                    withContext(Dispatchers.Main) {
                        if (isSuccess) {
                            callback.onComplete(targetFile)
                        } else {
                            callback.onFailure("文件写入失败")
                        }
                        downloadCalls.remove(downloadInfo.url)
                    }
                }
            }

            // Reached on network errors and also when the call is cancelled. The URL is
            // unregistered either way.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                callback.onFailure(t.message ?: "下载失败")
                downloadCalls.remove(downloadInfo.url)
            }
        })
    }

    /**
     * 暂停下载（取消请求，保留已下载文件）
     */
    fun pauseDownload(url: String, callback: DownloadCallback) {
        // Acts only on a registered call that is not yet cancelled. Removing it makes
        // isDownloadCanceled return true, which stops the write loop. The partial file stays on
        // disk, so the next start can resume from its length.
        launch {
            val downloadCall = downloadCalls[url]
            if (downloadCall != null && !downloadCall.isCanceled) {
                downloadCall.cancel()
                downloadCalls.remove(url)
                callback.onPause()
            }
        }
    }

    /**
     * 取消下载（取消请求，按需删除已下载文件）
     */
    fun cancelDownload(url: String, callback: DownloadCallback, deleteFile: Boolean = false, filePath: String? = null) {
        launch {
            val downloadCall = downloadCalls[url]
            if (downloadCall != null && !downloadCall.isCanceled) {
                downloadCall.cancel()
                downloadCalls.remove(url)
                // 删除已下载文件
                if (deleteFile && filePath != null) {
                    // The file is deleted on the IO dispatcher. Back on the main thread, onCancel
                    // runs whether or not a file was deleted.
                    withContext(Dispatchers.IO) {
                        val file = File(filePath)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
                callback.onCancel()
            }
        }
    }

    /**
     * 子线程写入文件（挂起函数，适配协程）
     */
    private suspend fun writeFile(
        body: DownloadResponseBody,
        file: File,
        url: String,
        isBreakpoint: Boolean
    ): Boolean = withContext(Dispatchers.IO) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = body.byteStream()
            // 确保父目录存在
            file.parentFile?.let { if (!it.exists()) it.mkdirs() }
            // 追加模式（断点续传）/覆盖模式（新下载）
            outputStream = FileOutputStream(file, isBreakpoint)
            // Copies in 4096-byte chunks and checks for cancellation before writing each chunk.
            val buffer = ByteArray(4096)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                // 检查是否取消下载
                if (isDownloadCanceled(url)) {
                    // A cancelled write returns false, so startDownload reports a write failure.
                    // Bytes already written stay in the file.
                    return@withContext false
                }
                outputStream.write(buffer, 0, len)
            }
            outputStream.flush()
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            // Both streams are closed on every exit path, including the early return on
            // cancellation.
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * 检查下载是否被取消
     */
    private fun isDownloadCanceled(url: String): Boolean {
        // A missing entry counts as cancelled, so pause, cancel or destroy removing the URL ends
        // the loop.
        return downloadCalls[url]?.isCanceled ?: true
    }

    /**
     * 销毁下载管理器
     */
    fun destroy() {
        // Cancels every call, clears the map, cancels the scope's coroutines and resets the
        // singleton, so the next getInstance builds a new manager.
        downloadCalls.values.forEach { it.cancel() }
        downloadCalls.clear()
        job.cancel()
        instance = null
    }
}
