/*
 * Handles a delete key press in text that holds DataBindingSpan spans. When the selection start
 * sits exactly at the end of such a span, the selection is set to cover the whole span, so the
 * following delete removes it as one unit. The return value tells the caller whether the cursor
 * was collapsed when this happened.
 */
package com.welsalix.data.vas.utlis.im.eastat

import android.text.Selection
import android.text.Spannable
import com.welsalix.data.vas.utlis.im.eastat.span.DataBindingSpan

/**
 * 如果退格键按下前，selection的start和end位于同一个place,
 * 同时start或者end位于冗余span的最右的->那么我们需要将selection的start和end都设置为这个span的start和end，
 * 然后delete事件被正常调用,那么我们操作的span自然就会被移除.
 * */
object KeyCodeDeleteHelper {
    fun onDelDown(text: Spannable): Boolean {
        val selStart = Selection.getSelectionStart(text)
        val selEnd = Selection.getSelectionEnd(text)
        // getSpans also returns spans that only touch selStart, which is what lets a span ending
        // right at the cursor be found.
        val spans = text.getSpans(selStart, selEnd, DataBindingSpan::class.java)
        var toShrinking: DataBindingSpan? = null
        for (span in spans) {
            if (text.getSpanEnd(span) == selStart) {
                toShrinking = span
                break
            }
        }

        var skipDelEvent = false
        if (toShrinking != null) {
            // For example, a cursor at 5 after a span 2..5 becomes the selection 2..5 and true is
            // returned. A range selection is replaced by the span's bounds, and false is returned.
            skipDelEvent = selStart == selEnd
            Selection.setSelection(
                text,
                text.getSpanStart(toShrinking),
                text.getSpanEnd(toShrinking)
            )
        }
        return skipDelEvent
    }
}
