/*
 * Draws count circles in a row and fills the one at index current darker. setIndicatorCount both
 * re-measures and redraws, because the width depends on the count, while setCurrentIndicator only
 * redraws.
 */
package com.welsalix.data.vas.widget.im

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 表情面板的页码圆点：共 count 个点，当前页的点用深色。
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotSize = 6 * resources.displayMetrics.density
    private val dotGap = 8 * resources.displayMetrics.density
    private var count = 0
    private var current = 0

    fun setIndicatorCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    fun setCurrentIndicator(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2, dots are 12px and gaps 16px, so 5 dots need 5×12 + 4×16 = 124px before
        // padding; the height is twice one dot.
        val width = if (count > 0) (count * dotSize + (count - 1) * dotGap).toInt() else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((dotSize * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) Color.DKGRAY else Color.LTGRAY
            // Centres step by dotSize + dotGap from the left padding; if current is outside 0
            // until count, no dot is highlighted.
            val cx = paddingLeft + dotSize / 2 + i * (dotSize + dotGap)
            canvas.drawCircle(cx, cy, dotSize / 2, paint)
        }
    }
}
