package com.welsalix.data.vas.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.welsalix.data.vas.R
import com.welsalix.data.vas.ui.activity.AgentWebActivity
import com.welsalix.data.vas.utlis.ActivityStack
import kotlin.system.exitProcess

/**
 * Consent popup for the user agreement and privacy policy, where declining ends the app process.
 */
class PrivacyPopup(context: Context) : CenterPopupView(context) {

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

    override fun getImplLayoutId(): Int = R.layout.layout_privacy_popup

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

        val fullText = context.getString(com.welsalix.data.vas.R.string.text_privacy_policy_content)
        val spannableString = SpannableStringBuilder(fullText)

        // Find user usage agreement link
        val userAgreement = "《用户使用协议》"
        // The resource must contain this exact text. Otherwise indexOf returns -1, the span range
        // becomes -1..7, and setSpan throws. Only the first occurrence becomes a link.
        val userAgreementStart = fullText.indexOf(userAgreement)
        val userAgreementEnd = userAgreementStart + userAgreement.length
        // EXCLUSIVE_EXCLUSIVE keeps the link from growing over text inserted at either edge.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle click for user usage agreement
                val intent = Intent(context, AgentWebActivity::class.java)
                intent.putExtra("url", "https://www.company.example/agreement/useragreement")
                intent.putExtra("title", context.getString(R.string.text_user_usage_agreement_title))
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link colour and underline, and the two lines after it
                // override both.
                super.updateDrawState(ds)
                ds.color = Color.BLUE // Set text color for link
                ds.isUnderlineText = false // No underline
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Find privacy policy link
        val privacyPolicy = "《隐私政策》"
        // The same rule applies here: a missing match gives the range -1..5 and setSpan throws.
        val privacyPolicyStart = fullText.indexOf(privacyPolicy)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle click for privacy policy
                val intent = Intent(context, AgentWebActivity::class.java)
                intent.putExtra("url", "https://www.company.example/agreement/privacy")
                intent.putExtra("title", context.getString(R.string.text_privacy_policy_title))
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE // Set text color for link
                ds.isUnderlineText = false // No underline
            }
        }, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the final text to the TextView
        tvContent.text = spannableString
        // Without LinkMovementMethod the ClickableSpan onClick handlers never fire.
        tvContent.movementMethod = LinkMovementMethod.getInstance() // Enable links
    }

    private fun setupListeners() {
        // The callback must finish its work synchronously, because exitProcess ends the process
        // and nothing queued after it runs.
        btnCancel.setOnClickListener {
            // 调用回调
            onDisPopupListener?.invoke()
            // 退出应用
            ActivityStack.clear()
            exitProcess(0)
        }
        // Confirm does not dismiss the popup, so closing it is left to the listener.
        btnConfirm.setOnClickListener {
            // 调用回调
            onPopupListener?.invoke()
        }
    }

}
