/*
 * Route path strings for the app's screens, each made of the /ui/activity/ prefix followed by a
 * screen class name. Constants are grouped by flow: startup and login, account and settings,
 * reports, friends, teenage mode, chat, groups, calls, and a web screen. All values are distinct,
 * so no two constants name the same screen. The private constructor leaves INSTANCE as the only
 * instance.
 */
package com.welsalix.data.vas.constant;

import org.jetbrains.annotations.NotNull;

public final class PathConstant {

    @NotNull
    public static final PathConstant INSTANCE = new PathConstant();

    /**
     * Startup, login and registration screens come first; login is split by method, with the
     * verification code, code and password screens kept as separate paths.
     */
    @NotNull
    public static final String START_ACTIVITY = "/ui/activity/StartActivity";

    @NotNull
    public static final String LOGIN_VERIFICATION_CODE_ACTIVITY = "/ui/activity/LoginVerificationCodeActivity";

    @NotNull
    public static final String MAIN_ACTIVITY = "/ui/activity/MainActivity";

    @NotNull
    public static final String VERIFICATION_CODE_ACTIVITY = "/ui/activity/VerificationCodeActivity";

    @NotNull
    public static final String SET_LOGIN_PASSWORD_ACTIVITY = "/ui/activity/SetLoginPasswordActivity";

    @NotNull
    public static final String LOGIN_CODE_ACTIVITY = "/ui/activity/LoginCodeActivity";

    @NotNull
    public static final String LOGIN_PASSWORD_ACTIVITY = "/ui/activity/LoginPasswordActivity";

    @NotNull
    public static final String REGISTER_ACCOUNT_ACTIVITY = "/ui/activity/RegisterAccountActivity";

    @NotNull
    public static final String NICK_NAME_ACTIVITY = "/ui/activity/NickNameActivity";

    @NotNull
    public static final String SERVER_ID_ACTIVITY = "/ui/activity/ServerIDActivity";

    @NotNull
    public static final String ID_CARD_AUTHENTICATION_ACTIVITY = "/ui/activity/IDCardAuthenticationActivity";

    /**
     * Settings and account screens; account deletion and phone change each span several paths, the
     * phone change running from verifying the old number to binding the new one and then a success
     * page.
     */
    @NotNull
    public static final String SETTING_ACTIVITY = "/ui/activity/SettingActivity";

    @NotNull
    public static final String ABOUT_APP_ACTIVITY = "/ui/activity/AboutAppActivity";

    @NotNull
    public static final String ACCOUNT_ACTIVITY = "/ui/activity/AccountActivity";

    @NotNull
    public static final String ACCOUNT_DELETE_ACTIVITY = "/ui/activity/AccountDeleteActivity";

    @NotNull
    public static final String ACCOUNT_DELETE_CODE_ACTIVITY = "/ui/activity/AccountDeleteCodeActivity";

    @NotNull
    public static final String MODIFY_PWD_ACTIVITY = "/ui/activity/ModifyPwdActivity";

    @NotNull
    public static final String MODIFY_PHONE_VERIFY_OLD_ACTIVITY = "/ui/activity/ModifyPhoneVerifyOldActivity";

    @NotNull
    public static final String MODIFY_PHONE_SUCCESS_ACTIVITY = "/ui/activity/ModifyPhoneSuccessActivity";

    @NotNull
    public static final String MODIFY_PHONE_BIND_NEW_ACTIVITY = "/ui/activity/ModifyPhoneBindNewActivity";

    /**
     * Feedback and reporting screens; the report list, details and result pages are separate paths
     * from the report entry screen at REPORT_ACTIVITY.
     */
    @NotNull
    public static final String FEEDBACK_ACTIVITY = "/ui/activity/FeedbackActivity";

    @NotNull
    public static final String REPORT_ACTIVITY = "/ui/activity/ReportActivity";

    @NotNull
    public static final String ID_CARD_AUTHENTICATION_RESULT_ACTIVITY = "/ui/activity/IDCardAuthenticationResultActivity";

    @NotNull
    public static final String REPORT_LIST_ACTIVITY = "/ui/activity/ReportListActivity";

    @NotNull
    public static final String REPORT_DETAILS_ACTIVITY = "/ui/activity/ReportDetailsActivity";

    @NotNull
    public static final String REPORT_RESULT_ACTIVITY = "/ui/activity/ReportResultActivity";

    @NotNull
    public static final String SYSTEM_LIST_ACTIVITY = "/ui/activity/SystemListActivity";

    /**
     * Personal info and QR join screens, then friend request, friend selection, friend adding,
     * remark setting and friend info screens.
     */
    @NotNull
    public static final String PERSONAL_INFO_ACTIVITY = "/ui/activity/PersonalInfoActivity";

    @NotNull
    public static final String QR_JOIN_ACTIVITY = "/ui/activity/QrjoinActivity";

    @NotNull
    public static final String FRIEND_REQUEST_ACTIVITY = "/ui/activity/FriendRequestActivity";

    @NotNull
    public static final String SELECT_FRIENDS_ACTIVITY = "/ui/activity/SelectFriendsActivity";

    @NotNull
    public static final String ADD_FRIEND_LIST_ACTIVITY = "/ui/activity/AddFriendListActivity";

    @NotNull
    public static final String SET_REMARK_ACTIVITY = "/ui/activity/SetRemarkActivity";

    @NotNull
    public static final String ADD_FRIEND_ACTIVITY = "/ui/activity/AddFriendActivity";

    @NotNull
    public static final String SCAN_ACTIVITY = "/ui/activity/ScanActivity";

    @NotNull
    public static final String PRIVATE_FRIEND_INFO_ACTIVITY = "/ui/activity/PrivateFriendInfoActivity";

    /**
     * Teenage mode has a main screen and a separate password screen.
     */
    @NotNull
    public static final String TEENAGE_MODE_ACTIVITY = "/ui/activity/TeenageModeActivity";

    @NotNull
    public static final String TEENAGE_MODE_PASSWORD_ACTIVITY = "/ui/activity/TeenageModePasswordActivity";

    /**
     * Chat screens: the conversation view, new chat selection, and record search split into
     * general, file and image paths.
     */
    @NotNull
    public static final String CHAT_VIEW_ACTIVITY = "/ui/activity/ChatViewActivity";

    @NotNull
    public static final String SELECT_NEW_CHAT_ACTIVITY = "/ui/activity/SelectNewChatActivity";

    @NotNull
    public static final String SEARCH_CHAT_RECORDS_ACTIVITY = "/ui/activity/SearchChatRecordsActivity";

    @NotNull
    public static final String SEARCH_CHAT_RECORDS_FILE_ACTIVITY = "/ui/activity/SearchChatRecordsFileActivity";

    @NotNull
    public static final String SEARCH_CHAT_RECORDS_IMAGE_ACTIVITY = "/ui/activity/SearchChatRecordsImageActivity";

    /**
     * Group screens for info, @ member selection, members, QR joining, creation, contact and group
     * pickers, management, applications and invites; QR_GROUP_JOIN_ACTIVITY is a different path
     * from QR_JOIN_ACTIVITY.
     */
    @NotNull
    public static final String CHAT_GROUP_INFO_ACTIVITY = "/ui/activity/ChatGroupInfoActivity";

    @NotNull
    public static final String SELECT_AT_FRIENDS_ACTIVITY = "/ui/activity/SelectAtFriendsActivity";

    @NotNull
    public static final String GROUP_MEMBERS_ACTIVITY = "/ui/activity/GroupMembersActivity";

    @NotNull
    public static final String QR_GROUP_JOIN_ACTIVITY = "/ui/activity/QrGroupJoinActivity";

    @NotNull
    public static final String CREATE_GROUP_CHAT_ACTIVITY = "/ui/activity/CreateGroupChatActivity";

    @NotNull
    public static final String SELECT_NEAREST_CONTACT_PERSON_ACTIVITY = "/ui/activity/SelectNearestContactPersonActivity";

    @NotNull
    public static final String SELECT_GROUPS_ACTIVITY = "/ui/activity/SelectGroupsActivity";

    @NotNull
    public static final String GROUP_MANAGE_ACTIVITY = "/ui/activity/GroupManageActivity";

    @NotNull
    public static final String GROUP_MANAGE_PAGE_ACTIVITY = "/ui/activity/GroupManagePageActivity";

    @NotNull
    public static final String GROUP_APPLY_ACTIVITY = "/ui/activity/GroupApplyActivity";

    @NotNull
    public static final String MINE_GROUP_APPLY_ACTIVITY = "/ui/activity/MineGroupApplyActivity";

    @NotNull
    public static final String INVITE_FRIENDS_ACTIVITY = "/ui/activity/InviteFriendsActivity";

    /**
     * Server id picker, a path distinct from SERVER_ID_ACTIVITY.
     */
    @NotNull
    public static final String SELECT_SERVER_ID_ACTIVITY = "/ui/activity/SelectServerIDActivity";

    /**
     * Caller and callee call screens get separate paths, paralleling the two CallRoleType values.
     */
    @NotNull
    public static final String CALLER_CHAT_ACTIVITY = "/ui/activity/CallerChatActivity";

    @NotNull
    public static final String CALLEE_CHAT_ACTIVITY = "/ui/activity/CalleeChatActivity";

    @NotNull
    public static final String AGENT_WEB_ACTIVITY = "/ui/activity/AgentWebActivity";

    private PathConstant() {
    }
}
