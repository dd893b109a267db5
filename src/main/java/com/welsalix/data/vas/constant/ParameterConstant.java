/*
 * String parameter keys for user, phone and server identifiers, titles, chat message and target
 * data, group data, notification type and teenage mode settings. The constructor is private, so
 * INSTANCE is the only instance.
 */
package com.welsalix.data.vas.constant;

import org.jetbrains.annotations.NotNull;

public final class ParameterConstant {

    @NotNull
    public static final ParameterConstant INSTANCE = new ParameterConstant();

    /**
     * Values mix snake_case, such as user_id and group_id, with camelCase, such as serverId and
     * nickName, so the side that writes a value and the side that reads it must use the identical
     * text.
     */
    @NotNull
    public static final String USER_ID = "user_id";

    @NotNull
    public static final String PHONE = "phone";

    @NotNull
    public static final String SERVER_ID = "serverId";

    @NotNull
    public static final String TITLE = "title";

    @NotNull
    public static final String CHAT_MESSAGE = "chat_message";

    @NotNull
    public static final String SET_LOGIN_PASSWORD_TYPE = "setLoginPasswordType";

    @NotNull
    public static final String NICK_NAME = "nickName";

    @NotNull
    public static final String ITEM_ID = "item_id";

    @NotNull
    public static final String URL = "url";

    @NotNull
    public static final String MESSAGE_ID = "messageId";

    /**
     * The IS_ keys for card, forward, group and manual approve name flags by their prefix, and
     * each value is the camelCase form of its constant name.
     */
    @NotNull
    public static final String IS_CARD = "isCard";

    @NotNull
    public static final String TARGET_ID = "targetId";

    @NotNull
    public static final String GROUP_ID = "group_id";

    @NotNull
    public static final String IS_FORWARD = "isForward";

    @NotNull
    public static final String CONTENT_TYPE = "contentType";

    @NotNull
    public static final String IS_GROUP = "isGroup";

    @NotNull
    public static final String RICH_TEXT = "richText";

    @NotNull
    public static final String IS_MANUAL_APPROVE = "isManualApprove";

    @NotNull
    public static final String GROUP_MEMBERS = "group_members";

    @NotNull
    public static final String FROM_TYPE = "fromType";

    @NotNull
    public static final String FROM_DATA = "fromData";

    @NotNull
    public static final String GROUP_INFO = "group_info";

    @NotNull
    public static final String USER_AGREEMENT = "user_agreement";

    /**
     * The teenage mode keys share the teenageMode or teenagePassword prefix, and
     * TEENAGE_MODE_PASSWORD_ONE differs from TEENAGE_MODE_PASSWORD only by its One suffix.
     */
    @NotNull
    public static final String TEENAGE_MODE_STATE = "teenageModeState";

    @NotNull
    public static final String TEENAGE_PASSWORD_TYPE = "teenagePasswordType";

    @NotNull
    public static final String TEENAGE_MODE_PASSWORD = "teenageModePassword";

    @NotNull
    public static final String TEENAGE_MODE_PASSWORD_ONE = "teenageModePasswordOne";

    @NotNull
    public static final String OPEN_NOTIFICATION_TYPE = "open_notification_type";

    private ParameterConstant() {
    }
}
