/*
 * Measures every attached page with no height limit and then fixes the pager's own height to that
 * of the tallest page.
 */
package com.welsalix.data.vas.widget.im

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager 默认会占满父布局的高度；这里取最高一页的高度，便于放在 wrap_content 的表情面板里。
 */
class WrapContentHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Only pages the pager currently holds as children are measured, so a taller page that
            // is not attached yet does not count.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // With no children, or only zero-height ones, the parent's height spec is passed on
        // unchanged.
        val heightSpec = if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
