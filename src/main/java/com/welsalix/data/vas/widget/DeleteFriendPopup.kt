/*
 * Shows a centered confirmation dialog for removing a friend, with a title, a message and a switch
 * for also clearing chat history. The title and content setters and the switch-state setter only
 * store their values, and onCreate copies them into the views, so they must be called before the
 * popup is first shown. Cancel runs its listener and then closes. Confirm only runs its listener,
 * so the caller reads isClearChatHistoryChecked there and dismisses when ready.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.TextView

import com.kyleduo.switchbutton.SwitchButton
import com.lxj.xpopup.core.CenterPopupView
import com.welsalix.data.vas.R

class DeleteFriendPopup(context: Context) : CenterPopupView(context) {
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var switchClearChatHistory: SwitchButton
    private var onPopupListener: (() -> Unit)? = null
    private var onDisPopupListener: (() -> Unit)? = null
    private var title = ""
    private var content = ""
    private var isClearChatHistory = false

    override fun getImplLayoutId(): Int {
        return R.layout.layout_delete_friend_popup
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化视图
        initViews()

        // 设置监听器
        setupListeners()
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)
        switchClearChatHistory = findViewById(R.id.switch_clear_chat_history)

        // 设置标题
        tvTitle.text = title

        // 设置内容
        tvContent.text = content

        // 设置开关状态
        switchClearChatHistory.isChecked = isClearChatHistory
    }

    private fun setupListeners() {
        // 取消按钮点击事件
        btnCancel.setOnClickListener {
            onDisPopupListener?.invoke()
            dismiss()
        }

        // 确定按钮点击事件
        btnConfirm.setOnClickListener {
            // 调用回调函数
            onPopupListener?.invoke()
        }
    }

    fun setOnPopupListener(listener: () -> Unit) {
        onPopupListener = listener
    }

    fun setOnDisPopupListener(listener: () -> Unit) {
        onDisPopupListener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setClearChatHistoryChecked(isClearChatHistory: Boolean) {
        this.isClearChatHistory = isClearChatHistory
    }

    /**
     * Reads the live switch rather than the stored start value, so it reflects any toggling by the
     * user; before onCreate the lateinit view is unset and this throws.
     */
    fun isClearChatHistoryChecked(): Boolean {
        return switchClearChatHistory.isChecked
    }
}
