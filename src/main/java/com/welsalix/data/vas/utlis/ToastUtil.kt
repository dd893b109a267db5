/*
 * Forwards the context and message unchanged to toast, behind one object entry point.
 */
package com.welsalix.data.vas.utlis

import android.content.Context

object ToastUtil {

    fun show(context: Context, message: String) {
        toast(context, message)
    }
}
