/*
 * A bubble-style popup menu with three entries: start chat, add friend and scan. Each tap in
 * onCreate calls the optional OnItemClickListener and then dismisses the popup, so the menu closes
 * even when no listener is set. setGroupVisibility shows or hides the chat entry together with its
 * companion view.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.welsalix.data.vas.R

class AddBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {

    interface OnItemClickListener {
        fun onChatClick()
        fun onAddFriendClick()
        fun onScanClick()
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {

        onItemClickListener = listener

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_add_bubble
    }

    override fun onCreate() {
        super.onCreate()

        // 发起聊天
        findViewById<TextView>(R.id.tv_chat).setOnClickListener {
            onItemClickListener?.onChatClick()
            dismiss()
        }

        // 添加朋友
        findViewById<TextView>(R.id.tv_add_friend).setOnClickListener {
            onItemClickListener?.onAddFriendClick()
            dismiss()
        }

        // 扫一扫
        findViewById<TextView>(R.id.tv_scan).setOnClickListener {
            onItemClickListener?.onScanClick()
            dismiss()
        }
    }

    /**
     * 设置群聊菜单项可见性
     * @param isChatVisible 是否显示发起群聊
     */
    fun setGroupVisibility(isChatVisible: Boolean) {
        findViewById<TextView>(R.id.tv_chat).visibility = if (isChatVisible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.view_tv_chat).visibility = if (isChatVisible) View.VISIBLE else View.GONE
    }
}
