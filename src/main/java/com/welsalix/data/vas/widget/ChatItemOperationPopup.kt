/*
 * A bubble popup of actions on one chat Message: copy, forward, quote, recall, delete and report.
 * The caller supplies the message with setMessage and a listener with setOnItemClickListener. Each
 * tap passes the stored message to the matching listener method and then dismisses. The six
 * visibility setters act on view fields that initViews fills during onCreate, so they take effect
 * only once onCreate has run.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.welsalix.data.vas.R
import com.welsalix.data.vas.net.okWs.Message

class ChatItemOperationPopup(context: Context) : BubbleAttachPopupView(context) {

    interface OnItemClickListener {
        fun onCopyClick(message: Message)
        fun onForwardClick(message: Message)
        fun onQuoteClick(message: Message)
        fun onRecallClick(message: Message)
        fun onDeleteClick(message: Message)
        fun onReportClick(message: Message)
    }

    private var tvCopyText: TextView? = null
    private var tvForwardText: TextView? = null
    private var tvQuoteText: TextView? = null
    private var tvRecallText: TextView? = null
    private var tvDeleteText: TextView? = null
    private var tvReportText: TextView? = null

    /**
     * setMessage must be called before any item is tapped. Otherwise reading this lateinit
     * property in a click handler throws UninitializedPropertyAccessException.
     */
    private lateinit var message:Message

    /**
     * When this is null, a tap only dismisses the popup.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    private var isCopyVisible: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.popup_chat_item_operation
    }

    override fun onCreate() {
        super.onCreate()
        // Until this runs, the text view fields stay null and the visibility setters below change
        // nothing.
        initViews()
        // 初始化视图和数据
        // 复制
        findViewById<TextView>(R.id.tv_copy_text).setOnClickListener {
            onItemClickListener?.onCopyClick(message)
            dismiss()
        }

        // 转发
        findViewById<TextView>(R.id.tv_forward_text).setOnClickListener {
            onItemClickListener?.onForwardClick(message)
            dismiss()
        }

        // 引用
        findViewById<TextView>(R.id.tv_quote_text).setOnClickListener {
            onItemClickListener?.onQuoteClick(message)
            dismiss()
        }

        // 撤回
        findViewById<TextView>(R.id.tv_recall_text).setOnClickListener {
            onItemClickListener?.onRecallClick(message)
            dismiss()
        }

        // 删除
        findViewById<TextView>(R.id.tv_delete_text).setOnClickListener {
            onItemClickListener?.onDeleteClick(message)
            dismiss()
        }

        // 举报
        findViewById<TextView>(R.id.tv_report_text).setOnClickListener {
            onItemClickListener?.onReportClick(message)
            dismiss()
        }

    }

    private fun initViews() {
        tvCopyText = findViewById(R.id.tv_copy_text)
        tvForwardText = findViewById(R.id.tv_forward_text)
        tvQuoteText = findViewById(R.id.tv_quote_text)
        tvRecallText = findViewById(R.id.tv_recall_text)
        tvDeleteText = findViewById(R.id.tv_delete_text)
        tvReportText = findViewById(R.id.tv_report_text)
    }

    /**
     * Only stores the reference, and the views do not read it. It can therefore be called before
     * or after onCreate, as long as it comes before the first tap.
     */
    fun setMessage(message: Message){
        this.message = message
    }

    fun setCopyVisible(isVisible: Boolean) {
        // The ?. call makes this a silent no-op before initViews has run. GONE removes the item
        // from the layout, so the bubble shrinks instead of leaving a gap.
        tvCopyText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setForwardVisible(isVisible: Boolean) {
        tvForwardText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setQuoteVisible(isVisible: Boolean) {
        tvQuoteText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setRecallVisible(isVisible: Boolean) {
        tvRecallText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setDeleteVisible(isVisible: Boolean) {
        tvDeleteText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setReportVisible(isVisible: Boolean) {
        tvReportText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
