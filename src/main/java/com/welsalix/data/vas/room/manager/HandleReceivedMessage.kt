/*
 * Routes incoming socket messages of three kinds (group, private and system) into the local Room
 * database and on to the UI through EventBus. Each handler reads the current user from the
 * "userInfo" JSON in MMKV and looks up that user's SessionEntity for a target id string, creating
 * one in memory if none exists. It then branches on the message type. LOADING, READED and RECEIPT
 * are not stored, recalls go to recallMessage, and control types change sessions, users or members
 * or post a RefreshEvent. Chat content goes through saveGroupToStorage or saveToStorage, which
 * count unread messages, write the message row, rewrite the session preview and post
 * ChatMessageEvent. The three handle methods do nothing while the app database is closed.
 */
package com.welsalix.data.vas.room.manager

import android.content.Intent
import android.os.Parcelable

import com.google.gson.Gson
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.event.ChatMessageEvent
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.event.WebRtcMessageEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.ImCardMessageBean
import com.welsalix.data.vas.model.im.ImFriendOnline
import com.welsalix.data.vas.model.im.ImGroupCardMessageBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageStatus
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.net.okWs.MessageTypeUtil
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.GroupListEntity
import com.welsalix.data.vas.room.entity.PrivateChatEntity
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.entity.SystemEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.room.repository.GroupChatRepository
import com.welsalix.data.vas.room.repository.PrivateChatRepository
import com.welsalix.data.vas.service.P2pCallerServiceApi
import com.welsalix.data.vas.ui.im.webrtc.CalleeChatActivity
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils

import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Only saveToStorage uses privateChatRepository and only saveGroupToStorage uses
 * groupChatRepository. Sessions, users, members, system rows and min ids go straight through
 * MineApplication.appDatabase DAOs.
 */
class HandleReceivedMessage(
    private val privateChatRepository: PrivateChatRepository,
    private val groupChatRepository: GroupChatRepository
) {
    /**
     * Tells the server that a call could not be set up with this caller, passing the uid as text,
     * so a null uid becomes "null". The request runs on the application scope's IO dispatcher, and
     * the handler that calls this returns without waiting for it.
     */
    private fun sendWebRtcFail(uid: Long?) {
        val p2pCallerServiceApi =
            RetrofitFactory.createService(P2pCallerServiceApi::class.java)
        MineApplication.appScope.launch(Dispatchers.IO) {
            p2pCallerServiceApi.webrtcPrivateFailed(uid.toString(), "对方设备不支持通话")
        }
    }

    /**
     * Entry point for group socket messages; a null message is logged and then ignored.
     */
    fun handleGroupMessage(message: Message?) {
        if (MineApplication.appDatabase.isOpen) {
            // The current user is parsed again on every call. If nothing is stored, Gson returns
            // null, the id is null, and the DAO queries receive the string "null" as the user id.
            val userSelfModelBean =
                Gson().fromJson<UserSelfModelBean>(
                    MMKVUtils.getString("userInfo"),
                    UserSelfModelBean::class.java
                )
            ExtUtils.log("message:收到群聊消息: " + message?.content)

            message?.let {
                // The group session key, for example groupId 42 gives "group_42". It is shared by
                // the session lookup, the stored rows and recallMessage.
                val targetId = "group_${message.groupId}"
                // Sessions are keyed per logged-in user, so the same group has a separate session
                // row for each account on the device.
                var chatInfo = MineApplication.appDatabase.sessionDao()
                    .getSessionAllById((userSelfModelBean?.id).toString(), targetId)

                ExtUtils.logE("chatInfo-----asd-----" + GsonUtils.toJsonString(chatInfo))
                if (chatInfo == null) {
                    // This new session exists only in memory. It reaches the database only if a
                    // later step such as saveGroupToStorage or recallMessage writes it.
                    chatInfo =
                        SessionEntity(
                            null,
                            userSelfModelBean?.id,
                            targetId,
                            true,
                            unreadCount = 0
                        )
                } else {
                    // Normalising a null count to zero lets the save methods add to it without
                    // further null checks.
                    if (chatInfo.unreadCount == null) chatInfo.unreadCount = 0
                }
                // The selfSend flag decides two later things: whether the message raises the
                // unread count, and which recall wording is used.
                it.selfSend = userSelfModelBean?.id == it.sendId

                // LOADING and RECEIPT are dropped. READED only zeroes readedCount on the in-memory
                // message, and nothing is written for it.
                if (it.type == MessageType.LOADING.value) {
                } else if (it.type == MessageType.READED.value) {
                    message.readedCount = 0
                } else if (it.type == MessageType.RECEIPT.value) {
                } else {
                    if (it.type == MessageType.RECALL.value) {
                        // The recall is stored asynchronously on IO. The handler returns before
                        // the row is written and skips the min-id update below.
                        recallMessage(targetId, it, chatInfo)
                        return
                    }

                    // GROUP_NEW carries the group as JSON in content and replaces the session with
                    // a fresh one. For example, a remark name of "" is treated as absent, so the
                    // title falls back to showGroupName.
                    if (it.type == MessageType.GROUP_NEW.value) {
                        val groupInfo =
                            GsonUtils.parserJsonToBean(
                                "${it.content}",
                                GroupListEntity::class.java
                            )
                        val chatInfoLocal = SessionEntity(
                            null,
                            userSelfModelBean?.id,
                            targetId,
                            true,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            groupInfo.isDnd == true,
                            false,
                            if (groupInfo.remarkGroupName != null
                                && groupInfo.remarkGroupName?.isNotEmpty() == true
                            ) groupInfo.remarkGroupName
                            else
                                groupInfo.showGroupName,
                            groupInfo.headImage,
                            null,
                        )

                        MineApplication.appDatabase.sessionDao()
                            .insertOrReplace(chatInfoLocal)
                    } else if (it.type == MessageType.GROUP_DEL.value) {
                        // GROUP_DEL advances the group min id, marks the session as logically
                        // deleted and flags every member of the group as quit. It then asks the
                        // group apply screen to refresh.
                        MineApplication.appDatabase.messageNumDao().incrementGroupMinId(
                            userSelfModelBean?.id ?: -1L
                        )
                        MineApplication.appDatabase.sessionDao()
                            .deleteSessionLogic(
                                (userSelfModelBean?.id).toString(),
                                targetId
                            )
                        MineApplication.appDatabase.groupMembersDao()
                            .updateAllMembersQuitStatus(targetId, true)
                        EventBus.getDefault().post(
                            RefreshEvent("/ui/activity/GroupApplyActivity")
                        )
                    } else if (it.type == MessageType.GROUP_REQ_APPLY.value) {
                        EventBus.getDefault().post(
                            RefreshEvent("/ui/activity/GroupApplyActivity")
                        )
                    } else {
                        // Messages are dropped for a session that is marked deleted and has no
                        // preview. Example: deleted true with lastMessage "" skips storage, while
                        // deleted null or false always stores.
                        if (chatInfo.deleted != true || (chatInfo.lastMessage != null && chatInfo.lastMessage != "")) {
                            // A null type throws here. Types that are not normal, tip or action
                            // are not stored, but their id is still recorded as the group min id
                            // below.
                            if (MessageTypeUtil.isNormal(it.type!!.toInt()) || MessageTypeUtil.isTip(it.type!!.toInt())) {
                                saveGroupToStorage(targetId, it, chatInfo)
                            } else if (MessageTypeUtil.isAction(it.type!!.toInt())) {
                                saveGroupToStorage(targetId, it, chatInfo)
                            }
                            if (it.type == MessageType.GROUP_DEL.value) {
                                MineApplication.appDatabase.messageNumDao()
                                    .incrementGroupMinId(userSelfModelBean?.id ?: -1L)
                            } else {
                                // Records this message id per user as the latest group id; a null
                                // id is recorded as -1.
                                MineApplication.appDatabase.messageNumDao()
                                    .upsertGroupMinId(
                                        userSelfModelBean?.id ?: -1L,
                                        it.id ?: -1L
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for private socket messages; the message is logged before the null check, so a
     * null message is still logged.
     */
    fun handlePrivateMessage(message: Message?) {
        if (MineApplication.appDatabase.isOpen) {
            val userSelfModelBean =
                Gson().fromJson<UserSelfModelBean>(
                    MMKVUtils.getString("userInfo"),
                    UserSelfModelBean::class.java
                )
            ExtUtils.log("message:收到私聊消息-------: " + GsonUtils.toJsonString(message))
            if (message == null) return
            val isMe = (userSelfModelBean?.id == message.sendId)

            // The key always puts the peer first and self second. With self 7 and peer 9, messages
            // in both directions map to "private_9_7".
            val targetId =
                if (isMe) "private_${message.recvId}_${message.sendId}" else
                    "private_${message.sendId}_${message.recvId}"
            ExtUtils.logE("handlePrivateMessage--------targetId----$targetId")
            // userId is always the peer's id, whichever side sent the message.
            val userId = if (isMe) message.recvId.toString() else message.sendId.toString()
            message.selfSend = isMe

            // If the peer is not stored locally, a placeholder user is returned, so userInfo is
            // never null here.
            val userInfo = loadFriendInfo(userId.toLong())
            var chatInfo = MineApplication.appDatabase.sessionDao()
                .getSessionAllById((userSelfModelBean?.id).toString(), targetId)

            // A new session takes its do-not-disturb flag, title and avatar from the peer's user
            // row or from the placeholder.
            if (chatInfo == null) {
                chatInfo =
                    SessionEntity(
                        null,
                        userSelfModelBean?.id,
                        targetId,
                        false,
                        unreadCount = 0,
                        isDnd = userInfo.isDnd == true,
                        sessionTitle = userInfo.showNickName.toString(),
                        headImage = userInfo.headImage
                    )
            } else {
                if (chatInfo.unreadCount == null) chatInfo.unreadCount = 0
            }

            // Every private message refreshes the session's sender name and title from the peer.
            // The title uses the remark name when it is non-empty, otherwise showNickName.
            chatInfo.lastMessageUserId = userId
            chatInfo.sendNickName = userInfo.showNickName
            chatInfo.sessionTitle =
                if (userInfo.remarkNickName != null && userInfo.remarkNickName?.isNotEmpty() == true) userInfo.remarkNickName
                else userInfo.showNickName

            // The status-only types are handled as in handleGroupMessage: nothing is stored.
            if (message.type == MessageType.LOADING.value) {
            } else if (message.type == MessageType.READED.value) {
                message.readedCount = 0
            } else if (message.type == MessageType.RECEIPT.value) {
            } else {
                if (message.type == MessageType.RECALL.value) {
                    ExtUtils.logE("你撤回了一条消息-----------000000----")
                    recallMessage(targetId, message, chatInfo)
                    return
                }

                // The pending friend request count kept in MMKV goes up by one for each new
                // request and down by one when a request is approved, rejected or withdrawn.
                if (message.type == MessageType.FRIEND_REQ_APPLY.value) {
                    //更新本地通知条目数
                    MMKVUtils.putInt(
                        "friendRequestListSize",
                        MMKVUtils.getInt("friendRequestListSize") + 1
                    )
                    EventBus.getDefault().post(
                        RefreshEvent("/ui/activity/FriendRequestActivity")
                    )
                } else if (message.type == MessageType.FRIEND_REQ_APPROVE.value ||
                    message.type == MessageType.FRIEND_REQ_REJECT.value
                    || message.type == MessageType.FRIEND_REQ_RECALL.value
                ) {
                    //更新本地通知条目数
                    MMKVUtils.putInt(
                        "friendRequestListSize",
                        MMKVUtils.getInt("friendRequestListSize") - 1
                    )
                    EventBus.getDefault().post(
                        RefreshEvent("/ui/activity/FriendRequestActivity")
                    )
                } else if (message.type == MessageType.FRIEND_NEW.value) {
                    // FRIEND_NEW content is a user JSON. The user is tagged with the current user
                    // id, and both a fresh session and the user row are written with
                    // insert-or-replace.
                    val friendNewInfo =
                        GsonUtils.parserJsonToBean(
                            "${message.content}",
                            UserEntity::class.java
                        )

                    friendNewInfo.currentUserId = userSelfModelBean?.id
                    val chatInfoLocal = SessionEntity(
                        null,
                        userSelfModelBean?.id,
                        targetId,
                        false,
                        sessionTitle = friendNewInfo.showNickName.toString(),
                        isDnd = friendNewInfo.isDnd == true,
                        headImage = friendNewInfo.headImage
                    )
                    MineApplication.appDatabase.sessionDao().insertOrReplace(chatInfoLocal)
                    MineApplication.appDatabase.userDao()
                        .insertOrReplaceUser(friendNewInfo)
                } else if (message.type == MessageType.FRIEND_DEL.value) {
                    // FRIEND_DEL advances the private min id and logically deletes the user
                    // identified by the sender id.
                    MineApplication.appDatabase.messageNumDao().incrementPrivateMinId(
                        userSelfModelBean?.id ?: -1L
                    )
                    MineApplication.appDatabase.userDao().logicDeleteUser(
                        (userSelfModelBean?.id).toString(),
                        message.sendId.toString()
                    )
                } else if (message.type == MessageType.FRIEND_ONLINE.value) {
                    // Online status is stored as 1 or 0 for the user id carried in the content
                    // JSON, not for the sender.
                    val onlineInfo =
                        GsonUtils.parserJsonToBean(
                            "${message.content}",
                            ImFriendOnline::class.java
                        )
                    MineApplication.appDatabase.userDao().updateUserOnlineStatus(
                        (userSelfModelBean?.id).toString(),
                        onlineInfo.userId.toString(),
                        if (onlineInfo.online) 1 else 0
                    )
                } else if (message.type == MessageType.FRIEND_DND.value) {
                } else if (message.type == MessageType.GROUP_REQ_APPLY.value) {
                    // Group apply notices that arrive on the private channel only trigger a screen
                    // refresh and are not stored.
                    EventBus.getDefault().post(
                        RefreshEvent("/ui/activity/GroupApplyActivity")
                    )
                } else if (message.type == MessageType.GROUP_REQ_APPLY_AGREE.value || message.type == MessageType.GROUP_REQ_APPLY_REFUSE.value) {
                    EventBus.getDefault().post(
                        RefreshEvent("/ui/activity/MineGroupApplyActivity")
                    )
                } else {
                    // Call signalling types are never written to the database. The return below
                    // also skips the private min-id update for them.
                    if (MessageTypeUtil.isRtcPrivate(message.type!!.toInt())) {
                        if (message.type == MessageType.RTC_SETUP_VOICE.value ||
                            message.type == MessageType.RTC_SETUP_VIDEO.value
                        ) {
                            // The camera and microphone permissions are checked, for voice and
                            // video setups alike. The return inside forEach is a non-local return
                            // from handlePrivateMessage. When a permission is missing, a failure is
                            // reported to the caller and no screen opens.
                            val permissions = mutableListOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                            permissions.forEach { permission ->
                                val granted =
                                    XXPermissions.isGranted(
                                        MineApplication.instance,
                                        permission
                                    )
                                if (!granted) {
                                    sendWebRtcFail(message.sendId)
                                    return
                                }
                            }
                            // Starting an activity from the application context needs
                            // FLAG_ACTIVITY_NEW_TASK. The screen receives the caller id and
                            // whether the call is audio or video.
                            val intent =
                                Intent(
                                    MineApplication.instance,
                                    CalleeChatActivity::class.java
                                )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("user_id", message.sendId)
                            intent.putExtra(
                                "CALL_TYPE",
                                if (message.type == MessageType.RTC_SETUP_VOICE.value) {
                                    CallType.Audio
                                } else {
                                    CallType.Video
                                } as Parcelable // CalleeChatActivity reads getParcelableExtra
                            )
                            MineApplication.instance.startActivity(intent)
                        } else EventBus.getDefault().post(
                            WebRtcMessageEvent(message)
                        )
                        return
                    } else if (MessageTypeUtil.isNormal(message.type!!.toInt()) ||
                        MessageTypeUtil.isTip(message.type!!.toInt())
                    ) {
                        // Normal, tip, action and request types are all stored the same way. Any
                        // other type is not stored, but its id still updates the min id.
                        saveToStorage(targetId, message, chatInfo)
                    } else if (MessageTypeUtil.isAction(message.type!!.toInt())) {
                        saveToStorage(targetId, message, chatInfo)
                    } else if (MessageTypeUtil.isRequest(message.type!!.toInt())) {
                        saveToStorage(targetId, message, chatInfo)
                    }

                    if (message.type == MessageType.FRIEND_DEL.value) {
                        MineApplication.appDatabase.messageNumDao().incrementPrivateMinId(
                            userSelfModelBean?.id ?: -1L
                        )
                    } else {
                        // Records this message id per user as the latest private id; a null id is
                        // recorded as -1.
                        MineApplication.appDatabase.messageNumDao()
                            .upsertPrivateMinId(
                                userSelfModelBean?.id ?: -1L,
                                message.id ?: -1L
                            )
                    }
                }
            }
        }
    }

    /**
     * Entry point for system messages. All of them share one session per user, and each message
     * gets its own row in the system table.
     */
    fun handleSystemMessage(message: Message?) {
        if (MineApplication.appDatabase.isOpen) {
            ExtUtils.log("message:收到系统消息: " + GsonUtils.toJsonString(message))
            val userSelfModelBean =
                Gson().fromJson<UserSelfModelBean>(
                    MMKVUtils.getString("userInfo"),
                    UserSelfModelBean::class.java
                )
            message?.let {
                // For example, user 7 gives the session key "system_7", and seqNo 15 gives the row
                // id "system_15_7".
                val targetId = "system_${userSelfModelBean?.id}"
                val mId = "system_${message.seqNo}_${userSelfModelBean?.id}"
                var chatInfo =
                    MineApplication.appDatabase.sessionDao()
                        .getSessionAllById((userSelfModelBean?.id).toString(), targetId)

                if (chatInfo == null) {
                    chatInfo =
                        SessionEntity(
                            null,
                            userSelfModelBean?.id,
                            targetId,
                            false,
                            unreadCount = 0,
                            sessionTitle = "系统消息"
                        )
                } else {
                    if (chatInfo.unreadCount == null) chatInfo.unreadCount = 0
                }
                // Messages from others raise the unread count unless they are already read,
                // recalled or TIP_TEXT. Example: a READED status leaves the count unchanged.
                if (userSelfModelBean?.id != message.sendId) {
                    if (message.status != MessageStatus.READED.value && message.status != MessageStatus.RECALL.value && message.type != MessageType.TIP_TEXT.value)
                        chatInfo.unreadCount = (chatInfo.unreadCount ?: 0) + 1
                }

                // The system row is written even when the message id is null; in that case its id
                // is stored as -1.
                MineApplication.appDatabase.systemDao().insertSystem(
                    SystemEntity(
                        message.id ?: -1L,
                        userSelfModelBean?.id,
                        message.intro,
                        message.sendTime,
                        message.seqNo,
                        mId,
                        message.status,
                        message.title,
                        message.type.toString(),
                        coverUrl = message.coverUrl
                    )
                )
                // The isSystem flag and the unread change reach the database only through the
                // insertOrReplace below, so a message without an id leaves the stored session
                // untouched.
                chatInfo.isSystem = true

                if (message.id != null) {
                    // The session preview for system messages is the title, or "" when the title
                    // is missing. The timestamp falls back to the current time when sendTime is
                    // null.
                    chatInfo.lastMessage = message.title ?: ""
                    val lastTime = message.sendTime ?: System.currentTimeMillis()
                    chatInfo.lastMessageTime = lastTime
                    chatInfo.lastTimeTip = lastTime
                    if (chatInfo.lastTimeTip != null) {
                        if ((chatInfo.lastTimeTip ?: 0L) < lastTime - 600000) {
                            chatInfo.lastTimeTip = lastTime
                        }
                    } else {
                        chatInfo.lastTimeTip = lastTime
                    }
                    chatInfo.stored = true
                    MineApplication.appDatabase.sessionDao().insertOrReplace(chatInfo)
                }

                // seqNo, not the message id, is recorded as the system min id.
                MineApplication.appDatabase.messageNumDao().upsertSystemMinId(
                    userSelfModelBean?.id ?: -1L,
                    message.seqNo
                )
            }
        }
    }

    /**
     * Looks up the user as seen by the current account. A missing user gets an in-memory
     * placeholder with the given id and a fixed display name; the placeholder is not saved.
     */
    fun loadFriendInfo(userId: Long): UserEntity {
        val userSelfModelBean = Gson().fromJson<UserSelfModelBean>(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
        return MineApplication.appDatabase
            .userDao()
            .getUserById((userSelfModelBean?.id).toString(), userId.toString())
            ?: UserEntity(
                userId,
                userSelfModelBean?.id,
                null,
                "",
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                "未知用户",
                null
            )
    }

    /**
     * For a recall message, content holds the id of the recalled message. The message takes that
     * id, is flagged as recalled and gets recall text as its content, and is then saved through
     * the normal path on IO. Content that is not numeric makes toLong throw inside the coroutine.
     */
    fun recallMessage(targetId: String, msgInfo: Message, chatInfo: SessionEntity) {
        MineApplication.appScope.launch(Dispatchers.IO) {
            ExtUtils.logE("你撤回了一条消息-----------111111111----")
            msgInfo.let {
                // The branch uses the session's isGroup flag. The wording differs by whether the
                // current user sent the original message, and the group wording omits the peer
                // word used in private chats.
                if (chatInfo.isGroup == true) {
                    ExtUtils.logE("chatInfo.isGroup---------00000------" + msgInfo.groupId + "------------" + msgInfo.content)
                    it.id = msgInfo.content?.toLong()
                    it.isRecall = true
                    it.content =
                        if (msgInfo.selfSend == true) "你撤回了一条消息" else "撤回了一条消息"
                    // This preview is overwritten by the save method when the id is non-null. The
                    // type is still RECALL, so the preview becomes the content, which is the same
                    // recall text.
                    chatInfo.lastMessage =
                        if (msgInfo.selfSend != true) "撤回了一条消息" else "你撤回了一条消息"
                    chatInfo.lastMessageTime = msgInfo.sendTime
                    saveGroupToStorage(targetId, it, chatInfo)
                } else {
                    it.id = msgInfo.content?.toLong()
                    it.isRecall = true
                    it.content =
                        if (msgInfo.selfSend == true) "你撤回了一条消息" else "对方撤回了一条消息"
                    chatInfo.lastMessage =
                        if (msgInfo.selfSend != true) "对方撤回了一条消息" else "你撤回了一条消息"
                    chatInfo.lastMessageTime = msgInfo.sendTime
                    saveToStorage(targetId, it, chatInfo)
                }
            }
        }
    }

    /**
     * Stores one group message. It raises the unread count when needed, updates the session,
     * writes the group row and, for messages with an id, rebuilds the session preview and notifies
     * the chat screen.
     */
    fun saveGroupToStorage(targetId: String, msgInfo: Message, chatInfo: SessionEntity) {
        // The sender's user row supplies only a remark name for the preview, and the placeholder
        // is used when the sender is unknown.
        val userInfo = loadFriendInfo(msgInfo.sendId.toString().toLong())
        // The message counts as read unless selfSend is false and the status is neither READED nor
        // RECALL and the type is not TIP_TEXT. A null selfSend is therefore treated as read and
        // adds no unread.
        var deleted = true
        if (msgInfo.selfSend == false) {
            deleted =
                msgInfo.status == MessageStatus.READED.value || msgInfo.status == MessageStatus.RECALL.value || msgInfo.type == MessageType.TIP_TEXT.value
            if (!deleted) chatInfo.unreadCount = (chatInfo.unreadCount ?: 0) + 1
        }

        val toUserId = if (msgInfo.selfSend == true) msgInfo.recvId else msgInfo.sendId
        // The session is updated before the message row is written. It is written again with
        // insertOrReplace at the end only when the message has an id.
        MineApplication.appDatabase.sessionDao().update(chatInfo)
        groupChatRepository.insertOrReplaceGroup(
            GroupEntity(
                msgInfo.id ?: -1L,
                msgInfo.groupId ?: -1L,
                sendId = msgInfo.sendId,
                sendNickName = msgInfo.sendNickName,
                sendTime = msgInfo.sendTime,
                selfSend = msgInfo.selfSend,
                isRead = deleted,
                content = msgInfo.content,
                type = msgInfo.type,
                receipt = msgInfo.receipt,
                readedCount = msgInfo.readedCount ?: 0,
                atUserIds = msgInfo.atUserIds,
                quoteMessage = msgInfo.quoteMessage,
                quoteMessageId = msgInfo.quoteMessage?.id,
                isRecall = msgInfo.isRecall
            )
        )
        if (msgInfo.id != null) {
            // A null type throws here. Card types parse the content as JSON to show the name.
            chatInfo.lastMessage = when (MessageType.fromInt(msgInfo.type!!.toInt())) {
                MessageType.IMAGE -> "[图片]"
                MessageType.VIDEO -> "[视频]"
                MessageType.FILE -> "[文件]"
                MessageType.AUDIO -> "[语音]"
                MessageType.USER_CARD -> "[个人名片] ${
                    GsonUtils.parserJsonToBean(
                        "${msgInfo.content}",
                        ImCardMessageBean::class.java
                    ).nickName
                }"

                MessageType.GROUP_CARD -> "[群名片] ${
                    GsonUtils.parserJsonToBean(
                        "${msgInfo.content}",
                        ImGroupCardMessageBean::class.java
                    ).groupName
                }"

                MessageType.GROUP_NOTICE -> "[群公告] ${msgInfo.content}"
                MessageType.ACT_RT_VOICE -> "[语音通话]"
                MessageType.ACT_RT_VIDEO -> "[视频通话]"
                MessageType.SYSTEM_MESSAGE -> "${msgInfo.title ?: ""}"
                MessageType.TEXT, MessageType.RECALL, MessageType.TIP_TEXT -> "${msgInfo.content}"
                else -> "${msgInfo.content}"
            }

            val lastTime = msgInfo.sendTime ?: System.currentTimeMillis()
            chatInfo.lastMessageTime = lastTime
            chatInfo.lastTimeTip = lastTime
            chatInfo.lastMessageUserId = msgInfo.sendId.toString()
            // A non-empty @ list on another user's message is copied to the session, and one on
            // the user's own message clears it. A null or empty list leaves the session's previous
            // value.
            if (msgInfo.atUserIds != null && msgInfo.atUserIds?.size!! > 0) {
                if (msgInfo.selfSend == true)
                    chatInfo.atUserIds = arrayListOf()
                else
                    chatInfo.atUserIds = msgInfo.atUserIds
            }

            // Prefers the local remark name for the sender, otherwise the nickname carried by the
            // message.
            chatInfo.sendNickName =
                (if (userInfo.remarkNickName != null && userInfo.remarkNickName?.isNotEmpty() == true) userInfo.remarkNickName
                else msgInfo.sendNickName)
            if (chatInfo.lastTimeTip != null) {
                if ((chatInfo.lastTimeTip ?: 0L) < lastTime - 600000) {
                    chatInfo.lastTimeTip = lastTime
                }
            } else {
                chatInfo.lastTimeTip = lastTime
            }
            // Copies the quoted message's id onto the message before it is posted, so listeners
            // see it without reading quoteMessage.
            msgInfo.quoteMessageId = msgInfo.quoteMessage?.id
            chatInfo.stored = true
            MineApplication.appDatabase.sessionDao().insertOrReplace(chatInfo)
            // The chat screen is notified only for messages with an id; id-less messages are
            // stored but not posted.
            EventBus.getDefault().post(ChatMessageEvent(msgInfo, "group"))
        }
    }

    /**
     * Stores one private message under targetId. It follows the same unread and preview rules as
     * saveGroupToStorage and can also add a time tip row.
     */
    fun saveToStorage(targetId: String, msgInfo: Message, chatInfo: SessionEntity) {
        // The unread rule matches saveGroupToStorage. Example: selfSend false with status UNSEND
        // and type TEXT sets deleted false and adds one unread. The deleted flag is also stored in
        // the row.
        var deleted = true
        if (msgInfo.selfSend == false) {
            deleted =
                msgInfo.status == MessageStatus.READED.value || msgInfo.status == MessageStatus.RECALL.value || msgInfo.type == MessageType.TIP_TEXT.value

            if (!deleted) {
                chatInfo.unreadCount = (chatInfo.unreadCount ?: 0) + 1
                ExtUtils.logE("chatInfo.unreadCount-------" + chatInfo.unreadCount)
            }
        }

        MineApplication.appDatabase.sessionDao().update(chatInfo)
        val toUserId = if (msgInfo.selfSend == true) msgInfo.recvId else msgInfo.sendId
        // Missing fields get defaults here: -1 for ids, TEXT for type, UNSEND for status and 0 for
        // time. A null content is stored as the text "null".
        privateChatRepository.insertPrivateChat(
            targetId,
            PrivateChatEntity(
                msgInfo.id ?: -1L,
                targetId,
                msgInfo.sendId ?: -1L,
                msgInfo.recvId ?: -1L,
                msgInfo.content.toString(),
                msgInfo.type ?: MessageType.TEXT.value,
                msgInfo.status ?: MessageStatus.UNSEND.value,
                msgInfo.sendTime ?: 0,
                deleted,
                msgInfo.selfSend == true,
                null,
                msgInfo.isRecall == true,
                0,
                msgInfo.quoteMessage?.toJson(),
                msgInfo.quoteMessage?.id,
            )
        )

        if (msgInfo.id != null) {
            // The preview mapping is the same as in saveGroupToStorage, including the throw on a
            // null type and the JSON parsing for card types.
            chatInfo.lastMessage = when (MessageType.fromInt(msgInfo.type!!.toInt())) {
                MessageType.IMAGE -> "[图片]"
                MessageType.VIDEO -> "[视频]"
                MessageType.FILE -> "[文件]"
                MessageType.AUDIO -> "[语音]"
                MessageType.USER_CARD -> "[个人名片] ${
                    GsonUtils.parserJsonToBean(
                        "${msgInfo.content}",
                        ImCardMessageBean::class.java
                    ).nickName
                }"

                MessageType.GROUP_CARD -> "[群名片] ${
                    GsonUtils.parserJsonToBean(
                        "${msgInfo.content}",
                        ImGroupCardMessageBean::class.java
                    ).groupName
                }"

                MessageType.GROUP_NOTICE -> "[群公告] ${msgInfo.content}"
                MessageType.ACT_RT_VOICE -> "[语音通话]"
                MessageType.ACT_RT_VIDEO -> "[视频通话]"
                MessageType.SYSTEM_MESSAGE -> "${msgInfo.title ?: ""}"
                MessageType.TEXT, MessageType.RECALL, MessageType.TIP_TEXT -> "${msgInfo.content}"
                else -> "${msgInfo.content}"
            }

            val lastTime = msgInfo.sendTime ?: System.currentTimeMillis()
            chatInfo.lastMessageTime = lastTime
            chatInfo.lastTimeTip = lastTime
            // A time tip row is stored when the previous tip is more than ten minutes old
            if (chatInfo.lastTimeTip == null || (chatInfo.lastTimeTip ?: 0L) < lastTime - 600000) {
                chatInfo.lastTimeTip = lastTime

                // The time tip is stored as its own row with id -1 and no sender or receiver. It
                // has type TIP_TIME and status READED, its content is the timestamp in
                // milliseconds as text, and it carries the current message's quote.
                privateChatRepository.insertPrivateChat(
                    targetId,
                    PrivateChatEntity(
                        -1,
                        targetId,
                        -1,
                        -1,
                        lastTime.toString(),
                        MessageType.TIP_TIME.value,
                        MessageStatus.READED.value,
                        lastTime,
                        false,
                        null,
                        null,
                        null,
                        0,
                        msgInfo.quoteMessage?.toJson(),
                        msgInfo.quoteMessage?.id,
                    )
                )
            }

            msgInfo.quoteMessageId = msgInfo.quoteMessage?.id
            chatInfo.stored = true

            // The session is written with insertOrReplace only when the message has an id. This
            // also creates a session that was built in memory by the caller.
            MineApplication.appDatabase.sessionDao().insertOrReplace(chatInfo)
            EventBus.getDefault().post(ChatMessageEvent(msgInfo, "private"))
        }
    }
}
