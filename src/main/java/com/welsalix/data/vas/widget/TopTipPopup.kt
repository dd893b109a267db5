/*
 * Shows an XPopup positioned popup that displays one message in tv_message. Call setMessage before
 * the popup is created, because onCreate copies the stored text only once.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.welsalix.data.vas.R

/**
 * 顶部悬浮提示
 */
class TopTipPopup(context: Context) : PositionPopupView(context) {

    private var message: String = ""

    override fun getImplLayoutId(): Int = R.layout.layout_top_tip_popup

    override fun onCreate() {
        super.onCreate()
        val tvMessage: TextView = findViewById(R.id.tv_message)
        tvMessage.text = message
    }

    fun setMessage(message: String): TopTipPopup {
        this.message = message
        return this
    }
}
