package com.welsalix.data.vas.utlis

import android.os.Bundle

object AndroidUtil {

    /**
     * One "key:..., value:..." line per extra, for logging a broadcast's extras. A null bundle
     * gives "null".
     */
    fun printBundle(bundle: Bundle?): String {
        if (bundle == null) return "null"
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundle.get(key)
            sb.append("\nkey:").append(key).append(", value:").append(value)
        }
        return sb.toString()
    }
}
