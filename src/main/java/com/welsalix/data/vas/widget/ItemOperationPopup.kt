/*
 * Shows a small menu attached to an anchor view, with delete and pin-to-top actions, and reports
 * taps through a single OnItemClickListener. Each action notifies the listener first and then
 * dismisses the popup. When no listener is set, a tap only closes the menu.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.AttachPopupView
import com.welsalix.data.vas.R

class ItemOperationPopup(context: Context) : AttachPopupView(context) {
    
    private var onItemClickListener: OnItemClickListener? = null
    
    /**
     * Each method is called only from its matching menu entry, once per tap.
     */
    interface OnItemClickListener {
        fun onDelClick()
        fun onToTopClick()
    }
    
    override fun getImplLayoutId(): Int {
        return R.layout.popup_item_operation
    }
    
    override fun onCreate() {
        super.onCreate()
        
        // 删除
        findViewById<TextView>(R.id.tv_chat_del).setOnClickListener {
            onItemClickListener?.onDelClick()
            dismiss()
        }
        
        // 会话置顶
        findViewById<TextView>(R.id.tv_chat_top).setOnClickListener {
            onItemClickListener?.onToTopClick()
            dismiss()
        }
    }
    
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }
    
    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }
}
