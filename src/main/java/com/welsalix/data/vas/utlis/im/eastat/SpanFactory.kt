/*
 * Wraps a CharSequence in a SpannableString and attaches every given span over its full length.
 * valueOf returns the source unchanged if it already is a SpannableString.
 */
package com.welsalix.data.vas.utlis.im.eastat

import android.text.Spannable
import android.text.SpannableString

/**
 * SpannableString工厂
 */
object SpanFactory {
    fun newSpannable(source: CharSequence, vararg spans: Any): Spannable {
        val spannable = SpannableString.valueOf(source)
        spans.forEach {
            spannable.setSpan(
                it, 0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
