package com.welsalix.data.vas.ui.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.LayoutLoadingDialogBinding

/**
 * A spinner with an optional message, in the LoadingDialog style.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private val binding = LayoutLoadingDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    private fun setMessage(text: String?) {
        binding.loadingMessage.text = text
        binding.loadingMessage.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Shows a loading dialog with textTips and returns it, so the caller can dismiss it.
         * canceledOnTouchOutside null leaves the dialog's default. Returns null when the context
         * is a finishing activity or cannot host a window.
         */
        fun showDialog(
            context: Context,
            textTips: String?,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean?
        ): LoadingDialog? {
            if (context is Activity && (context.isFinishing || context.isDestroyed)) return null
            val dialog = LoadingDialog(context)
            dialog.setMessage(textTips)
            dialog.setCancelable(cancelable)
            canceledOnTouchOutside?.let { dialog.setCanceledOnTouchOutside(it) }
            return try {
                dialog.show()
                dialog
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
                null
            }
        }
    }
}
