/*
 * A centered popup with an editable text field and cancel and confirm buttons. Text given through
 * setContent appears in the field, and getContent reads back what the user typed. Cancel calls its
 * callback and then dismisses. Confirm only calls its callback, so the caller decides when to
 * close.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.welsalix.data.vas.R

class CreateChatPopup(context: Context) : CenterPopupView(context) {

    private lateinit var etContent: EditText
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView

    private var onPopupListener: (() -> Unit)?=null
    private var onDisPopupListener: (() -> Unit)?=null

    // 内容
    private var content:String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.layout_create_chat_popup
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        setupListeners()

    }
    private fun initViews(){
        etContent = findViewById(R.id.et_content)
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)
        etContent.setText(content)
    }

    private fun setupListeners(){
        btnCancel.setOnClickListener {
            onDisPopupListener?.invoke()
            dismiss()
        }

        btnConfirm.setOnClickListener {
            onPopupListener?.invoke()
        }
    }

    /**
     * May run before onCreate; the stored content is applied when etContent is assigned there.
     */
    fun setContent(content:String){
        this.content = content
        if (::etContent.isInitialized) etContent.setText(content)
    }

    /**
     * Reads the live field rather than the stored content, so it needs onCreate to have run.
     * Before that, etContent is uninitialized and the call throws.
     */
    fun getContent():String{
        return etContent.text.toString()
    }

    fun setOnPopupListener(listener:()->Unit){
        onPopupListener = listener
    }

    fun setOnDisPopupListener(listener:()->Unit){
        onDisPopupListener = listener
    }
}
