package com.welsalix.data.vas.utlis

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Shows a short toast; an empty message shows nothing. Safe to call from any thread: off the main
 * thread the toast is posted to it.
 */
fun toast(context: Context, message: String?) {
    if (message.isNullOrEmpty()) return
    val appContext = context.applicationContext ?: context
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    } else {
        mainHandler.post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
    }
}

fun toast(context: Context, @StringRes message: Int) {
    toast(context, context.getString(message))
}

@JvmName("toastOn")
fun Context.toast(message: String?) {
    toast(this, message)
}

@JvmName("toastResOn")
fun Context.toast(@StringRes message: Int) {
    toast(this, message)
}
