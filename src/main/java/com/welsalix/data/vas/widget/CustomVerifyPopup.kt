/*
 * Shows a centered verification dialog with a code image, a text field and cancel and confirm
 * buttons, and hands user actions back to its owner through two callbacks. Views are bound in
 * onCreate, so setVerifyCode works only after the popup has been created; called earlier, it hits
 * the unset lateinit fields and throws. Tapping the image asks the owner for a new code, which the
 * owner then supplies as Base64 through setVerifyCode. Confirm passes the text to the owner and
 * leaves the dialog open, so the caller decides when to close it.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.welsalix.data.vas.R
import com.welsalix.data.vas.utlis.Base64ImageUtils

// 自定义验证码弹窗
class CustomVerifyPopup(context: Context) : CenterPopupView(context) {
    private lateinit var tvTitle: TextView
    private lateinit var ivVerifyCode: ImageView
    private lateinit var etInput: EditText
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView

    private var onRefreshCodeListener: (() -> Unit)? = null
    private var onVerifyCodeListener: ((String) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_verify_popup
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        setupListeners()
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tv_title)
        ivVerifyCode = findViewById(R.id.iv_verify_code)
        etInput = findViewById(R.id.et_input)
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)
    }

    private fun initData() {
        refreshVerifyCode()
    }

    private fun setupListeners() {
        // 取消按钮点击事件
        btnCancel.setOnClickListener {
            dismiss()
        }

        // 确定按钮点击事件
        btnConfirm.setOnClickListener {
            // An empty or all-space entry still reaches the listener, as an empty string.
            val inputCode = etInput.text.toString().trim()
            onVerifyCodeListener?.invoke(inputCode)
        }

        // 验证码图片点击事件
        ivVerifyCode.setOnClickListener {
            // 触发刷新验证码回调
            onRefreshCodeListener?.invoke()
        }
    }

    private fun refreshVerifyCode() {
        // 生成随机验证码
        val code = generateRandomCode()
    }

    /**
     * Picks each character independently from 36 letters and digits, so the default length of 4
     * gives strings such as "K7Q2"; a length of 0 gives an empty string because 1..0 is an empty
     * range.
     */
    private fun generateRandomCode(length: Int = 4): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        return (1..length)
            .map { chars.random() }
            .joinToString("")
    }

    // 设置验证码图片
    fun setVerifyCode(base64Image: String) {
        // 将Base64转换为Bitmap并设置给ImageView
        val bitmap = Base64ImageUtils.base64ToBitmap(base64Image)
        // When the decoder returns null, a bundled image replaces the old one, so a stale code
        // image is not left showing.
        if (bitmap != null) {
            ivVerifyCode.setImageBitmap(bitmap)
        } else {
            // 如果转换失败，使用默认图片
            ivVerifyCode.setImageResource(R.mipmap.ic_avatar)
        }
        // 清空输入框
        etInput.text.clear()
    }

    // 设置刷新验证码监听器
    fun setOnRefreshCodeListener(listener: () -> Unit) {
        this.onRefreshCodeListener = listener
    }

    // 设置验证码验证监听器
    fun setOnVerifyCodeListener(listener: (String) -> Unit) {
        this.onVerifyCodeListener = listener
    }
}
