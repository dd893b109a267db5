package com.welsalix.data.vas.common.utils

import android.content.Context
import android.content.res.Resources

/**
 * The app's versionName, e.g. "1.2.0", or "" when it cannot be read.
 */
fun getVersionName(context: Context): String {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Converts a pixel value to dp with the display density, rounded to the nearest whole number.
 */
fun getPx2dp(px: Float): Int {
    return (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
