/*
 * Sets up the app's libraries when the process starts, and sends incoming WebSocket messages
 * through an unlimited coroutine channel to one consumer that hands chat messages to the
 * Room-backed repositories. onCreate runs setup in a fixed order and starts the consumer.
 * initWebSocket, which onCreate does not call, registers a handler whose callbacks push messages
 * through sendMessageSafely into messageQueue, and startMessageConsumer reads that channel on
 * Dispatchers.IO and dispatches each message by cmd. messageQueue and messageConsumerJob are
 * replaced together by resetMessageQueue and cleared by cleanupMessageQueue. The companion holds
 * the process-wide scope and database, and initDatabase must set appDatabase before any repository
 * is built.
 */
package com.welsalix.data.vas.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ando.file.core.FileOperator
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.internal.JConstants
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.welsalix.data.vas.common.config.AppConfig
import com.welsalix.data.vas.common.gsyimageloader.GSYImageLoaderManager
import com.welsalix.data.vas.common.gsyimageloader.gsygiideloader.GSYGlideImageLoader
import com.welsalix.data.vas.common.utils.ScreenAdapter
import com.welsalix.data.vas.event.MessageEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.net.okWs.BaseMessage
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageCmd
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.room.entity.MessageNumEntity
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.room.helper.AppDatabase
import com.welsalix.data.vas.room.helper.DynamicGroupChatDaoWrapper
import com.welsalix.data.vas.room.helper.DynamicPrivateChatDaoWrapper
import com.welsalix.data.vas.room.helper.GroupChatTableManager
import com.welsalix.data.vas.room.helper.PrivateChatTableManager
import com.welsalix.data.vas.room.manager.HandleReceivedMessage
import com.welsalix.data.vas.room.repository.GroupChatRepository
import com.welsalix.data.vas.room.repository.PrivateChatRepository
import com.welsalix.data.vas.utlis.AppForegroundChecker
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.FileLoggerAdapter
import com.welsalix.data.vas.utlis.LogUtil
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toMessage
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$ui`
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.webrtc.Logging
import org.webrtc.PeerConnectionFactory

class MineApplication : Application(), HasActivityInjector {
    // 消息队列配置
    private var messageQueue: Channel<BaseMessage>? = null
    /**
     * Handle of the consumer coroutine reading messageQueue; startMessageConsumer cancels whatever
     * it holds before storing a new one, and cleanupMessageQueue sets it to null.
     */
    private var messageConsumerJob: Job? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    var J_APP_KEY: String = ""

    companion object {
        /**
         * Assigned first thing in onCreate; Delegates.notNull throws IllegalStateException if read
         * before that.
         */
        var instance: MineApplication by Delegates.notNull()
        /**
         * Set only by initDatabase; privateChatRepository, groupChatRepository and loadFriendInfo
         * read it, and they throw UninitializedPropertyAccessException if it has not been set yet.
         */
        lateinit var appDatabase: AppDatabase

        /**
         * Volatile so the unlocked first null check in appScope sees a scope published by another
         * thread.
         */
        @Volatile
        private var appScopeInstance: CoroutineScope? = null

        /**
         * Created lazily on first read. SupervisorJob keeps one failing child from cancelling its
         * siblings, and Main.immediate runs a launched block at once when the caller is already on
         * the main thread.
         */
        val appScope: CoroutineScope
            get() = appScopeInstance ?: synchronized(this) {
                // Checked again under the lock: two threads can both pass the outer null check,
                // but only the first to enter creates the scope.
                appScopeInstance ?: CoroutineScope(
                    SupervisorJob() + Dispatchers.Main.immediate
                ).also { appScopeInstance = it }
            }

        /**
         * False before appScope is first read, after cleanupResources sets the field to null, and
         * after the scope is cancelled.
         */
        fun isScopeActive(): Boolean = appScopeInstance?.isActive == true

        // 重置协程作用域方法
        fun resetCoroutineScope(): CoroutineScope {
            // Cancelling the old scope cancels every coroutine launched from it, including the
            // message consumer. That consumer is not restarted here, so messages pile up in the
            // channel until startMessageConsumer runs again.
            synchronized(this) {
                appScopeInstance?.cancel()
                appScopeInstance = CoroutineScope(
                    SupervisorJob() + Dispatchers.Main.immediate
                )
                return appScopeInstance!!
            }
        }

        /**
         * Assigned in onCreate; reading it before then throws.
         */
        lateinit var foregroundChecker: AppForegroundChecker
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so code reached from the later steps can use
        // MineApplication.instance.
        instance = this

        // 初始化基础组件
        ARouter.init(this)
        // ARouter finds its route tables by scanning the APK's dex files. Where there are none to
        // scan (as under Robolectric), the tables are registered here; registering again is harmless.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$ui`())
        // init looked its interceptor service up before these tables were there: look again.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        GSYImageLoaderManager.initialize(
            GSYGlideImageLoader(
                this
            )
        )
        ScreenAdapter.init(this)
        // MMKV is initialised before initJPush runs a few lines down, because initJPush reads the
        // agreement flag from it.
        MMKVUtils.init(this)
        Logger.addLogAdapter(FileLoggerAdapter(this))
        FileOperator.init(this, false)
        foregroundChecker = AppForegroundChecker(this)
        registerActivityLifecycleCallbacks()
        initJPush()

        // 初始化WebRTC
        initWebRtc()

        // 初始化消息队列
        initMessageQueue()

        // 启动消息消费者
        startMessageConsumer()

        // Receives the FORCE_OFFLINE message that the WebSocket handler posts (onForceOfflineEvent).
        EventBus.getDefault().register(this)
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices, so cleanupResources is reached through here only in that case.
     */
    override fun onTerminate() {
        super.onTerminate()
        // 清理资源
        cleanupResources()
    }

    /**
     * 强制下线: the sticky FORCE_OFFLINE message posted by onForceOffline ends the session
     * (forceOffline in ForceOffline.kt) and is then removed, so it is handled once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onForceOfflineEvent(message: BaseMessage) {
        EventBus.getDefault().removeStickyEvent(message)
        // The event is delivered on the main thread and appScope uses Main.immediate, so
        // forceOffline starts inside this call and runs until it first suspends.
        appScope.launch { forceOffline(this@MineApplication, message) }
    }

    /**
     * 启动消息消费者
     */
    fun startMessageConsumer() {
        // 先取消可能存在的旧协程
        messageConsumerJob?.cancel()

        // 检查消息队列是否初始化
        if (messageQueue == null) {
            // cleanupMessageQueue (for example after a force-offline) leaves the field null, so a
            // fresh channel is made here to give the consumer something to read.
            initMessageQueue()
        }

        // The body catches every Exception, so only throwables that are not Exceptions reach this
        // handler. It then resets the queue, which means messages still buffered in the old
        // channel are never read.
        messageConsumerJob = appScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            ExtUtils.logE("消息消费者异常: ${throwable.message}")
            restartMessageConsumer()
        }) {
            try {
                // The channel is taken once at launch. If another reset swaps the field later,
                // this loop keeps reading the old channel until it is cancelled or that channel is
                // closed and drained.
                messageQueue?.let { channel ->
                    ExtUtils.log("启动消息消费者协程")
                    // Each turn suspends until a message arrives. The loop ends normally once the
                    // channel is closed and empty, and throws CancellationException when the job
                    // is cancelled.
                    for (message in channel) {
                        try {
                            if (isActive) {
                                ExtUtils.log("收到消息: cmd=${message.cmd}")
                                processMessageByType(message)
                            } else {
                                ExtUtils.log("协程不活跃，停止消费消息")
                                break
                            }
                        } catch (e: CancellationException) {
                            ExtUtils.log("消息处理被取消")
                            break
                        } catch (e: Exception) {
                            ExtUtils.logE("处理单个消息时异常: ${e.message}")
                            // 继续处理下一个消息
                        }
                    }
                } ?: ExtUtils.logE("消息队列未初始化")
            } catch (e: CancellationException) {
                ExtUtils.log("消息消费者被取消")
                // 正常退出，不需要处理
            } catch (e: Exception) {
                ExtUtils.logE("消息队列消费异常: ${e.message}")
            } finally {
                ExtUtils.log("消息消费者协程结束")
            }
        }
    }

    /**
     * 重启消息消费者
     */
    fun restartMessageConsumer() {
        // Runs on the main thread, like onCreate and onForceOffline, so the queue and job fields
        // are swapped from that thread.
        appScope.launch(Dispatchers.Main) {
            try {
                ExtUtils.log("尝试重启消息消费者")
                resetMessageQueue()
            } catch (e: Exception) {
                ExtUtils.logE("重启消息消费者失败: ${e.message}")
            }
        }
    }

    /**
     * 根据消息类型处理消息
     */
    private suspend fun processMessageByType(message: BaseMessage) {
        // 判断消息类型并处理
        when (message.cmd) {
            // The payload is decoded with toMessage, and null data passes null to the handler. For
            // example, a message whose cmd equals MessageCmd.GROUP_CHAT.value goes to
            // handleGroupMessage. Any cmd other than the three matched here is only logged by
            // handleOtherMessage.
            MessageCmd.PRIVATE_CHAT.value -> {
                // 处理聊天消息
                val handleMessage = handleReceivedMessage()
                handleMessage.handlePrivateMessage(message.data?.toMessage())
            }

            MessageCmd.GROUP_CHAT.value -> {
                val handleMessage = handleReceivedMessage()
                handleMessage.handleGroupMessage(message.data?.toMessage())
            }

            MessageCmd.SYSTEM_MESSAGE.value ->{
                val handleMessage = handleReceivedMessage()
                handleMessage.handleSystemMessage(message.data?.toMessage())
            }

            else -> {
                // 处理其他类型的消息
                handleOtherMessage(message)
            }
        }
    }

    /**
     * 处理其他类型消息
     */
    private suspend fun handleOtherMessage(message: BaseMessage) {
        ExtUtils.log("处理其他消息: ${message.cmd}")
    }

    /**
     * 处理接收到的聊天消息
     */
    private fun handleReceivedMessage(): HandleReceivedMessage {
        return HandleReceivedMessage(
            privateChatRepository = privateChatRepository(),
            groupChatRepository = groupChatRepository()
        )
    }

    /**
     * 安全获取私聊消息仓库
     */
    internal fun privateChatRepository(): PrivateChatRepository {
        // Every call wraps the shared appDatabase in a new table manager and DAO wrapper, so
        // appDatabase must already have been set by initDatabase.
        val tableManager = PrivateChatTableManager(appDatabase)
        val dynamicDao = DynamicPrivateChatDaoWrapper(
            appDatabase.dynamicPrivateChatDao(),
            tableManager
        )
        return PrivateChatRepository(dynamicDao)
    }

    /**
     * 安全获取群聊消息仓库
     */
    internal fun groupChatRepository(): GroupChatRepository {
        // Built the same way as privateChatRepository, but over the group-chat DAO and table
        // manager; it also needs appDatabase set.
        val tableManager = GroupChatTableManager(appDatabase)
        val dynamicDao = DynamicGroupChatDaoWrapper(
            appDatabase.dynamicGroupChatDao(),
            tableManager
        )
        return GroupChatRepository(dynamicDao)
    }

    /**
     * 确保用户的消息数记录存在
     */
    private fun ensureMessageNumRecordExists(userId: Long) {
        val messageNumDao = appDatabase.messageNumDao()
        if (messageNumDao.getMessageNumByUserId(userId) == null) {
            messageNumDao.insertOrReplace(MessageNumEntity(userId))
        }
    }

    /**
     * 重置消息队列（用于重连等场景）
     */
    fun resetMessageQueue() {
        // 清理旧的消息队列
        cleanupMessageQueue()
        // 重新初始化消息队列
        initMessageQueue()
        // 启动新的消息消费者
        startMessageConsumer()
    }

    /**
     * 初始化消息队列
     */
    private fun initMessageQueue() {
        // 关闭现有队列
        messageQueue?.close()

        // 创建新队列
        messageQueue = Channel(Channel.UNLIMITED)
    }

    /**
     * 安全发送消息到队列
     */
    private fun sendMessageSafely(message: BaseMessage) {
        // Sent at once on the socket's thread, so messages enter the channel in the order they
        // arrived (a recall after the message it recalls).
        run {
            try {
                // The queue is read once into a local, so a reset between the check and the send
                // cannot swap channels. If the channel closes after the check, getOrThrow throws,
                // and the catch below logs it.
                val queue = messageQueue
                if (queue != null && !queue.isClosedForSend) {
                    // The channel is created with unlimited capacity, so trySend never waits for
                    // room, and the buffer grows while the consumer lags.
                    queue.trySend(message).getOrThrow()
                } else {
                    // The field is null after cleanupMessageQueue until startMessageConsumer or
                    // initMessageQueue runs again. Messages arriving in that window are dropped
                    // and kept nowhere else.
                    ExtUtils.log("消息队列已关闭，丢弃消息: ${message.cmd}")
                }
            } catch (e: Exception) {
                ExtUtils.logE("发送消息到队列时出错: ${e.message}")
            }
        }
    }

    /**
     * 清理消息队列
     */
    fun cleanupMessageQueue() {
        try {
            // The job is cancelled before the channel is closed, so the consumer stops at once
            // instead of draining what is left; anything still buffered is discarded.
            messageConsumerJob?.cancel()
            messageConsumerJob = null

            messageQueue?.close()
            // With the field null, sendMessageSafely drops incoming messages and the next
            // startMessageConsumer creates a new channel.
            messageQueue = null
        } catch (e: Exception) {
            ExtUtils.logE("清理消息队列时出错: ${e.message}")
        }
    }

    /**
     * 清理资源
     */
    private fun cleanupResources() {
        try {
            // 清理消息队列
            cleanupMessageQueue()

            // 清理WebSocket
            WebSocketGlobalMonitor.apply {
                stopHeartbeatTimer()
                removeListener()
                disconnect()
            }

            // 清理协程作用域
            appScopeInstance?.cancel()
            // Clearing the field makes the next read of appScope create a fresh scope instead of
            // returning the cancelled one.
            appScopeInstance = null

            // 清理资源
            WebSocketHelper.destroy()
        } catch (e: Exception) {
            ExtUtils.logE("清理资源时出错: ${e.message}")
        }
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    fun enableJPushAfterPrivacyAgreement() {
        // Only grants the collection permission; unlike the agreed branch of initJPush, it does
        // not call JPushInterface.init.
        JCollectionAuth.setAuth(this, true)
    }

    fun getAuthorization(): String {
        // Returns an empty string when no token is stored or the stored value reads as null.
        return MMKVUtils.getString("Authorization", "") ?: ""
    }

    /**
     * 初始化数据库
     */
    fun initDatabase(): AppDatabase {
        // appScope is passed to the database. This has to run before any repository is built or
        // loadFriendInfo is called, since all of them read the companion field.
        val appDatabase = AppDatabase.getInstance(this, appScope)
        MineApplication.appDatabase = appDatabase
        return appDatabase
    }

    /**
     * 初始化WebSocket
     */
    fun initWebSocket() {
        // The WebSocket host is read again from MMKV on every call and stored in AppConfig before
        // the monitor is initialised with it and the saved token.
        AppConfig.BASE_HOST_WS = MMKVUtils.getString(AppConfig.BASE_HOST_WS_URL)
        WebSocketGlobalMonitor.initWebSocket(
            this,
            AppConfig.BASE_HOST_WS,
            accessToken = getAuthorization()
        )

        // The handler is registered before connect at the end of this method, so messages that
        // arrive right after connecting already have somewhere to go.
        WebSocketGlobalMonitor.setMessageHandler(object :
            WebSocketGlobalMonitor.MessageHandler {
            override fun onHeartbeat() {
            }

            override fun onLoadingMessage(message: BaseMessage) {
                // Loading-status messages are handled directly in the callback and never enter the
                // channel.
                initLoadingMessage(message)
            }

            override fun onMessage(message: BaseMessage) {
                handleMessage(message)
            }

            override fun onGroupNoticeMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onUserCardMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onGroupCardMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRealTimeVoiceActivity(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRealTimeVideoActivity(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onVideoMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onAudioMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onImageMessage(message: BaseMessage) {
                ExtUtils.log("message:收到图片: ${message.data?.toMessage()?.content}")
                sendMessageSafely(message)
            }

            override fun onFileMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onTextMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onTextTipMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onTimeTipMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onFriendOnline(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onMessageReaded(message: BaseMessage) {

            }

            override fun onGroupTopMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onMessageReceipt(message: BaseMessage) {

            }

            override fun onMessageRecall(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onFriendDeleted(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onGroupDeleted(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onUserBanned(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onNewFriend(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onNewGroup(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onUserUnregistered(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onForceOffline(message: BaseMessage) {
                // A force-offline message is not queued. On the main thread the queue and consumer
                // are torn down first, so nothing received afterwards is consumed; then the
                // message is posted as a sticky event.
                ExtUtils.log("message:强制下线")
                appScope.launch(Dispatchers.Main) {
                    this@MineApplication.cleanupMessageQueue()
                    // Sticky, so onForceOfflineEvent, registered in onCreate, receives it, and so
                    // would a subscriber registered later, until the handler removes it.
                    EventBus.getDefault().postSticky(message)
                }
            }

            override fun onFriendRequest(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onFriendRequestApproved(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onFriendRequestRejected(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onGroupRequest(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onGroupRequestApproved(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onGroupRequestRejected(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onSystemMessage(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onFriendRequestRecalled(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onFriendDoNotDisturb(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onGroupDoNotDisturb(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcAccept(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcCancel(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcReject(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcHangup(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcCandidate(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcAnswer(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcOffer(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcVoiceSetup(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcVideoSetup(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcFailed(message: BaseMessage) {
                sendMessageSafely(message)
            }

            override fun onRtcGroupInvite(message: BaseMessage) {}

            override fun onRtcGroupJoin(message: BaseMessage) {}

            override fun onRtcGroupQuit(message: BaseMessage) {}

            override fun onRtcGroupAccept(message: BaseMessage) {}

            override fun onRtcGroupCancel(message: BaseMessage) {}

            override fun onRtcGroupReject(message: BaseMessage) {}

            override fun onRtcGroupOffer(message: BaseMessage) {}

            override fun onRtcGroupAnswer(message: BaseMessage) {}

            override fun onRtcGroupCandidate(message: BaseMessage) {}

            override fun onRtcGroupSetup(message: BaseMessage) {}

            override fun onRtcGroupFailed(message: BaseMessage) {}

            override fun onRtcGroupDevice(message: BaseMessage) {}
        })

        WebSocketGlobalMonitor.connect()
    }

    /**
     *  处理消息
     */
    private fun handleMessage(message: BaseMessage) {
    }

    /**
     * 注册Activity生命周期回调
     */
    private fun registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * 插入系统消息
     */
    private fun insertSystemMessage(fromId: String, messageObj: Message) {
    }

    /**
     * 插入系统消息
     */
    fun insertSystemMessageTwo(
        targetId: String,
        msgInfo: Message,
        chatInfo: SessionEntity
    ) {
    }

    private fun initWebRtc() {
        // The injected logger receives WebRTC log lines at LS_WARNING and above and maps each
        // severity to the matching LogUtil level; LS_NONE is sent to debug.
        val initOptions = PeerConnectionFactory.InitializationOptions.builder(applicationContext)
            .setInjectableLogger(
                { message, severity, label ->
                    val logMessage = "label: $label, message: $message"
                    when (severity) {
                        Logging.Severity.LS_VERBOSE -> LogUtil.v("WebRtcLog----$logMessage")
                        Logging.Severity.LS_INFO -> LogUtil.i("WebRtcLog----$logMessage")
                        Logging.Severity.LS_WARNING -> LogUtil.w("WebRtcLog----$logMessage")
                        Logging.Severity.LS_ERROR -> LogUtil.e("WebRtcLog----$logMessage")
                        Logging.Severity.LS_NONE -> LogUtil.d("WebRtcLog----$logMessage")
                    }
                },
                Logging.Severity.LS_WARNING
            )
            .createInitializationOptions()

        // Must run before any PeerConnectionFactory is created; it is done once per process, from
        // onCreate.
        PeerConnectionFactory.initialize(initOptions)
    }

    private fun initJPush() {
        // The stored agreement flag decides the path. Without it, collection is disabled and
        // JPushInterface.init is skipped, so push stays off until this runs again with the flag
        // set.
        if (MMKVUtils.getBoolean("https://www.vas-app.example/agreement/useragreement", false)) {
            JConstants.CMD_TO_PRINT_ALL_LOG = true
            JPushInterface.setDebugMode(false)
            JCollectionAuth.setAuth(this, true)
            JPushInterface.init(this)
        } else {
            JCollectionAuth.setAuth(this, false)
        }
    }

    /**
     *  处理消息加载状态
     */
    private fun initLoadingMessage(message: BaseMessage) {
        // Null data is ignored. Otherwise the cmd picks which load-complete flag is written, and
        // any cmd other than the three below leaves every flag as it was.
        message.data?.let {
            when (message.cmd) {
                MessageCmd.PRIVATE_CHAT.value -> {
                    // Only the exact string "true" counts as complete. A null content becomes
                    // "null" through toString, so the flag is set to false and the loading event
                    // is posted.
                    if (it.toMessage()?.content.toString() == "true") {
                        MMKVUtils.putBoolean("private_message_load_complete", true)
                    } else {
                        MMKVUtils.putBoolean("private_message_load_complete", false)
                        ExtUtils.log("message:消息加载:------PRIVATE_CHAT--- ${message.data?.toMessage()?.content}")
                        // Posted sticky so a screen that registers later still receives the most
                        // recent loading notice.
                        EventBus.getDefault().postSticky(MessageEvent("消息加载"))
                    }

                }

                MessageCmd.GROUP_CHAT.value -> {
                    if (it.toMessage()?.content.toString() == "true") {
                        MMKVUtils.putBoolean("group_message_load_complete", true)
                    } else {
                        MMKVUtils.putBoolean("group_message_load_complete", false)
                        ExtUtils.log("message:消息加载:------GROUP_CHAT--- ${message.data?.toMessage()?.content}")
                        EventBus.getDefault().postSticky(MessageEvent("消息加载"))
                    }
                }

                MessageCmd.SYSTEM_MESSAGE.value -> {
                    ExtUtils.log("message:收到系统消息: ${message.data?.toMessage()?.content}")
                    if (it.toMessage()?.content.toString() == "true") {
                        MMKVUtils.putBoolean("system_message_load_complete", true)
                    } else {
                        MMKVUtils.putBoolean("system_message_load_complete", false)
                        ExtUtils.log("message:消息加载:------SYSTEM_MESSAGE--- ${message.data?.toMessage()?.content}")
                        EventBus.getDefault().postSticky(MessageEvent("消息加载"))
                    }
                }
            }
        }
    }

    /**
     * 加载好友信息
     */
    fun loadFriendInfo(userId: Long): UserEntity {
        // Gson returns null for null or empty JSON, and then the id becomes the string "null" in
        // the DAO query below.
        val userSelfModelBean = Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
        val friend = appDatabase.userDao()
            .getUserById(userSelfModelBean?.id.toString(), userId.toString())

        // When no row matches, a placeholder entity carrying the requested id is returned; it is
        // not written to the database.
        return friend ?: UserEntity(
            id = userId,
            currentUserId = userSelfModelBean?.id,
            nickName = "未知用户"
        )
    }
}
