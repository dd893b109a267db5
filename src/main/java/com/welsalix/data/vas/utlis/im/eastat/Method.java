/*
 * Declares a contract that sets up an EditText and builds a Spannable from an AtMessageUserBean.
 */
package com.welsalix.data.vas.utlis.im.eastat;

import android.text.Spannable;
import android.widget.EditText;

import com.welsalix.data.vas.model.im.AtMessageUserBean;

import org.jetbrains.annotations.NotNull;

public interface Method {

    void init(@NotNull  EditText edt);

    @NotNull
    Spannable newSpannable(@NotNull AtMessageUserBean atMessageUserBean);

}
