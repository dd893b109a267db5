/*
 * Holds a mutable list of IceServer entries and a maxChannel count; both are nullable and null by
 * default.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class Webrtc(
    var iceServers: MutableList<IceServer>? = null,
    var maxChannel: Int? = null,
)
