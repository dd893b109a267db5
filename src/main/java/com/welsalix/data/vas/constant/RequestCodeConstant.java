/*
 * Integer request codes for sending a user card or a group card; the two values differ so their
 * results can be told apart.
 */
package com.welsalix.data.vas.constant;

import org.jetbrains.annotations.NotNull;

public final class RequestCodeConstant {

    @NotNull
    public static final RequestCodeConstant INSTANCE = new RequestCodeConstant();

    public static final int REQUEST_CODE_SEND_USER_CARD = 100001;

    public static final int REQUEST_CODE_SEND_GROUP_CARD = 100002;

    private RequestCodeConstant() {
    }
}
