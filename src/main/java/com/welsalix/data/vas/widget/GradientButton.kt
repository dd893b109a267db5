/*
 * Draws a button whose background is a rounded gradient that changes with the enabled and pressed
 * states. The constructor reads colors, angle and corner radius from XML attributes, derives faded
 * pressed and disabled color pairs from the two base colors, builds the state background, and sets
 * white text and extra padding. Each public setter changes one input and rebuilds the whole
 * background. setGradientColors also re-derives the faded pairs, so all three states stay in step.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.welsalix.data.vas.R

class GradientButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    // 渐变默认参数
    private var startColor = Color.parseColor("#639bfc") // 浅蓝色
    private var endColor = Color.parseColor("#166cff") // 深蓝色
    private var gradientAngle = 90f // 渐变角度
    private var cornerRadius = 7f // 默认圆角

    // 按压状态颜色
    private var pressedStartColor = adjustColorAlpha(startColor, 0.8f)
    private var pressedEndColor = adjustColorAlpha(endColor, 0.8f)

    // 不可用状态颜色
    private var disabledStartColor = adjustColorAlpha(startColor, 0.4f)
    private var disabledEndColor = adjustColorAlpha(endColor, 0.4f)

    init {
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientButton)
        try {
            // Attributes are read by their position in the GradientButton styleable array; an
            // attribute that is absent keeps the default shown above.
            startColor = typedArray.getColor(3, startColor)
            endColor = typedArray.getColor(1, endColor)
            gradientAngle = typedArray.getFloat(2, gradientAngle)
            cornerRadius = typedArray.getDimension(0, cornerRadius)

            // 根据读取到的颜色重新计算各种状态的颜色
            pressedStartColor = adjustColorAlpha(startColor, 0.8f)
            pressedEndColor = adjustColorAlpha(endColor, 0.8f)
            disabledStartColor = adjustColorAlpha(startColor, 0.4f)
            disabledEndColor = adjustColorAlpha(endColor, 0.4f)
        } finally {
            // Returns the TypedArray to its pool even if one of the reads throws.
            typedArray.recycle()
        }

        // 设置渐变背景
        updateBackground()

        // 设置文本颜色为白色
        setTextColor(Color.WHITE)

        // 设置内边距
        setPadding(paddingLeft + dpToPx(16), paddingTop + dpToPx(8), paddingRight + dpToPx(16), paddingBottom + dpToPx(8))
    }

    // 调整颜色透明度
    private fun adjustColorAlpha(color: Int, alpha: Float): Int {
        // Replaces the color's alpha instead of scaling it, so 0.8 gives alpha 204 and 0.4 gives
        // 102, even for a color that was already partly transparent.
        return Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    // dp转像素
    private fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero: at density 2.75, 16 dp is 44 px and 8 dp is 22 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    // 根据角度获取渐变方向
    private fun getGradientOrientation(angle: Float): GradientDrawable.Orientation {
        // Only multiples of 45 left after the remainder map to a direction. For example, 450
        // becomes 90 and gives bottom-to-top. An angle of 30, or a negative angle such as -90 (the
        // remainder keeps the sign), falls back to left-to-right.
        val normalizedAngle = angle.toInt() % 360

        return when (normalizedAngle) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    // 更新按钮背景
    private fun updateBackground() {
        // 正常状态背景
        val normalDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@GradientButton.cornerRadius
            orientation = getGradientOrientation(gradientAngle)
            colors = intArrayOf(startColor, endColor)
        }

        // 按压状态背景
        val pressedDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@GradientButton.cornerRadius
            orientation = getGradientOrientation(gradientAngle)
            colors = intArrayOf(pressedStartColor, pressedEndColor)
        }

        // 不可用状态背景
        val disabledDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = this@GradientButton.cornerRadius
            orientation = getGradientOrientation(gradientAngle)
            colors = intArrayOf(disabledStartColor, disabledEndColor)
        }

        // 创建状态列表背景
        var stateDrawable = StateListDrawable().apply {
            // A StateListDrawable uses the first entry that matches, so the disabled entry must
            // come before the pressed one and the empty catch-all must come last. In any other
            // order, a pressed disabled button, or every state, would show the wrong gradient.
            addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(intArrayOf(), normalDrawable)
        }

        // 设置背景
        background = stateDrawable
    }

    // 设置自定义圆角半径
    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
        updateBackground()
    }

    // 设置渐变角度
    fun setGradientAngle(angle: Float) {
        this.gradientAngle = angle
        updateBackground()
    }

    // 设置渐变颜色
    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor

        // 更新各种状态的颜色
        this.pressedStartColor = adjustColorAlpha(startColor, 0.8f)
        this.pressedEndColor = adjustColorAlpha(endColor, 0.8f)
        this.disabledStartColor = adjustColorAlpha(startColor, 0.4f)
        this.disabledEndColor = adjustColorAlpha(endColor, 0.4f)

        updateBackground()
    }
}
