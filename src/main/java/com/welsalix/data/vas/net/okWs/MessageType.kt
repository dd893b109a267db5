package com.welsalix.data.vas.net.okWs

/**
 * value is the wire code as a decimal string. Codes have gaps, e.g. 7 is followed by 10, so
 * ordinal never equals code.
 */
enum class MessageType(var value: String) {
    TEXT("0"), //文本消息
    IMAGE("1"), //图片消息
    FILE("2"), //文件消息
    AUDIO("3"), //语音消息
    VIDEO("4"), //视频消息
    USER_CARD("5"), //用户名片
    GROUP_CARD("6"), //群名片
    GROUP_NOTICE("7"), //群通知
    RECALL("10"), //撤回消息
    READED("11"), //已读回执
    RECEIPT("12"), //送达回执
    TIP_TIME("20"), //提示时间
    TIP_TEXT("21"), //提示文本
    LOADING("30"), //加载动画
    ACT_RT_VOICE("40"), //发起语音聊天
    ACT_RT_VIDEO("41"), //发起视频聊天
    USER_BANNED("50"), //用户禁言
    SYSTEM_MESSAGE("53"), //系统消息
    USER_UNREG("54"), //用户注销
    FRIEND_REQ_APPLY("70"), //添加联系人.申请
    FRIEND_REQ_APPROVE("71"), //添加联系人.同意
    FRIEND_REQ_REJECT("72"), //添加联系人.拒绝
    FRIEND_REQ_RECALL("73"), //撤回添加联系人申请
    FRIEND_NEW("80"), //新加好友通知
    FRIEND_DEL("81"), //解除好友关系.对方删除
    FRIEND_ONLINE("82"), //好友上下线
    FRIEND_DND("83"), //好友勿扰
    GROUP_NEW("90"), //创建群聊
    GROUP_DEL("91"), //解散群聊
    GROUP_TOP_MESSAGE("92"), //群置顶
    GROUP_DND("93"), //群勿扰
    GROUP_REQ_APPLY("94"), //用户申请入群
    GROUP_REQ_APPLY_AGREE("95"), //用户申请入群.同意
    GROUP_REQ_APPLY_REFUSE("96"), //用户申请入群.拒绝
    RTC_SETUP_VOICE("100"), //发起语音聊天
    RTC_SETUP_VIDEO("101"), //发起视频聊天
    RTC_ACCEPT("102"), //接受聊天请求
    RTC_REJECT("103"), //拒绝聊天请求
    RTC_CANCEL("104"), //取消聊天请求
    RTC_FAILED("105"), //接通失败
    RTC_HANDUP("106"), //挂断电话
    RTC_OFFER("107"), //对方提供连通点
    RTC_ANSWER("108"), //提供连通点
    RTC_CANDIDATE("109"), //WebRTC连接建立成功
    RTC_GROUP_SETUP("200"), //群组发起音视频聊天
    RTC_GROUP_ACCEPT("201"), //群组接受通话
    RTC_GROUP_REJECT("202"), //群组拒绝通话
    RTC_GROUP_FAILED("203"), //群组通话接通失败
    RTC_GROUP_CANCEL("204"), //群组取消请求
    RTC_GROUP_QUIT("205"), //群音视频通话, 通知其他人退出当前通话
    RTC_GROUP_INVITE("206"), //群音视频, 用户邀请好友
    RTC_GROUP_JOIN("207"), //群音视频,新人加入房间
    RTC_GROUP_OFFER("208"), //群音视频. 接受连接offer
    RTC_GROUP_ANSWER("209"), //群音视频, 接受连接应答
    RTC_GROUP_CANDIDATE("210"), //群音视频, 发送与接受信息
    RTC_GROUP_DEVICE("211"); //群音视频,切换音频

    companion object {
        /**
         * Every value must parse as an Int, or building this map throws when the companion is
         * first used.
         */
        private val map = MessageType.entries.associateBy { it.value.toInt() }

        /**
         * Linear scan over all entries; a code with no entry, such as 8, returns null.
         */
        fun fromInt(type: Int): MessageType? {
            return MessageType.entries.find { it.value.toInt() == type }
        }

        /**
         * Exact string match, so "01" or " 1" returns null.
         */
        fun fromString(value: String): MessageType? {
            return MessageType.entries.find { it.value == value }
        }
    }
}
