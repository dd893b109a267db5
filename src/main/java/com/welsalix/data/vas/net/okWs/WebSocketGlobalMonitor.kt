/*
 * Keeps one app-wide WebSocket session and turns its raw events into app callbacks. initWebSocket
 * sets up the client through WebSocketHelper and registers one listener whose callbacks drive the
 * rest of this object. When the socket opens, it sends the stored access token and starts a
 * periodic heartbeat coroutine. On closing, close or failure it stops the heartbeat, and close and
 * failure are also reported to the ConnectionListener. Each incoming text frame is decrypted,
 * parsed into a BaseMessage and routed, first by cmd and then by the inner message type, to one
 * MessageHandler method; the handler, listener, heartbeat job and flag are plain fields of this
 * singleton, shared by socket callbacks and GlobalScope coroutines.
 */
package com.welsalix.data.vas.net.okWs

import android.content.Context

import com.google.gson.Gson
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.utlis.ExtUtils.log
import com.welsalix.data.vas.utlis.ExtUtils.logE
import com.welsalix.data.vas.utlis.MMKVUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.WebSocketListener

/**
 * 全局 WebSocket 监听器
 *
 * 功能：监听 WebSocket 连接状态变化，发送心跳并分发收到的消息
 * 使用方法：
 * 1. 初始化 WebSocket
 * 2. 设置连接监听器
 * 3. 设置消息处理器
 */
object WebSocketGlobalMonitor {

    /**
     * Single slot: setting a handler replaces the previous one. While it is null, every dispatched
     * message is dropped with no error, so a handler should be set before messages arrive.
     */
    private var messageHandler: MessageHandler? = null
    // Assigned directly by StartActivity; the setter's JVM name keeps clear of setConnectionListener.
    @set:JvmName("assignConnectionListener")
    var connectionListener: ConnectionListener? = null

    // 设置消息处理器
    fun setMessageHandler(handler: MessageHandler) {
        messageHandler = handler
    }

    // 设置连接监听器
    fun setConnectionListener(listener: ConnectionListener) {
        // Has the same effect as assigning connectionListener directly, and the last listener set
        // wins.
        this.connectionListener = listener
    }

    /**
     * Runs on GlobalScope so the socket callback that calls it is not blocked. The token is read
     * from MMKV when the coroutine runs, so a token stored after initWebSocket is still used.
     */
    fun startToken() {
        GlobalScope.launch {
            // The check is made once, when the coroutine starts. If the socket is not connected at
            // that moment, nothing is sent and there is no retry.
            val isCon = WebSocketHelper.isConnected()
            if (isCon){
                val baseMessage = BaseMessage(
                    MessageCmd.LOGIN_SUCCEEDED.value,
                    Gson().toJsonTree(Message(accessToken = getAuthorization()))
                )
                // The Boolean result only picks the word in the log line below; a failed send is
                // neither retried nor reported to any listener.
                val sendEncryptedMessage = WebSocketHelper.getClient().sendEncryptedMessage(baseMessage)
                "发送TOKEN${if (sendEncryptedMessage) "成功" else "失败"}${WebSocketHelper.getClient().sendMessageLog(baseMessage)}".log()
            }
        }
    }

    /**
     * 初始化WebSocket
     * @param content 应用上下文
     * @param url 基础URL
     * @param config 配置参数
     */
    fun initWebSocket(
        content: Context,
        url: String,
        accessToken: String,
        config: WebSocketClient.Config = WebSocketClient.Config()
    ) {
        config.copy(headers = mapOf("Authorization" to "Bearer $accessToken"))
        // Must run before the listener is created and added. Per the note below, initialize tears
        // down the previous client with its listeners, so registering first would lose the new
        // listener.
        WebSocketHelper.initialize(content, url, accessToken, config)
        // 创建全局监听器
        globalListener = WebSocketHelper.createListener(
            onOpen = { response ->
                "全局监听：WebSocket已连接，响应码：${response.code}".log()
                startToken()
                // 启动心跳（默认每5秒发送一次心跳）
                startHeartbeatTimer()
            },
            onMessage = {
                handleEncryptedMessage(it)
            },
            onBinaryMessage = { bytes ->
                "全局监听：收到二进制消息，长度：${bytes.size}".log()
            },
            onClosing = { code, reason ->
                "全局监听：连接正在关闭，代码：$code，原因：$reason".log()

                startToken()
                // 停止心跳
                stopHeartbeatTimer()
            },
            onClosed = { code, reason ->
                "全局监听：连接已关闭，代码：$code，原因：$reason".log()
                // 停止心跳
                stopHeartbeatTimer()
                // 通知连接断开
                connectionListener?.onDisconnected()
            },
            onFailure = { t, response ->
                "全局监听：连接失败，错误：${t.message}，响应：${response?.code}".log()
                // 停止心跳
                stopHeartbeatTimer()
                // 通知连接错误
                connectionListener?.onError(t)
            }
        )

        // 添加全局监听器
        globalListener?.let {
            // Each call to initWebSocket makes a new client (WebSocketHelper.initialize destroys the
            // old one with its listeners), so this is the only listener on the current client.
            WebSocketHelper.addListener(it)
        }
    }

    /**
     * Does nothing while a timer is already running, so a repeated onOpen does not start a second
     * loop. The first beat goes out only after one full interval: with the default 5000 ms, the
     * first heartbeat is sent 5 s after the call, then one every 5 s.
     */
    fun startHeartbeatTimer(interval: Long = 5000) {
        if (isHeartbeatRunning) {
            "心跳定时器已在运行，跳过启动".log()
            return
        }
        // Set before launching, so the loop condition is already true when the coroutine starts.
        // Set at this point, it also makes a second call that arrives meanwhile return early.
        isHeartbeatRunning = true

        "心跳定时器启动，间隔: ${interval}ms".log()
        heartbeatJob = GlobalScope.launch {
            // The Job hash only pairs the start and end log lines of one coroutine.
            val jobId = coroutineContext[Job]?.hashCode()
            "心跳协程启动，Job ID: $jobId".log()
            // The loop ends in one of two ways: the flag turns false, or stopHeartbeatTimer
            // cancels the job during delay. When the job is cancelled, delay throws
            // CancellationException and the end log line below is not reached.
            while (isHeartbeatRunning) {
                delay(interval)
                if (isHeartbeatRunning) { // 再次检查，防止在延迟期间停止
                    // sendHeartbeat checks the connection itself, so a beat due while the socket
                    // is down is skipped, not queued.
                    sendHeartbeat()
                }
            }
            "心跳协程结束，Job ID: $jobId".log()
        }
    }

    /**
     * Can be called repeatedly; with no job, it only clears the flag and logs. Clearing the flag
     * lets a loop still running stop at its next check, and nulling the job lets the next
     * startHeartbeatTimer launch a new one.
     */
    fun stopHeartbeatTimer() {
        isHeartbeatRunning = false
        heartbeatJob?.cancel()
        heartbeatJob = null
        "心跳定时器已停止".log()
    }

    /**
     * 发送心跳
     */
    fun sendHeartbeat() {
        // When not connected, the method returns without sending or logging.
        if (WebSocketHelper.isConnected()) {
            // A heartbeat is the HEARTBEAT cmd with an empty Message serialized as its data tree,
            // encrypted like every other outgoing message.
            val baseMessage = BaseMessage(
                MessageCmd.HEARTBEAT.value,
                Gson().toJsonTree(Message())
            )
            val sendEncryptedMessage = WebSocketHelper.getClient().sendEncryptedMessage(baseMessage)
            "发送心跳${if (sendEncryptedMessage) "成功" else "失败"}${WebSocketHelper.getClient().sendMessageLog(baseMessage)}".log()
        }
    }

    /**
     * Written by start and stop from socket callbacks and read by the heartbeat coroutine;
     * startHeartbeatTimer decides from the flag below, not from this job.
     */
    private var heartbeatJob: Job? = null
    private var isHeartbeatRunning = false


    /**
     * 启动WebSocket连接
     */
    fun connect() {
        // Passes straight through to WebSocketHelper. The open, close or failure that follows
        // comes back through the listener registered in initWebSocket, which starts or stops the
        // heartbeat.
        WebSocketHelper.connect()
    }

    /**
     * 断开WebSocket连接
     */
    fun disconnect() {
        WebSocketHelper.disconnect()
    }

    /**
     * 移除监听器
     */
    fun removeListener() {
        // Detaches the listener from the client, so later socket events no longer reach this
        // object. A heartbeat already running is not stopped here, and globalListener keeps its
        // reference.
        globalListener?.let {
            WebSocketHelper.removeListener(it)
        }
    }

    // 处理加密消息
    private fun handleEncryptedMessage(text: String) {
        // Logs the raw frame as received, before it is decrypted.
        text.log()
        try {

            // 1. 先手动解密字符串
            val decryptedJson = CryptoUtils.decrypt(text)
            // 2. 解析为 BaseMessage
            val baseMessage: BaseMessage? = GsonHelper.fromJson(decryptedJson, BaseMessage::class.java)

            // A null parse result ends processing quietly. Any exception from decrypt or parsing
            // is caught below and only logged, so one bad frame reaches no handler and does not
            // affect the connection.
            if (baseMessage != null) {
                // Messages with cmd 1 are dropped here and never reach dispatchMessage, so no
                // handler sees them.
                when (baseMessage.cmd) {
                    // 心跳响应，不做处理
                    1 -> {
                    }
                    else -> {
                        // 其他
                        dispatchMessage(baseMessage)
                    }
                }
            }
        } catch (e: Exception) {
            ("消息解密或解析失败：${e.message}").logE()
        }
    }
    
    // 处理连接成功
    private fun onConnectionSuccess() {
        // 通知连接成功
        connectionListener?.onConnected()
    }

    // 消息分发逻辑
    private fun dispatchMessage(baseMessage: BaseMessage) {

        // FORCE_OFFLINE and LOGIN_SUCCEEDED are matched on cmd before data is looked at, so their
        // payload never goes through the type switch below.
        if (baseMessage.cmd == MessageCmd.FORCE_OFFLINE.value) {
            messageHandler?.onForceOffline(baseMessage)
            return
        }

        // 连接成功
        if (baseMessage.cmd == MessageCmd.LOGIN_SUCCEEDED.value) {
            // 发送心跳
            sendHeartbeat()
            // onConnected fires only when the server sends LOGIN_SUCCEEDED, not when the socket
            // opens. On this path, an extra heartbeat is also sent at once, apart from the timer.
            onConnectionSuccess()
            return
        }

        // 构造真实的 message
        var message = if (baseMessage.data != null && baseMessage.data!!.isJsonObject) {
            // data is parsed only when it is a JSON object; a primitive, array or JSON null goes
            // to the else branch, and a parse that returns null is handled below.
            GsonUtils.parserJsonToBean(baseMessage.data.toString(), Message::class.java)
        } else {
            null
        }
        // The fallback puts the raw data text in content and sets no type, so the message ends up
        // in onMessage. Example: data is the JSON string "hi", so content becomes the text "hi"
        // with its quotes kept, because toString writes JSON; with no data at all, content is
        // null.
        if (message == null) {
            message = Message()
            message.content = baseMessage.data?.toString()
        }
        // Handlers get a rebuilt BaseMessage whose data is the Message serialized again by Gson.
        // Fields in the incoming data that Message does not declare are therefore not in what
        // handlers see.
        val realBaseMessage = BaseMessage(baseMessage.cmd, Gson().toJsonTree(message))
        // 消息类型判断
        val messageTypeInner = MessageType.fromString(message.type ?: "")
        // Each type that fromString recognises maps to exactly one handler method. A new type
        // needs both a branch here and a method in MessageHandler before any handler receives it.
        when(messageTypeInner) {
            MessageType.TEXT -> {// 文本
                messageHandler?.onTextMessage(realBaseMessage)

            }

            MessageType.IMAGE -> {// 图片
               messageHandler?.onImageMessage(realBaseMessage)
            }

            MessageType.AUDIO -> {// 语音
                messageHandler?.onAudioMessage(realBaseMessage)
            }

            MessageType.VIDEO -> {// 视频
                messageHandler?.onVideoMessage(realBaseMessage)
            }

            MessageType.FILE -> {// 文件
                messageHandler?.onFileMessage(realBaseMessage)
            }

            MessageType.USER_CARD -> {// 个人名片
                messageHandler?.onUserCardMessage(realBaseMessage)
            }

            MessageType.GROUP_CARD -> {// 群组名片
                messageHandler?.onGroupCardMessage(realBaseMessage)
            }

            MessageType.GROUP_NOTICE -> {//群组通知
                messageHandler?.onGroupNoticeMessage(realBaseMessage)
            }

            MessageType.RECALL -> {// 撤回消息
                messageHandler?.onMessageRecall(realBaseMessage)
            }

            MessageType.READED -> {// 已读
                messageHandler?.onMessageReaded(realBaseMessage)
            }

            MessageType.RECEIPT -> {// 消息回执
                messageHandler?.onMessageReceipt(realBaseMessage)
            }

            MessageType.TIP_TIME -> {// 时间提示
                messageHandler?.onTimeTipMessage(realBaseMessage)
            }

            MessageType.TIP_TEXT -> {// 文本提示消息
                messageHandler?.onTextTipMessage(realBaseMessage)
            }

            MessageType.LOADING -> {// 加载中
                messageHandler?.onLoadingMessage(realBaseMessage)
            }

            MessageType.ACT_RT_VOICE -> {// 实时语音
                messageHandler?.onRealTimeVoiceActivity(realBaseMessage)
            }

            MessageType.ACT_RT_VIDEO -> {// 实时视频
                messageHandler?.onRealTimeVideoActivity(realBaseMessage)
            }

            MessageType.USER_BANNED -> {// 账号被封禁
                messageHandler?.onUserBanned(realBaseMessage)
            }

            MessageType.SYSTEM_MESSAGE -> {//系统通知
                messageHandler?.onSystemMessage(realBaseMessage)
            }

            MessageType.USER_UNREG -> {// 用户注销
                messageHandler?.onUserUnregistered(realBaseMessage)
            }

            MessageType.FRIEND_REQ_APPLY -> {// 新的好友请求
                messageHandler?.onFriendRequest(realBaseMessage)
            }

            MessageType.FRIEND_REQ_APPROVE -> {// 好友请求通过
                messageHandler?.onFriendRequestApproved(realBaseMessage)
            }

            MessageType.FRIEND_REQ_REJECT -> {// 好友请求拒绝
                messageHandler?.onFriendRequestRejected(realBaseMessage)
            }

            MessageType.FRIEND_REQ_RECALL -> {// 撤销好友请求
                messageHandler?.onFriendRequestRecalled(realBaseMessage)
            }

            MessageType.FRIEND_NEW -> {// 新的好友
                messageHandler?.onNewFriend(realBaseMessage)
            }

            MessageType.FRIEND_DEL -> {// 被删除好友
                messageHandler?.onFriendDeleted(realBaseMessage)
            }

            // One type covers both going online and going offline, so the handler must tell them
            // apart from the payload.
            MessageType.FRIEND_ONLINE -> {// 好友上线、下线都会提示
                messageHandler?.onFriendOnline(realBaseMessage)
            }

            MessageType.FRIEND_DND -> {// 好友拉黑或从黑名单中移除
                messageHandler?.onFriendDoNotDisturb(realBaseMessage)
            }

            MessageType.GROUP_NEW -> {// 加群成功通知
                messageHandler?.onNewGroup(realBaseMessage)
            }

            MessageType.GROUP_DEL -> {// 被移出群组
                messageHandler?.onGroupDeleted(realBaseMessage)
            }

            MessageType.GROUP_TOP_MESSAGE -> {// 置顶消息
                messageHandler?.onGroupTopMessage(realBaseMessage)
            }

            MessageType.GROUP_DND -> {// 免打扰
                messageHandler?.onGroupDoNotDisturb(realBaseMessage)
            }

            MessageType.GROUP_REQ_APPLY -> {// 加群请求
                messageHandler?.onGroupRequest(realBaseMessage)
            }

            MessageType.GROUP_REQ_APPLY_AGREE -> {// 加群请求通过
                messageHandler?.onGroupRequestApproved(realBaseMessage)
            }

            MessageType.GROUP_REQ_APPLY_REFUSE -> {// 拒绝加群
                messageHandler?.onGroupRequestRejected(realBaseMessage)
            }

            MessageType.RTC_SETUP_VOICE -> {// 发起语音呼叫
                messageHandler?.onRtcVoiceSetup(realBaseMessage)
            }

            MessageType.RTC_SETUP_VIDEO -> {// 发起视频呼叫
                messageHandler?.onRtcVideoSetup(realBaseMessage)
            }

            MessageType.RTC_ACCEPT -> {// 接受
                messageHandler?.onRtcAccept(realBaseMessage)
            }

            MessageType.RTC_REJECT -> {// 拒绝
                messageHandler?.onRtcReject(realBaseMessage)
            }

            MessageType.RTC_CANCEL -> {// 取消
                messageHandler?.onRtcCancel(realBaseMessage)
            }

            MessageType.RTC_FAILED -> {// 唤醒失败
                messageHandler?.onRtcFailed(realBaseMessage)
            }

            MessageType.RTC_HANDUP -> {// 挂断
                messageHandler?.onRtcHangup(realBaseMessage)
            }

            // Offer, answer and candidate messages are passed through like every other type; their
            // payload is whatever Message carried after re-serialization.
            MessageType.RTC_OFFER -> {
                messageHandler?.onRtcOffer(realBaseMessage)
            }

            MessageType.RTC_ANSWER -> {
                messageHandler?.onRtcAnswer(realBaseMessage)
            }

            MessageType.RTC_CANDIDATE -> {
                messageHandler?.onRtcCandidate(realBaseMessage)
            }

            MessageType.RTC_GROUP_SETUP -> {// 群呼
                messageHandler?.onRtcGroupSetup(realBaseMessage)
            }

            MessageType.RTC_GROUP_ACCEPT -> {// 群呼接受
                messageHandler?.onRtcGroupAccept(realBaseMessage)
            }

            MessageType.RTC_GROUP_REJECT -> {// 群呼拒绝
                messageHandler?.onRtcGroupReject(realBaseMessage)
            }

            MessageType.RTC_GROUP_FAILED -> {// 唤醒失败
                messageHandler?.onRtcGroupFailed(realBaseMessage)
            }

            MessageType.RTC_GROUP_CANCEL -> {// 群呼取消
                messageHandler?.onRtcGroupCancel(realBaseMessage)
            }

            MessageType.RTC_GROUP_QUIT -> { // 退出会话
                messageHandler?.onRtcGroupQuit(realBaseMessage)
            }

            MessageType.RTC_GROUP_INVITE -> { // 邀请入会
                messageHandler?.onRtcGroupInvite(realBaseMessage)
            }

            MessageType.RTC_GROUP_JOIN -> { // 新的参与者

                messageHandler?.onRtcGroupJoin(realBaseMessage)
            }

            // Group offer, answer and candidate follow the same pass-through as the one-to-one RTC
            // types above.
            MessageType.RTC_GROUP_OFFER -> {

                messageHandler?.onRtcGroupOffer(realBaseMessage)
            }

            MessageType.RTC_GROUP_ANSWER -> {

                messageHandler?.onRtcGroupAnswer(realBaseMessage)
            }

            MessageType.RTC_GROUP_CANDIDATE -> {

                messageHandler?.onRtcGroupCandidate(realBaseMessage)
            }

            MessageType.RTC_GROUP_DEVICE -> { // 设备信息

                messageHandler?.onRtcGroupDevice(realBaseMessage)
            }

            // Any type that fromString does not map, including an absent type, lands here.
            null -> {// 其他
                // Also reached by data that was not a JSON object, since the fallback Message
                // built above has no type.
                messageHandler?.onMessage(realBaseMessage)
            }
        }
    }

    /**
     * Shows WebSocketHelper's socket state only, not whether LOGIN_SUCCEEDED has arrived, so it
     * can be true before onConnected has fired.
     */
    fun isConnected(): Boolean {
        return WebSocketHelper.isConnected()
    }

    fun getAuthorization(): String {
        // The token is read on every call, with nothing cached here. A missing key and a null
        // result from MMKVUtils both end in the same empty default.
        return MMKVUtils.getString("Authorization", "")?:""
    }

    // 连接状态监听器
    interface ConnectionListener {
        /**
         * onConnected follows the server's login acknowledgement, onDisconnected follows a
         * completed close, and onError follows a failure; in the callbacks here, a failure does
         * not also trigger onDisconnected.
         */
        fun onConnected()
        fun onDisconnected()
        fun onError(error: Throwable)
    }

    // 消息处理器接口
    interface MessageHandler {
        /**
         * Implementers must provide every method. Each message method gets the rebuilt BaseMessage
         * from dispatchMessage, except onForceOffline, which gets the message as decrypted and
         * parsed.
         */
        fun onTextMessage(message: BaseMessage)  // 处理文字消息
        fun onImageMessage(message: BaseMessage)  // 处理图片消息
        fun onAudioMessage(message: BaseMessage)  // 处理语音消息
        fun onVideoMessage(message: BaseMessage)  // 处理视频消息
        fun onFileMessage(message: BaseMessage)  // 处理文件消息
        fun onUserCardMessage(message: BaseMessage)  // 处理个人名片
        fun onGroupCardMessage(message: BaseMessage)  // 处理群名片
        fun onGroupNoticeMessage(message: BaseMessage)  // 处理群通知

        fun onMessageRecall(message: BaseMessage)  //撤回消息
        fun onMessageReaded(message: BaseMessage)  //已读
        fun onMessageReceipt(message: BaseMessage)  //消息回执
        fun onTimeTipMessage(message: BaseMessage)  // 时间提示消息
        fun onTextTipMessage(message: BaseMessage)  // 文本提示消息
        fun onLoadingMessage(message: BaseMessage)  // 加载中
        fun onRealTimeVoiceActivity(message: BaseMessage)  //实时语音
        fun onRealTimeVideoActivity(message: BaseMessage)  //实时视频

        fun onUserBanned(message: BaseMessage)  // 用户封禁消息
        fun onSystemMessage(message: BaseMessage)  // 系统消息
        fun onUserUnregistered(message: BaseMessage)  // 用户注销
        /**
         * Catch-all for messages whose type is missing or not recognised, including those whose
         * data was not a JSON object.
         */
        fun onMessage(message: BaseMessage)  // 处理通用消息


        fun onFriendRequest(message: BaseMessage)  //新的好友请求
        fun onFriendRequestApproved(message: BaseMessage)  //好友请求通过
        fun onFriendRequestRejected(message: BaseMessage)  //好友请求拒绝
        fun onFriendRequestRecalled(message: BaseMessage)  //撤销好友请求
        fun onNewFriend(message: BaseMessage)  //新的好友
        fun onFriendDeleted(message: BaseMessage)  //被删除好友
        fun onFriendOnline(message: BaseMessage)  //好友上线下线
        fun onFriendDoNotDisturb(message: BaseMessage)  //好友拉黑或从黑名单中移除

        fun onNewGroup(message: BaseMessage)  //加群成功通知
        fun onGroupDeleted(message: BaseMessage)  // 被移出群组
        fun onGroupTopMessage(message: BaseMessage)  // 置顶消息
        fun onGroupDoNotDisturb(message: BaseMessage)  // 免打扰
        fun onGroupRequest(message: BaseMessage)  // 加群请求
        fun onGroupRequestApproved(message: BaseMessage)  //加群请求通过
        fun onGroupRequestRejected(message: BaseMessage)  //拒绝加群

        fun onRtcVoiceSetup(message: BaseMessage)  //发起语音呼叫
        fun onRtcVideoSetup(message: BaseMessage)  //发起视频呼叫
        fun onRtcAccept(message: BaseMessage)  //接受
        fun onRtcReject(message: BaseMessage)  //拒绝
        fun onRtcCancel(message: BaseMessage)  //取消
        fun onRtcFailed(message: BaseMessage)  //唤醒失败
        fun onRtcHangup(message: BaseMessage)  //挂断
        fun onRtcOffer(message: BaseMessage)
        fun onRtcAnswer(message: BaseMessage)
        fun onRtcCandidate(message: BaseMessage)

        fun onRtcGroupSetup(message: BaseMessage)  //群呼
        fun onRtcGroupAccept(message: BaseMessage)  //群呼接受
        fun onRtcGroupReject(message: BaseMessage)  //群呼拒绝
        fun onRtcGroupFailed(message: BaseMessage)  //唤醒失败
        fun onRtcGroupCancel(message: BaseMessage)  //群呼取消
        fun onRtcGroupQuit(message: BaseMessage)  //退出会话
        fun onRtcGroupInvite(message: BaseMessage)  //邀请入会
        fun onRtcGroupJoin(message: BaseMessage)  //新的参与者
        fun onRtcGroupOffer(message: BaseMessage)
        fun onRtcGroupAnswer(message: BaseMessage)
        fun onRtcGroupCandidate(message: BaseMessage)
        fun onRtcGroupDevice(message: BaseMessage)  // 设备信息
        fun onHeartbeat() // 心跳

        /**
         * Receives the original parsed BaseMessage, because FORCE_OFFLINE is handled before data
         * is turned into a Message.
         */
        fun onForceOffline(message: BaseMessage) // 强制下线
    }

    // 保存监听器引用以便后续移除
    private var globalListener: WebSocketListener? = null

}
