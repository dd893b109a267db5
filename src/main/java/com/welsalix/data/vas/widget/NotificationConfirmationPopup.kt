/*
 * Shows a centered confirmation dialog whose title and text are set beforehand and copied into its
 * views once, in onCreate. Cancel runs the dismiss callback and closes the dialog. Confirm runs
 * the confirm callback, closes the dialog, then requests a permission through XXPermissions with
 * empty result handlers.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.CenterPopupView
import com.welsalix.data.vas.R

class NotificationConfirmationPopup(context: Context) : CenterPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView

    /** 标题 */
    private var title: String = ""

    /** 文本内容 */
    private var content: String = ""

    /** 开启弹窗回调 */
    private var onPopupListener : (() -> Unit)? = null

    /** 关闭弹窗回调 */
    private var onDisPopupListener : (() -> Unit)? = null

    /**
     * Only stores the value, so it shows only if called before onCreate binds the views; later
     * calls leave tvTitle unchanged.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setOnPopupListener(listener: () -> Unit) {
        onPopupListener = listener
    }

    fun setOnDisPopupListener(listener: () -> Unit) {
        onDisPopupListener = listener
    }

    /**
     * The layout must contain tv_title, tv_content, btn_cancel and btn_confirm, which initViews
     * looks up by id.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_secondary_confirmation_popup

    override fun onCreate() {
        super.onCreate()

        // 初始化视图
        initViews()

        // 设置监听器
        setupListeners()
    }
    /**
     * Must run before setupListeners, which uses the lateinit button fields set here.
     */
    private fun initViews() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)

        //设置标题和内容(默认值)
        tvTitle.text = title
        tvContent.text = content
    }

    private fun setupListeners() {
        btnCancel.setOnClickListener {
            // 调用回调
            onDisPopupListener?.invoke()
            dismiss()
        }
        // The callback runs before dismiss, and the permission request starts after it, using the
        // popup's context.
        btnConfirm.setOnClickListener {
            onPopupListener?.invoke()
            dismiss()
            XXPermissions.with(context)
                .permission("android.permission.NOTIFICATION_SERVICE")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {}

                    override fun onDenied(deniedList: MutableList<String>, doNotAskAgain: Boolean) {}
                })
        }
    }

}
