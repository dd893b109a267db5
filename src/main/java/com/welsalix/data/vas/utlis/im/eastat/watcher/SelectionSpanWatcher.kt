/*
 * Keeps the selection out of the inside of spans of type T. When either selection end moves into
 * such a span, that end is moved to whichever span boundary is nearer. The two ends are handled
 * separately, and the other end is left where it is. selEnd and selStart remember the last
 * position seen for each end, so a report at an unchanged position is ignored.
 */
package com.welsalix.data.vas.utlis.im.eastat.watcher

import android.text.Selection
import android.text.Spannable
import kotlin.reflect.KClass

/**
 *Description:检测光标移动，进而将其滑动到标记化文本的信息位置
 */
class SelectionSpanWatcher<T : Any> (private val kClass: KClass<T>):SpanWatcherAdapter(){
    private var selEnd = 0
    private var selStart = 0


    override fun onSpanChanged(
        text: Spannable,
        what: Any,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {

        if (what === Selection.SELECTION_END && selEnd != nstart) {
            selEnd = nstart
            // Only the first span of type T found at the new position is used, even if several
            // overlap it.
            text.getSpans(nstart, nend, kClass.java).firstOrNull()?.let {
                val spanStart = text.getSpanStart(it)
                val spanEnd = text.getSpanEnd(it)
                Selection.setSelection(
                    text,
                    Selection.getSelectionStart(text),
                    (if (kotlin.math.abs(selEnd - spanEnd) <= kotlin.math.abs(
                            selEnd - spanStart
                        )
                    ) spanEnd else spanStart)
                )
            }

        }

        if (what === Selection.SELECTION_START && selStart != nstart) {
            selStart = nstart
            text.getSpans(nstart, nend, kClass.java).firstOrNull()?.let {
                val spanStart = text.getSpanStart(it)
                val spanEnd = text.getSpanEnd(it)
                Selection.setSelection(
                    text,
                    (if (kotlin.math.abs(selStart - spanEnd) <= kotlin.math.abs(
                            selStart - spanStart
                        )
                    ) spanEnd else spanStart),
                    Selection.getSelectionEnd(text)
                )
            }
        }

    }


}
