package com.welsalix.data.vas.net.okWs

/**
 * Classifies a MessageType code (MessageType.value as an Int) by the range it falls in.
 */
object MessageTypeUtil {
    // Chat content: text, image, file, audio, video, user and group cards, group notice (0-9)
    fun isNormal(type: Int): Boolean = type in 0..9

    // Time and text tips (20-29)
    fun isTip(type: Int): Boolean = type in 20..29

    // Voice and video call records (40-49)
    fun isAction(type: Int): Boolean = type in 40..49

    // One-to-one call signalling (100-199); group call signalling starts at 200
    fun isRtcPrivate(type: Int): Boolean = type in 100..199

    // Friend requests (70-79) and group join requests (94-96)
    fun isRequest(type: Int): Boolean = type in 70..79 || type in 94..96
}
