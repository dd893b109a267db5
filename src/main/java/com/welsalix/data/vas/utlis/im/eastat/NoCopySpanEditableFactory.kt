/*
 * Builds Editables with every given NoCopySpan attached across the whole text. The spans are
 * inclusive at both ends, so they keep covering characters typed at the start or end.
 */
package com.welsalix.data.vas.utlis.im.eastat

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * 创建Editable时，将给定的NoCopySpan覆盖到整个文本上
 */
class NoCopySpanEditableFactory(private vararg val spans: NoCopySpan) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        // valueOf returns the source itself when it already is a SpannableStringBuilder, so the
        // spans are set on that object.
        val spannableStringBuilder = SpannableStringBuilder.valueOf(source)
        spans.forEach {
            spannableStringBuilder.setSpan(
                it,
                0,
                source.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannableStringBuilder
    }
}
