/*
 * Downloads a file for ChatViewActivity through DownloadManager and mirrors the download's state
 * in the UI. A loading dialog is shown on start. On completion the file is opened through
 * FileSaveUtils in lifecycleAwareScope, and the dialog is dismissed. Failures dismiss the dialog
 * and toast the error text, while progress and pause callbacks do nothing.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.common.net.down.DownloadCallback
import com.welsalix.data.vas.common.net.down.DownloadInfo
import com.welsalix.data.vas.common.net.down.DownloadManager
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.FileSaveUtils
import com.welsalix.data.vas.utlis.toast
import kotlinx.coroutines.launch
import java.io.File

internal fun ChatViewActivity.startFileDown(downloadInfo: DownloadInfo) {
    DownloadManager.getInstance().startDownload(downloadInfo,object:DownloadCallback{
        override fun onStart() {
            // Callbacks may arrive off the main thread, so dialog work is posted through
            // runOnUiThread.
            runOnUiThread{
                showLoading(this@startFileDown,"加载中...")
            }
        }

        override fun onProgress(progress: Int, current: Long, total: Long) {

        }

        override fun onComplete(file: File) {
            // Opening runs in its own coroutine, so it is not ordered against the runOnUiThread
            // block below.
            lifecycleAwareScope.launch {
                FileSaveUtils.openFile(this@startFileDown,file)
            }

            runOnUiThread{
                ExtUtils.logE("DownloadPath---------保存路径："+file.absolutePath)

                dismissLoading()
            }
        }

        // Failure hides the loading dialog and shows errorMsg.
        override fun onFailure(errorMsg: String) {
            runOnUiThread{
                dismissLoading()
                toast(errorMsg)
            }
        }

        override fun onCancel() {
            dismissLoading()
        }

        override fun onPause() {

        }

    })
}
