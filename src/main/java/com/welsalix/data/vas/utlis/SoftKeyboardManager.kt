package com.welsalix.data.vas.utlis

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SoftKeyboardManager(private val activity: Activity) {

    /**
     * Hides the soft keyboard shown for the view (or, if the view is detached, for the activity's
     * window).
     */
    fun hideSoftKeyboard(view: View) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val token = view.windowToken ?: activity.window?.decorView?.windowToken ?: return
        inputMethodManager.hideSoftInputFromWindow(token, 0)
    }
}
