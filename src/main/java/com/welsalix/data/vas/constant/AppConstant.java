/*
 * Shared string constants: keys named for request list sizes, highest message ids and sequence
 * numbers, and per-chat-type load-complete flags, plus three agreement page addresses. The
 * constructor is private, so INSTANCE is the only instance.
 */
package com.welsalix.data.vas.constant;

import org.jetbrains.annotations.NotNull;

public final class AppConstant {

    @NotNull
    public static final AppConstant INSTANCE = new AppConstant();

    @NotNull
    public static final String FRIEND_REQUEST_LIST_SIZE = "friendRequestListSize";

    @NotNull
    public static final String GROUP_REQUEST_LIST_SIZE = "groupRequestListSize";

    @NotNull
    public static final String SYSTEM_MSG_MAX_SEQ_NO = "systemMsgMaxSeqNo";

    @NotNull
    public static final String PRIVATE_MSG_MAX_ID = "privateMsgMaxId";

    @NotNull
    public static final String GROUP_MSG_MAX_ID = "groupMsgMaxId";

    /**
     * The load-complete keys use snake_case while the keys above use camelCase, so reuse the exact
     * text rather than a recased form.
     */
    @NotNull
    public static final String PRIVATE_MESSAGE_LOAD_COMPLETE = "private_message_load_complete";

    @NotNull
    public static final String GROUP_MESSAGE_LOAD_COMPLETE = "group_message_load_complete";

    @NotNull
    public static final String SYSTEM_MESSAGE_LOAD_COMPLETE = "system_message_load_complete";

    /**
     * The three agreement addresses share one host and the same agreement path prefix.
     */
    @NotNull
    public static final String USER_USAGE_AGREEMENT = "https://www.messenger.example/agreement/useragreement";

    @NotNull
    public static final String PRIVACY_POLICY = "https://www.messenger.example/agreement/privacy";

    @NotNull
    public static final String GROUP_DESCRIBE = "https://www.messenger.example/agreement/groupagreememt";

    private AppConstant() {
    }
}
