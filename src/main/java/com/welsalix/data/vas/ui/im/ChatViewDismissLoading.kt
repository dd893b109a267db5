/*
 * Waits 300 ms in the caller's coroutine, then hides the activity's loading indicator on the main
 * thread.
 */
package com.welsalix.data.vas.ui.im

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 关闭 Loading
 */
suspend fun ChatViewActivity.dismissLoadingAfterDelay() {
    delay(300)
    withContext(Dispatchers.Main) {
        dismissLoading()
    }
}
