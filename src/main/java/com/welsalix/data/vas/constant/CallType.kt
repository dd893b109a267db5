package com.welsalix.data.vas.constant

/**
 * Exact match on a single value, so a receiver can satisfy at most one of isAudio and isVideo.
 */
fun CallType.isAudio(): Boolean {
    return this == CallType.Audio
}

fun CallType.isVideo(): Boolean {
    return this == CallType.Video
}
