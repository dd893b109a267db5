package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

/** A STUN or TURN server of system/config's webrtc settings. */
@Keep
data class IceServer(
    var urls: String? = null,
    var username: String? = null,
    var credential: String? = null
)
