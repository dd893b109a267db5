/*
 * Lays out call renderers inside its padding, using four attributes read once in init. pipView is
 * worked out again in measure, layout and drawing order, so adding or removing a child switches
 * modes at the next pass. The small window is used only with exactly two children when one is a
 * PublishStreamSurfaceViewRenderer; every other count uses a grid.
 */
package com.welsalix.data.vas.webrtc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welsalix.data.vas.R
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * 摆放通话画面：1个铺满；2个且开启画中画（sgl_pip_mode）时对方画面铺满、
 * PublishStreamSurfaceViewRenderer 以 sgl_pip_percent 的大小放在右上角（sgl_pip_margin_top/end）；
 * 其余按 n×n 的正方形格子排列。
 */
class SteamGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val pipMode: Boolean
    private val pipPercent: Float
    private val pipMarginTop: Int
    private val pipMarginEnd: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SteamGridLayout)
        pipMode = typedArray.getBoolean(R.styleable.SteamGridLayout_sgl_pip_mode, false)
        // Default fraction 0.25 of the inner width and height.
        pipPercent = typedArray.getFloat(R.styleable.SteamGridLayout_sgl_pip_percent, 0.25f)
        // The default of 20 is raw pixels, not dp.
        pipMarginTop = typedArray.getDimensionPixelSize(R.styleable.SteamGridLayout_sgl_pip_margin_top, 20)
        pipMarginEnd = typedArray.getDimensionPixelSize(R.styleable.SteamGridLayout_sgl_pip_margin_end, 20)
        typedArray.recycle()
        // Needed, or getChildDrawingOrder is never called.
        isChildrenDrawingOrderEnabled = true
    }

    // 画中画时的小窗（推流画面），否则为null
    private fun pipView(): View? =
        if (pipMode && childCount == 2) (0 until 2).map { getChildAt(it) }
            .firstOrNull { it is PublishStreamSurfaceViewRenderer } else null

    /**
     * Example: 5 children give sqrt 2.24, rounded up to 3 columns; 0 children still give 1.
     */
    private fun columns(): Int = ceil(sqrt(childCount.toDouble())).toInt().coerceAtLeast(1)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        val innerWidth = width - paddingLeft - paddingRight
        val innerHeight = height - paddingTop - paddingBottom
        val pip = pipView()
        // Cells are square and sized from width only; 1080 wide with 4 children gives 2 columns of
        // 540.
        val cell = innerWidth / columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val (w, h) = when {
                childCount == 1 || (pip != null && child !== pip) -> innerWidth to innerHeight
                // Example: 0.25 of 1080x1920 gives a 270x480 small window.
                child === pip -> (innerWidth * pipPercent).toInt() to (innerHeight * pipPercent).toInt()
                else -> cell to cell
            }
            child.measure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val pip = pipView()
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children marked GONE are still measured and keep their grid index, leaving an empty
            // cell.
            if (child.visibility == View.GONE) continue
            val left: Int
            val top: Int
            if (child === pip) {
                // r - l is this view's width, so the small window's right edge sits inside the
                // padding and the end margin.
                left = r - l - paddingRight - pipMarginEnd - child.measuredWidth
                top = paddingTop + pipMarginTop
            } else if (pip != null || childCount == 1) {
                left = paddingLeft
                top = paddingTop
            } else {
                // Example: index 4 with 3 columns goes to column 1, row 1.
                left = paddingLeft + i % columns * child.measuredWidth
                top = paddingTop + i / columns * child.measuredHeight
            }
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    // 画中画时小窗画在上层
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val pip = pipView() ?: return drawingPosition
        val pipIndex = indexOfChild(pip)
        // Draws the small window last. Example with 2 children and the window at index 0: position
        // 0 draws child 1 and position 1 draws child 0.
        return if (drawingPosition == childCount - 1) pipIndex else if (drawingPosition >= pipIndex) drawingPosition + 1 else drawingPosition
    }
}
