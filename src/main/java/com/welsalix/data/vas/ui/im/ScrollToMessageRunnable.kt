/*
 * Runnable that resets the activity's messageId to -1, then calls scrollToMessage.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.utlis.ExtUtils

class ScrollToMessageRunnable(private val activity: ChatViewActivity) : Runnable {
    override fun run() {
        ExtUtils.logE("scrollToPosition---------44444444-")
        activity.messageId =-1
        activity.scrollToMessage()
    }


}
