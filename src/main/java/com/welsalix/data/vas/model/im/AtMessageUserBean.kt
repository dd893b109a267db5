/*
 * Models a user mention inside message text, with the user's id, name, image and index range.
 * Instances are attached to a Spannable as spans, so the text can later be checked against the
 * mention.
 */
package com.welsalix.data.vas.model.im

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan

import androidx.annotation.Keep

import com.welsalix.data.vas.utlis.im.eastat.span.DataBindingSpan
import com.welsalix.data.vas.utlis.im.eastat.span.DirtySpan


@Keep
data class AtMessageUserBean(
    var userId: Long? = -1,

    var nickName: String? = null,

    var headImage: String? = null,

    var startIndex: Int = -1,

    var endIndex: Int = -1,

    ) : DataBindingSpan, DirtySpan {

    fun getSpannedName(): Spannable {
        val span: Spannable = SpannableString("@$nickName")
        span.setSpan(ForegroundColorSpan(Color.BLACK), 0, span.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return span;
    }

    override fun isDirty(text: Spannable): Boolean {
        val start = text.getSpanStart(this);
        val end = text.getSpanEnd(this);

        // A span that is not attached to the text is not dirty
        return if (start < 0 || end < 0) {
            false
        } else {
            // The span range is read from the live text, so any edit inside it shows up here:
            // deleting a letter from "@Ann" leaves "@An", which no longer matches and reports
            // dirty.
            val selectString = text.subSequence(start, end).toString();
            (selectString != "@$nickName");
        }
    }

}
