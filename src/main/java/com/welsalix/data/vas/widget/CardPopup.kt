/*
 * A centered popup card that shows an avatar, a name and a title reading either as a group
 * invitation or as a signature. setImageAvatar only stores the data. initViews reads it once
 * during onCreate, so the data must be set before the popup is first created, and later calls do
 * not refresh the views. Close dismisses and then calls its callback. Send only calls its callback
 * and leaves dismissal to the caller.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.welsalix.data.vas.R
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class CardPopup(
    context: Context
) : CenterPopupView(context) {

    private lateinit var ivAvatar: RoundedImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvName: TextView
    private lateinit var btnClose: TextView
    private lateinit var btnSend: TextView
    private var headImage:String = ""
    private var name:String = ""
    private var isGroup:Boolean = false

    // 关闭回调
    private var onCloseListener: (() -> Unit)? = null
    // 发送回调
    private var onSendImageListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_image_preview_popup
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        setupListeners()
    }

    private fun initViews() {
        ivAvatar = findViewById(R.id.iv_avatar)
        tvTitle = findViewById(R.id.tv_title)
        tvName = findViewById(R.id.tv_name)
        btnClose = findViewById(R.id.btn_close)
        btnSend = findViewById(R.id.btn_send)
        // 初始化视图和数据
        if (isGroup) {
            tvTitle.text = context.getString(R.string.invite_group)
        } else {
            tvTitle.text = context.getString(R.string.signature)
        }
        tvName.text = name
        // Loads headImage into the avatar. The name and the fixed numeric arguments are passed
        // through to ImageLoaderHelper unchanged.
        ImageLoaderHelper.loadImage(context, ivAvatar, headImage, name, false, 18f, 10f)
    }

    private fun setupListeners() {
        btnClose.setOnClickListener {
            // Dismiss runs before the callback, so the callback runs while the popup is already
            // closing.
            dismiss()
            onCloseListener?.invoke()
        }

        btnSend.setOnClickListener {
            onSendImageListener?.invoke()
        }

        ivAvatar.setOnClickListener {

        }
    }

    fun setImageAvatar(isGroup: Boolean, headImage:String, name: String){
        this.isGroup = isGroup
        this.name = name
        this.headImage = headImage
    }

    fun setOnCloseListener(listener: () -> Unit) {
        this.onCloseListener = listener
    }

    fun setOnSendImageListener(listener: () -> Unit) {
        this.onSendImageListener = listener
    }
}
