package com.welsalix.data.vas.utlis

import android.util.Base64

object Base64Util {

    /**
     * Decodes Base64 text to a UTF-8 string. Null gives "", and text that is not valid Base64 is
     * returned as it is.
     */
    fun decodeToString(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return try {
            String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            text
        }
    }
}
