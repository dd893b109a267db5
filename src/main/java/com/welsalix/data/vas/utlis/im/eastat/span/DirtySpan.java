/*
 * Declares one check that a span performs against a given Spannable.
 */
package com.welsalix.data.vas.utlis.im.eastat.span;

import android.text.Spannable;

import org.jetbrains.annotations.NotNull;

public interface DirtySpan {


/*
 *  isDirty 数据是否已经更新
 *  true 需要更新
 *
 *
 *
 * */
    boolean isDirty(@NotNull Spannable spannable);
}
