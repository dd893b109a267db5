package com.welsalix.data.vas.utlis

import android.content.Context

object DpPxUtils {

    /**
     * Converts dp to pixels with the context's current density, rounded to the nearest pixel.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
