/*
 * Logs each SDP create and set outcome under a tag that the caller supplies, with failures at
 * error level including their message and successes at info level; the class is open so callers
 * can override single callbacks.
 */
package com.welsalix.data.vas.webrtc

import com.welsalix.data.vas.utlis.LogUtil
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

open class SdpAdapter(private val tag: String) : SdpObserver {

    override fun onCreateFailure(error: String?) {
        LogUtil.e("SdpObserver->$tag->onCreateFailure:$error")
    }

    override fun onCreateSuccess(description: SessionDescription) {
        LogUtil.i("SdpObserver->$tag->onCreateSuccess")
    }

    override fun onSetFailure(error: String?) {
        LogUtil.e("SdpObserver->$tag->onSetFailure:$error")
    }

    override fun onSetSuccess() {
        LogUtil.i("SdpObserver->$tag->onSetSuccess")
    }

}
