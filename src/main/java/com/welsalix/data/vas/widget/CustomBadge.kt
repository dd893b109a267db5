/*
 * Draws a round badge: a small dot when there is no text and dot mode is on, otherwise a filled
 * circle with centred text. Size, colours, offsets and text come from XML attributes in the init
 * block or from property setters. Each setter stores the value and calls invalidate() so onDraw
 * repaints; the text setters also push their value into textPaint. onMeasure always makes the view
 * a square of badgeSize pixels, and onDraw sizes the circle from that same value.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.welsalix.data.vas.R

class CustomBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Only invalidates, because onDraw copies badgeColor into badgePaint on every draw.
     */
    var badgeColor = ContextCompat.getColor(context, R.color.red)
        set(value) {
            field = value
            invalidate()
        }
    var textColor = Color.WHITE
        set(value) {
            field = value
            textPaint.color = value
            invalidate()
        }
    /**
     * Stored in pixels; the initial value bypasses the setter, so textPaint reads it in its own
     * initializer.
     */
    var textSize = getDp(12f)
        set(value) {
            field = value
            textPaint.textSize = value
            invalidate()
        }
    var badgeSize = getDp(20f)
        set(value) {
            field = value
            invalidate()
        }
    var offsetX = 0f
        set(value) {
            field = value
            invalidate()
        }
    var offsetY = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A plain field with no setter, read only in onDraw, so a change shows on the next redraw.
     */
    var showAsDot = true // 默认显示为小红点

    private val badgePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = badgeColor
        alpha = 255
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = this@CustomBadge.textSize
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        alpha = 255
    }

    /**
     * When attrs is present, each assignment runs its setter, and textPaint already exists because
     * it is declared above this block.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomBadge)
            text = typedArray.getString(R.styleable.CustomBadge_badge_text) ?: ""
            badgeColor = typedArray.getColor(R.styleable.CustomBadge_badge_color, ContextCompat.getColor(context, R.color.red))
            textColor = typedArray.getColor(R.styleable.CustomBadge_badge_text_color, Color.WHITE)
            textSize = typedArray.getDimension(R.styleable.CustomBadge_badge_text_size, getDp(12f))
            badgeSize = typedArray.getDimension(R.styleable.CustomBadge_badge_size, getDp(20f))
            offsetX = typedArray.getDimension(R.styleable.CustomBadge_badge_offset_x, 0f)
            offsetY = typedArray.getDimension(R.styleable.CustomBadge_badge_offset_y, 0f)
            showAsDot = typedArray.getBoolean(R.styleable.CustomBadge_show_as_dot, true)
            typedArray.recycle()
        }

        // 更新画笔颜色
        badgePaint.color = badgeColor
        // Covers the attrs == null path, where no setter ran, so the paints still match the
        // properties.
        textPaint.color = textColor
        textPaint.textSize = textSize
    }

    /**
     * Both measure specs are ignored. For example, badgeSize 20dp at density 2 is 40.5f, so the
     * view measures 40 by 40 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = badgeSize.toInt()
        setMeasuredDimension(size, size) // 强制将宽度和高度设置为相同的值
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        badgePaint.color = badgeColor

        // Offsets move the circle off the view centre, and any part drawn outside the bounds is
        // clipped.
        val centerX = width / 2f + offsetX
        val centerY = height / 2f + offsetY

        // With empty text and showAsDot false, the full-size circle is drawn with no text.
        if (text.isEmpty() && showAsDot) {
            // 绘制小圆点（半径=badgeSize的1/3）
            val dotRadius = badgeSize / 3
            canvas.drawCircle(centerX, centerY, dotRadius, badgePaint)
        } else {
            // 绘制带文字的圆形徽章
            canvas.drawCircle(centerX, centerY, badgeSize / 2, badgePaint)
            if (text.isNotEmpty()) {
                val textBounds = Rect()
                textPaint.getTextBounds(text, 0, text.length, textBounds)

                val textX = centerX
                // Centres the text vertically on its baseline, since ascent is negative. For
                // example, ascent -22 and descent 6 put the baseline 8 px below centerY.
                val textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(text, textX, textY, textPaint)
            }
        }
    }
    /**
     * Converts dp to pixels plus 0.5 and keeps the result as a float. For example, 12dp at density
     * 2 gives 24.5f.
     */
    private fun getDp(dp: Float): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }
}
