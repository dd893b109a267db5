/*
 * Listens for span changes, and when a DirtySpan changes and reports itself dirty for the text,
 * removes each span within its range that removePredicate accepts.
 */
package com.welsalix.data.vas.utlis.im.eastat.watcher

import android.text.Spannable
import com.welsalix.data.vas.utlis.im.eastat.span.DirtySpan

/**
 * 当DirtySpan变脏时，移除其范围内满足removePredicate的span
 * */
class DirtySpanWatcher(private val removePredicate: (Any) -> Boolean) : SpanWatcherAdapter() {
    override fun onSpanChanged(
        text: Spannable,
        what: Any,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {
        if (what is DirtySpan && what.isDirty(text)) {
            // The query covers the DirtySpan's current bounds, so it can include spans that merely
            // touch those ends, and the DirtySpan itself.
            val spans = text.getSpans(text.getSpanStart(what),text.getSpanEnd(what),Any::class.java)
            spans.filter(removePredicate:: invoke).forEach {
                text.removeSpan(it)
            }
        }
    }
}
