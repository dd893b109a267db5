/*
 * Holds one WebRTC ICE candidate: its candidate line, media line index (defaults to 0) and media
 * id.
 */
package com.welsalix.data.vas.model.im

data class WebrtcPrivateCandidateBean(
    var candidate:String?=null,
    var sdpMLineIndex:Int? = 0,
    var sdpMid:String? = null
)
