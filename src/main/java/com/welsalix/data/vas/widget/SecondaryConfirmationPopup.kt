/*
 * Shows a centered confirmation popup with a title, a message and cancel/confirm buttons. The
 * setters only store values, and onCreate copies the title and content into the views once, so
 * they must be set before the popup is created. Listeners are read at click time. Cancel runs its
 * listener and then dismisses, while confirm only runs its listener and leaves the popup open.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.welsalix.data.vas.R
import kotlin.Function0
import kotlin.Unit

/**
 * 二次确认弹窗
 * 提供标题、内容、取消、确认操作的弹窗UI
 */
class SecondaryConfirmationPopup(context: Context) : CenterPopupView(context) {
    
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView
    
    // 回调接口
    private var onDisPopupListener: Function0<Unit>? = null
    private var onPopupListener: Function0<Unit>? = null
    
    // 弹窗数据
    private var title: String = ""
    /**
     * Read only in initViews, so changing it after creation leaves the shown text unchanged.
     */
    private var content: String = ""
    
    override fun getImplLayoutId(): Int {
        return R.layout.layout_secondary_confirmation_popup
    }
    
    override fun onCreate() {
        super.onCreate()
        initViews()
        // Runs after initViews because it reads the button fields, and lateinit fields throw if
        // they are read before assignment.
        setupListeners()
    }
    
    /**
     * 初始化视图
     */
    private fun initViews() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)
        
        // 设置数据
        tvTitle.text = title
        tvContent.text = content
    }
    
    /**
     * 设置监听器
     */
    private fun setupListeners() {
        // 取消按钮
        btnCancel.setOnClickListener {
            onDisPopupListener?.invoke()
            // The listener runs before the popup is dismissed.
            dismiss()
        }
        
        // 确认按钮
        btnConfirm.setOnClickListener {
            // Nothing here dismisses the popup, so closing it after confirm is left to the
            // listener.
            onPopupListener?.invoke()
        }
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setOnDisPopupListener(listener: Function0<Unit>) {
        onDisPopupListener = listener
    }

    fun setOnPopupListener(listener: Function0<Unit>) {
        onPopupListener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }
}
