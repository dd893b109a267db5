/*
 * Turns request failures into toast messages after the superclass handler runs. Both error
 * callbacks can end in codeError, while non-numeric throwables map network exception types to one
 * network-error text. Both safeToast overloads share one last-shown time.
 */
package com.welsalix.data.vas.common.net

import android.accounts.NetworkErrorException
import android.content.Context
import androidx.annotation.StringRes
import com.welsalix.data.vas.R
import com.welsalix.data.vas.utlis.toast
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class ResultTipObserver<T>(private val context: Context) : ResultObserver<T>() {

    /**
     * Milliseconds of the last throttled toast; zero lets the first one show at once.
     */
    private var lastToastTime: Long = 0


    private fun safeToast(s: String) {
        val nowTime = System.currentTimeMillis()
        // Skips the toast if either overload showed one less than a second ago.
        if (nowTime - lastToastTime > 1000) {
            context.toast(s)
            lastToastTime = nowTime
        }
    }

    private fun safeToast(@StringRes resId: Int) {
        val nowTime = System.currentTimeMillis()
        // Resource toasts use a two-second window against the same shared time.
        if (nowTime - lastToastTime > 2000) {
            context.toast(resId)
            lastToastTime = nowTime
        }
    }

    /**
     * Only 401 goes through the throttle; an unknown code shows raw, e.g. 500 with message "boom"
     * gives "500 : boom".
     */
    private fun codeError(code: Int, msg: String) {
        when (code) {
            401 ->
                safeToast(R.string.error_401)

            402 ->
                context.toast(R.string.error_402)
            403 -> {
                context.toast(R.string.error_403)
            }
            404 -> {
                context.toast(R.string.error_404)
            }
            422 -> {
                context.toast(R.string.error_422)
            }

            else -> {
                context.toast("$code : $msg")
            }
        }

    }

    private fun isNumeric(str: String?): Boolean {
        if (str == null) {
            return false
        }
        // An empty string passes this loop and returns true.
        for (i in str.length - 1 downTo 0) {
            if (!Character.isDigit(str[i])) {
                return false
            }
        }
        return true
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        val code = e.message?.toIntOrNull()
        // Both checks matter: "" passes isNumeric but fails toIntOrNull, and "99999999999" is all
        // digits yet overflows Int, so it falls to the else branch as text.
        if (isNumeric(e.message) && code != null) {
            codeError(code, (e.cause?.message ?: ""))
        } else {
            try {
                when (e) {
                    is ConnectException -> context.toast(R.string.netError)
                    is TimeoutException -> context.toast(R.string.netError)
                    is NetworkErrorException -> context.toast(R.string.netError)
                    is UnknownHostException -> context.toast(R.string.netError)
                    else -> context.toast(e.message ?: context.getString(R.string.unKnowError))
                }
            } catch (e2: Exception) {
                // A failure while showing the toast is printed, not rethrown.
                e2.printStackTrace()
            }

        }

    }

    override fun onInnerCodeError(code: Int, msg: String) {
        super.onInnerCodeError(code, msg)
        codeError(code, msg)
    }


}
