/*
 * Implements every SpanWatcher callback as an empty body, so subclasses override only the
 * notifications they need, as both watchers here do with onSpanChanged.
 */
package com.welsalix.data.vas.utlis.im.eastat.watcher

import android.text.SpanWatcher
import android.text.Spannable

/**
 *Description:SpanWatcher 适配器
 */
open class SpanWatcherAdapter:SpanWatcher{
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {

    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {

    }

    override fun onSpanChanged(
        text: Spannable,
        what: Any,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {

    }
}
