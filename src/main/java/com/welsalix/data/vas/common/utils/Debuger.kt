/*
 * Writes debug-level logcat messages under the tag Debuger, unless the caller supplies another
 * tag.
 */
package com.welsalix.data.vas.common.utils

import android.util.Log

object Debuger {

    private const val DEFAULT_TAG = "Debuger"

    fun printfLog(message: String) {
        printfLog(DEFAULT_TAG, message)
    }

    fun printfLog(tag: String, message: String) {
        Log.d(tag, message)
    }
}
