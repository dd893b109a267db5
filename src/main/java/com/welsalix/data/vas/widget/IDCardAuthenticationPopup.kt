/*
 * Shows a centered identity-card consent dialog with a title, an agreement checkbox, an agreement
 * link and cancel and confirm buttons. Views are bound in onCreate, so setTitle and setChecked
 * work only after the popup has been created; called earlier, they hit the unset lateinit fields
 * and throw. Cancel runs its listener and then closes, and the agreement link only notifies the
 * owner. Confirm goes ahead only when the box is ticked.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.welsalix.data.vas.R
import com.welsalix.data.vas.utlis.ToastUtil

// 身份证认证弹窗
class IDCardAuthenticationPopup(context: Context) : CenterPopupView(context) {
    private lateinit var tvTitle: TextView
    private lateinit var checkBox: CheckBox

    private lateinit var tvUserAgreement: TextView
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView


    // 回调监听器
    private var onCancelListener: (() -> Unit)? = null
    private var onAgreementClickListener: (() -> Unit)? = null
    private var onConfirmListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_id_card_authentication
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        setupListeners()
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tv_title)
        checkBox = findViewById(R.id.checked)
        tvUserAgreement = findViewById(R.id.tv_user_usage_agreement)
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)
    }

    private fun setupListeners() {
        // 取消按钮点击事件
        btnCancel.setOnClickListener {
            onCancelListener?.invoke()
            dismiss()
        }

        btnConfirm.setOnClickListener {
            // When the box is ticked, the listener runs and then the dialog closes. When it is
            // not, a toast shows a string resource, no callback runs and the dialog stays open.
            if (checkBox.isChecked) {
                onConfirmListener?.invoke()
                dismiss()
            } else {
                ToastUtil.show(context, context.getString(R.string.text_id_card_pop_tip))
            }
        }

        tvUserAgreement.setOnClickListener {
            // Does not dismiss the dialog itself.
            onAgreementClickListener?.invoke()
        }
    }

    /**
     * 设置弹窗标题
     */
    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * 设置复选框选中状态
     */
    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    /**
     * 设置取消监听器
     */
    fun setOnCancelListener(listener: () -> Unit) {
        this.onCancelListener = listener
    }

    /**
     * 设置协议点击监听器
     */
    fun setOnAgreementClickListener(listener: () -> Unit) {
        this.onAgreementClickListener = listener
    }

    /**
     * 设置确定按钮监听器
     */
    fun setOnConfirmListener(listener: () -> Unit) {
        this.onConfirmListener = listener
    }
}
