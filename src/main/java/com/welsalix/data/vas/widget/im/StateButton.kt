/*
 * Alpha is set after the base class has updated its state, so it adds to whatever state drawables
 * the style supplies.
 */
package com.welsalix.data.vas.widget.im

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * 聊天输入栏的发送按钮。不可用时变淡，按下时略暗，其余与普通按钮相同。
 */
class StateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // The isEnabled check keeps the 0.5 alpha of a disabled button when it receives press
        // events.
        if (isEnabled) alpha = if (pressed) 0.8f else 1f
    }
}
