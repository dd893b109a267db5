package com.welsalix.data.vas.utlis

import android.content.Context

object ScreenUtils {

    /**
     * The width of the display in pixels.
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
