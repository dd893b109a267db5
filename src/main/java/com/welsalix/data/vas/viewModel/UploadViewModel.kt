/*
 * Uploads images, videos and generic files to the server as multipart requests, downloads a file
 * to app storage and opens it, and runs image uploads one at a time through a queue. Each upload
 * wraps the file in a part named "file" and passes it to executeRequest, and each has its own
 * LiveData. For queued images, enqueueImageUpload adds the item and processNextUpload takes items
 * one by one, calling imageUploadUri2. The next item starts only when the onComplete callback
 * fires, and the isUploading flag means only one upload runs at once. Failures before any request
 * is sent go to error.
 */
package com.welsalix.data.vas.viewModel

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import ando.file.core.FileOpener
import com.luck.picture.lib.entity.LocalMedia
import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.common.net.ResultObserver
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.bean.Event
import com.welsalix.data.vas.model.bean.ImageUploadModelBean
import com.welsalix.data.vas.model.bean.ReportImage
import com.welsalix.data.vas.model.bean.VideoUploadModelBean
import com.welsalix.data.vas.service.UploadServiceApi
import com.welsalix.data.vas.utlis.ExtUtils.log
import com.welsalix.data.vas.utlis.ExtUtils.logE
import com.welsalix.data.vas.utlis.FileSaveUtils
import com.welsalix.data.vas.utlis.toast
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class UploadViewModel : BaseViewModel()  {

    /**
     * Asks the system for an activity that can view the content URI with any MIME type. If none is
     * found, it shows a toast instead of starting, which avoids ActivityNotFoundException. Any
     * other exception is caught and shown as a toast with its message.
     */
    private fun openFile(context :Context, fileUri :Uri) {
        try {
            var intent = FileOpener.createOpenFileIntent(fileUri, "*/*")

            if (intent.resolveActivity(context.packageManager) != null) {
                ContextCompat.startActivity(context, intent, null)
            } else {
                Toast.makeText(context, "没有找到可以打开该文件的应用", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "打开文件失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Holds uploads waiting to start, in FIFO order, as (file path, uri, media). Items are removed
     * before their upload begins, so the running one is no longer in the queue.
     */
    private val uploadQueue = ArrayDeque<Triple<String, Uri, LocalMedia>>()
    /**
     * True from the moment processNextUpload takes an item until it finds the queue empty. It
     * stops enqueueImageUpload from starting a second chain next to the one that is running.
     */
    private var isUploading = false
    private val _imageUploadUri = MutableLiveData<ReportImage>()
    val imageUploadUri: MutableLiveData<ReportImage> = _imageUploadUri

    /**
     * Walks the queue one item at a time. The completion callback calls this again, so uploads
     * chain one after another instead of running in parallel. For example, with three items
     * queued, A runs, its onComplete starts B, B's starts C, and C's finds the queue empty and
     * clears isUploading.
     */
    private fun processNextUpload() {
        if (uploadQueue.isEmpty()) {
            isUploading = false
            return
        }
        isUploading = true
        logE("UploadDebug发送事件----------processNextUpload1111111")
        val (image, uri, localMedia) = uploadQueue.removeFirst()
        imageUploadUri2(image, uri, localMedia) {
            logE("UploadDebug发送事件----------processNextUpload222222222")

            // If imageUploadUri2 never calls onComplete, the chain stops and isUploading stays
            // true, so later enqueues only add to the queue.
            processNextUpload() // 每次上传完后启动下一个
        }
    }

    /**
     * Media without a realPath is dropped without a log.
     */
    fun enqueueImageUpload(image: String, uri: Uri, localMedia: LocalMedia) {
        val realPath = localMedia.realPath ?: return
        // Only waiting items are compared by realPath. The item being uploaded has already been
        // removed, so the same path can be queued again while it runs.
        val isDuplicate = uploadQueue?.any { it.third.realPath == realPath }

        if (isDuplicate == false) {
            uploadQueue.add(Triple(image, uri, localMedia))
        } else {
            logE("UploadDebug：重复任务被过滤，realPath=$realPath")
            return
        }


        // Starts a chain only if none is running. Otherwise the running chain will reach the new
        // item.
        if (!isUploading) {
            processNextUpload()
        }
    }

    //可重写修改接口服务层
    var apiService = RetrofitFactory.createService(UploadServiceApi::class.java)
    /**
     * _error refers to this same LiveData object, so writes through either name reach the same
     * observers.
     */
    var error = MutableLiveData<String>()
    private val _error = error
    /**
     * _imageUpload is the same object as this public field.
     */
    var imageUpload = MutableLiveData<ImageUploadModelBean>()
    private val _imageUpload = imageUpload
    private val _imageUploadUri2 = MutableLiveData<Event<ReportImage>>()
    val imageUploadUri2 :MutableLiveData<Event<ReportImage>> = _imageUploadUri2
    private val _videoUpload = MutableLiveData<VideoUploadModelBean>()
    val videoUpload : MutableLiveData<VideoUploadModelBean> = _videoUpload
    private val _fileUploadMode = MutableLiveData<Any>()
    val fileUploadMode : MutableLiveData<Any> = _fileUploadMode
    private val _fileUploadFileMode = MutableLiveData<Any>()
    val fileUploadFileMode : MutableLiveData<Any> = _fileUploadFileMode
    private val _fileDown = MutableLiveData<ResponseBody>()
    val fileDown : MutableLiveData<ResponseBody> = _fileDown

    fun videoUpload(image: String,isShowLoading :Boolean = true) {
        val file = File(image)
        if (file.exists()) {
            val requestFile = file.asRequestBody(
                "video/*".toMediaTypeOrNull()
            )
            val imagePart =
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestFile
                )
            executeRequest(isShowLoading, {apiService.videoUploadMode(imagePart)},{
                _videoUpload.value = it
            })
        } else {
            error.value = "文件不存在"
        }
    }

    //下载文件
    fun fileDown(fileUrl : String,isShowLoading :Boolean = true,context: Context) {
        // isShowLoading is not used on this path, because the call goes through
        // RetrofitFactory.executeResult, not executeRequest.
        val call = apiService.downloadFile(fileUrl)
        RetrofitFactory.executeResult(call, object : ResultObserver<ResponseBody>(){
            override fun onSuccess(response: ResponseBody?) {
                if (response == null) {
                    _error.value = "下载内容为空"
                    toast(context,"下载内容为空")
                    return
                }

                try {
                    // 获取文件名
                    val fileName = fileUrl.substringAfterLast("/")


                                          // 创建下载文件
                    val downloadDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app_downloads")
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs()
                    }

                    val downloadFile = File(downloadDir, fileName)

                    // Copies the body to disk in 4096-byte chunks until read returns -1. The
                    // nested use blocks close both streams, even when a write throws.
                    response.byteStream().use { inputStream ->
                    FileOutputStream(downloadFile).use { outputStream ->
                    val buffer = ByteArray(4096)
                    var read: Int

                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }

                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                    }
                    }

                    // The body's stream has already been read to the end by the copy above.
                    _fileDown.value = response

                    // 通知用户下载完成
                    toast(context,"文件下载成功：${downloadFile.absolutePath}")

                    // 打开文件
                      val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", downloadFile)
                      // getUriForFile throws if no FileProvider is registered with the authority
                      // "<package>.fileprovider" covering this directory. The catch below then
                      // reports a save failure, even though the file was written.
                      openFile(context, uri)


                } catch (e: Exception) {
                    e.printStackTrace()
                    _error.value = "文件保存失败：${e.message}"
                    toast(context,"文件保存失败")
                }




            }

            // A network error gets a fixed message. Any other failure includes the exception
            // message.
            override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                val errorMsg = when {
                    isNetworkError -> "网络错误，请检查网络连接"
                    else -> "下载失败：${e.message}"
                }
                _error.value = errorMsg
                toast(context,errorMsg)
                e.printStackTrace()
            }
        })
    }

    /**
     * Copies or resolves the Uri to a File through FileSaveUtils. Both a null result and a file
     * that does not exist set error.
     */
    fun fileUploadFileMode(context : Context,fileUri : Uri, isShowLoading :Boolean = true) {
        val file = FileSaveUtils.uriToFile(context, fileUri)
        if (file != null && file.exists()) {
            val requestFile = file.asRequestBody(
                "*/*".toMediaTypeOrNull()
            )
            val imagePart =
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestFile
                )

            executeRequest(isShowLoading, {apiService.fileUploadMode(imagePart)},{
                // This calls the same endpoint as fileUploadMode but publishes to a separate
                // LiveData, so the two callers' observers do not see each other's results.
                _fileUploadFileMode.value = it
            })
        } else {
            error.value = "文件不存在"
        }
    }


    fun fileUploadMode(file : String, isShowLoading :Boolean = true) {
        // This local shadows the String parameter of the same name.
        val file = File(file)
        if (file.exists()) {
            val requestFile = file.asRequestBody(
                "*/*".toMediaTypeOrNull()
            )
            val imagePart =
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestFile
                )

            executeRequest(isShowLoading, {apiService.fileUploadMode(imagePart)},{
                _fileUploadMode.value = it
            })
        } else {
            error.value = "文件不存在"
        }
    }

    fun imageUpload(image: String, isShowLoading :Boolean = true) {
        val file = File(image)
        if (file.exists()) {
            val requestFile = file.asRequestBody(
                "image/*".toMediaTypeOrNull()
            )
            val imagePart =
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestFile
                )
            executeRequest(isShowLoading, {apiService.imageUploadMode(imagePart)},{
                _imageUpload.value = it
            })
        } else {
            error.value = "图片文件不存在"
        }
    }

    /**
     * Calls onComplete on the success lambda, the other lambda and the missing-file branch, so a
     * caller can chain uploads on it. postValue lets the result be set from any thread, but
     * observers receive it later on the main thread.
     */
    fun imageUploadUri(image: String, uri: Uri, localMedia: LocalMedia, isShowLoading :Boolean = true, onComplete: () -> Unit) {
        val file = File(image)
        if (file.exists()) {
            val requestFile = file.asRequestBody(
                "image/*".toMediaTypeOrNull()
            )
            val imagePart =
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestFile
                )
            executeRequest(isShowLoading, {apiService.imageUploadMode(imagePart)},{
                logE("response.code----------executeRequest")

                logE("response.code----------onSuccess")
                // Pairs the server response with the original media and uri so the observer can
                // tell which picked image it belongs to.
                _imageUploadUri.postValue(ReportImage(localMedia, uri, it))

                onComplete()
            },{
                logE("response.code----------codeError")

                onComplete()
            })
        } else {
            error.value = "图片文件不存在"
            onComplete()
        }
    }


    /**
     * Used by the upload queue. The result is wrapped in an Event so observers can tell a result
     * they have already handled from a new one.
     */
    fun imageUploadUri2(image: String, uri: Uri, localMedia: LocalMedia, isShowLoading :Boolean = true, onComplete: () -> Unit) {
        val file = File(image)
        if (file.exists()) {
            val requestFile = file.asRequestBody(
                "image/*".toMediaTypeOrNull()
            )
            val imagePart =
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestFile
                )
            logE("UploadDebug发送事件----------imageUploadUri2")
            executeRequest(isShowLoading, {apiService.imageUploadMode(imagePart)},{
                logE("UploadDebug发送事件----------executeRequest")
                logE("UploadDebug发送事件----------onSuccess")
                val event = Event(ReportImage(localMedia, uri, it))
                // Sets the value directly, so this lambda has to run on the main thread. The value
                // is set before onComplete, so observers see it before the next queued upload
                // starts.
                _imageUploadUri2.value = event

                // peekContent reads the wrapped ReportImage for logging without changing the
                // Event.
                val imageURL = event.peekContent().uploadModel?.thumbUrl
                log("UploadDebug发送事件: " + imageURL)
                onComplete()
            },{
                logE("response.code----------codeError")
                // Releases the queue on this path too, so one failed image does not block the
                // rest.
                onComplete()
                logE("UploadDebug发送事件----------codeError")

            })
        } else {
            error.value = "图片文件不存在"
            // A missing file still calls onComplete, so processNextUpload moves on to the next
            // item.
            onComplete()
        }
    }




}
