/*
 * Groups the app, registration and WebRTC config sections; each is nullable and null when absent.
 */
package com.welsalix.data.vas.model.bean

import androidx.annotation.Keep

@Keep
data class SystemConfigBean(
    var app: App? = null,
    var registration: Registration? = null,
    var webrtc: Webrtc? = null
)
