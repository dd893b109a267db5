/*
 * Runs one conversation screen, either a private chat with one user or a group chat, chosen by the
 * routed isGroup flag. initData reads the session row on IO and then calls initSession on Main,
 * while initView and observeViewModel wire the list, menus, attachment entries and LiveData
 * observers. Outgoing content goes through sendMessage to the shared view model, and each send,
 * upload, read or recall result comes back through an observer that updates the Room data and the
 * list. Incoming messages arrive as EventBus events on a background thread and are moved to Main
 * before they touch the adapter. Several fields carry state between steps: messageId drives
 * scrolling, quoteMessageId and lastQuoteMessage link a quote tap to the next send, atUserIds and
 * currentAtUsers link the @ chips to the group send, and layout plus textPaint must be set by the
 * posted setup in initChatUi before any chip can be drawn.
 */
package com.welsalix.data.vas.ui.im

import ando.file.core.FileUtils
import ando.file.selector.FileSelector
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.DynamicLayout
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.common.net.down.DownloadInfo
import com.welsalix.data.vas.common.net.down.DownloadManager
import com.welsalix.data.vas.constant.RequestCodeConstant
import com.welsalix.data.vas.databinding.ActivityChatViewBinding
import com.welsalix.data.vas.event.AtMessageUserEvent
import com.welsalix.data.vas.event.ChatMessageEvent
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.SystemConfigBean
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.AtMessageUserBean
import com.welsalix.data.vas.model.im.ImCardMessageBean
import com.welsalix.data.vas.model.im.ImFileMessageBean
import com.welsalix.data.vas.model.im.ImGroupCardMessageBean
import com.welsalix.data.vas.model.im.ImVoiceMessageBean
import com.welsalix.data.vas.model.im.MessageGroupSendBean
import com.welsalix.data.vas.model.im.MessagePrivateSendBean
import com.welsalix.data.vas.model.ui.UserFindBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageStatus
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.room.dao.GroupMembersDao
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.room.entity.PrivateChatEntity
import com.welsalix.data.vas.room.entity.QuoteMessage
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.manager.HandleReceivedMessage
import com.welsalix.data.vas.ui.adapter.ChatMessageAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.FileSaveUtils
import com.welsalix.data.vas.utlis.GlideEngine
import com.welsalix.data.vas.utlis.HarmonyOsDetector
import com.welsalix.data.vas.utlis.LogUtil
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.copyToClipboard
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.utlis.im.ChatUiHelper
import com.welsalix.data.vas.utlis.im.eastat.KeyCodeDeleteHelper
import com.welsalix.data.vas.utlis.im.eastat.SpanFactory
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import com.welsalix.data.vas.viewModel.PrivateChat2ViewModel
import com.welsalix.data.vas.viewModel.PrivateChatViewModel
import com.welsalix.data.vas.viewModel.UploadViewModel
import com.welsalix.data.vas.widget.ChatItemOperationPopup
import com.welsalix.data.vas.widget.SecondaryConfirmationPopup
import com.welsalix.data.vas.widget.im.RecordButton
import com.orhanobut.logger.Logger
import ando.file.selector.FileSelectCallBack
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import ando.file.selector.FileSelectResult
import kotlin.jvm.internal.Ref
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Routed by path; the type arguments give the view binding and the PrivateChat2ViewModel that
 * serves as viewModel for private and group sends, read receipts and recalls alike.
 */
@Route(path = "/ui/activity/ChatViewActivity")
class ChatViewActivity :
    BaseActivity<ActivityChatViewBinding, PrivateChat2ViewModel>(
        ActivityChatViewBinding::inflate,
        PrivateChat2ViewModel::class.java
    ) {


    //路由传参 , 必须设置name = 与传递参数的key一致，否则无法接受
    @JvmField
    @Autowired(name = "messageId")
    var messageId: Long? = -1

    /**
     * Key of this conversation in the session table, the member table and both chat repositories;
     * every local query here passes it along with the current user id.
     */
    @JvmField
    @Autowired(name = "targetId")
    var targetId: String = ""

    /**
     * Decides the adapter mode, which view model call and repository is used, the @ chip setup in
     * initChatUi, and which attachment entries are shown.
     */
    @JvmField
    @Autowired(name = "isGroup")
    var isGroup: Boolean = false // 是否为群聊

    /**
     * Peer user id as text, turned into a Long with toLong() when sending, when opening the
     * profile and when privateChatViewModel is built, so it must hold digits before any of those
     * run.
     */
    var recvId: String = ""
    /**
     * Group id as text, turned into a Long with toLong() when sending and when initGroupTitle
     * matches the current member, and compared with event group ids in onMessageEvent.
     */
    var groupId: String = ""
    var remarkNickName: String = ""
    var friendHeadImageThumb: String = ""
    /**
     * -1 means no recording is waiting; onRecordFinish stores the duration just before the upload,
     * the voice upload observer puts it into the message, and both that observer and the upload
     * error observer reset it to -1.
     */
    private var audioDuration: Long = -1

    /**
     * Built on first access with the isGroup value at that moment and an empty list; the list
     * contents are replaced later by the loading code.
     */
    val chatMessageAdapter: ChatMessageAdapter by lazy { ChatMessageAdapter(isGroup, emptyList()) }
    val sessionDao: SessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    val groupMembersDao: GroupMembersDao by lazy { MineApplication.appDatabase.groupMembersDao() }
    /**
     * Filled on IO by initData and onRefreshEvent; initMessageGroup reads its title, so the group
     * title only appears once this row was found.
     */
    var sessionEntity: SessionEntity? = null
    /**
     * Number of members whose quit flag is not true, shown in brackets after the group title.
     */
    private var groupUserNum: Int = 0
    /**
     * Local store for private messages; used for read marks, deletes and quote lookups.
     */
    val privateChatRepository by lazy { MineApplication.instance.privateChatRepository() }
    /**
     * Local store for group messages; used for read marks, deletes and quote lookups.
     */
    val groupChatRepository by lazy { MineApplication.instance.groupChatRepository() }

    /** 当前用户信息 */
    val userInfo by lazy {
        // Parsed once, on first access, from the JSON kept in MMKV under userInfo; later changes
        // to that stored value are not seen by this activity.
        Gson().fromJson<UserSelfModelBean>(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }

    /** 系统配置 */
    private val systemConfigBean by lazy {
        // Parsed once from the stored system config; initView reads its registration flags to show
        // or hide the voice and video entries.
        Gson().fromJson<SystemConfigBean>(
            MMKVUtils.getString("systemConfig"),
            SystemConfigBean::class.java
        )
    }
    /**
     * Last list passed to initMessageGroup, members who quit included; onMessageEvent searches it
     * from a background thread.
     */
    private var groupInfoList: List<GroupMembersEntity> = mutableListOf()

    /** 用户表的数据查询、删除等 */
    val userDao by lazy { MineApplication.appDatabase.userDao() }

    /**
     * 单聊的viewModel
     */
    val privateChatViewModel: PrivateChatViewModel by lazy {
        // Built on first use with currentUserId -1 when no user info exists and otherUserId parsed
        // from recvId, so the first access must come after recvId is filled.
        PrivateChatViewModel(
            privateChatRepository,
            targetId,
            currentUserId = userInfo?.id ?: -1,
            otherUserId = recvId.toLong()
        )
    }

    /** 单聊和群聊的某些消息比如已读，撤回，单个删除等，这个就是统一处理 */
    val handleReceivedMessage by lazy {
        // Gets both repositories so one handler can apply read, recall and delete changes to
        // private and group messages.
        HandleReceivedMessage(privateChatRepository, groupChatRepository)
    }

    /**
     * Assigned in initView from ViewModelProvider; observeViewModel and onRefreshEvent use it, so
     * initView must run first.
     */
    lateinit var groupChatViewModel: GroupChatViewModel

    //高度、表情、图片、录音、更多 布局
    private val mUiHelper by lazy { ChatUiHelper.with(this) }
    lateinit var chatItemOperationPopup: ChatItemOperationPopup // 长按 item 操作
    private lateinit var customPopup: SecondaryConfirmationPopup // 二次确认弹窗
    private lateinit var uploadViewModel: UploadViewModel//上传服务相关
    /**
     * Kept so onActivityResult can pass each result to it; null until openFileSelector runs.
     */
    private var mFileSelector: FileSelector? = null
    /**
     * Sent with the next message of any type; cleared when a send result arrives or when the quote
     * bar is closed.
     */
    private var quoteMessageId: Long? = null// 被引用的消息ID
    /**
     * Set by the file picker callback before the upload starts; the file upload observer reads its
     * uri and size, so that result must not arrive before a file was picked.
     */
    private lateinit var resultFile: FileSelectResult // 文件
    var lastQuoteMessage: QuoteMessage? = null// 被引用的消息
    var recallMessage: Message? = null// 被撤回的消息
    var isAtBottom: Boolean = false// 是否滚动到了底部
    /**
     * Set by initGroupTitle from the local members and replaced by the groupFind observer;
     * onMessageEvent takes the user's own nickname from it.
     */
    var currentGroupInfo: GroupMembersEntity? = null // 用户在该群的信息
    /**
     * Set only by the groupFind observer; while it is null, avatar taps in a group do nothing.
     */
    private var currentGroupEntityInfo: GroupEntity? = null// 群信息

    /**
     * False while onAtMessageUserEvent edits the input, so the text watcher does not open the
     * member picker again; a posted runnable sets it back after those edits.
     */
    private var isManualInput = true
    /**
     * Filled from the @ spans when a text message is sent, passed with the group send request, and
     * cleared when the group send result arrives.
     */
    private val atUserIds = mutableListOf<String>()
    /**
     * A send result clears the input only while it still equals this text, so words typed after
     * pressing send are kept.
     */
    private var lastSentText: String? = null

    /**
     * Length of the input before the latest edit, set in beforeTextChanged and used to bound the
     * deletion check in onTextChanged.
     */
    private var lastTextLength: Int = 0
    /**
     * Paint of the input's layout, set in the posted group setup; createDrawable measures chip
     * text with it.
     */
    private lateinit var textPaint: TextPaint
    /**
     * Set only in the posted group setup; createDrawable throws IllegalAccessException while it is
     * unset.
     */
    private lateinit var layout: DynamicLayout

    /**
     * The text watcher declares its own lastText, which shadows this field inside the watcher.
     */
    private var lastText = ""
    /**
     * Width of the input's layout, captured in the group setup; createDrawable caps each chip's
     * width at it.
     */
    private var width = 0
    /**
     * Reset to one rectangle covering the whole chip bitmap and passed to layout.draw as the
     * highlight path.
     */
    private val highLight = Path()
    /**
     * Set to a transparent fill in initChatUi, so the highlight drawn with it leaves the chip
     * unchanged.
     */
    private val highLightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var isStore: Boolean = false
    private var keyboardHeight: Int = 0
    /**
     * Set around KeyCodeDeleteHelper.onDelDown, whose own edit calls the text watcher again; while
     * it is set, the deletion branch is skipped.
     */
    private var isDeletingAtBlock = false // 防止递归的标志
    // 数据存储相关
    private val currentAtUsers = mutableListOf<AtMessageUserBean>()

    // 用于跟踪@内容块
    private val currentAtBlocks = mutableListOf<String>()

    /**
     * Starts the session lookup on IO and binds the input tools at once; initSession runs only
     * after the query returns, on Main, so code that needs recvId or groupId must come after it.
     */
    override fun initData() {
        super.initData()
        ExtUtils.logE("initData--------targetId----" + targetId)

        // 查询会话信息
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // If no session row exists, sessionEntity stays null and initMessageGroup sets no
            // title.
            sessionEntity = sessionDao.getSessionByIdAll(userInfo?.id.toString(), targetId)
            withContext(Dispatchers.Main) {
                if (isGroup) {
                    // 加载群聊消息
                    ExtUtils.logE("targetId---------" + targetId)
                    // The personal card entry is hidden in group chats; the group card entry
                    // stays.
                    binding.llAdd.includeCard.container.visibility = View.GONE
                } else {
                    // 加载单聊消息
                    binding.etContent.hint = "有消息请您发送"
                }
                // recvId or groupId is parsed from targetId here, then the messages are loaded.
                initSession()
            }
        }

        // 初始化 聊天消息输入工具
        initChatUi()
    }

    /**
     * 初始化 UI
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ExtUtils.logE("--------ChatViewActivity------------start----------")
        // This dialog stays up until a message load finishes; initMessageGroup and
        // initMessagePrivate both end with dismissLoadingAfterDelay.
        showLoading(this, "加载中...")

        // 传入 ViewModel
        uploadViewModel = ViewModelProvider(this)[UploadViewModel::class.java]
        // observeViewModel subscribes to these lateinit fields, so both must be assigned before it
        // runs.
        groupChatViewModel = ViewModelProvider(this)[GroupChatViewModel::class.java]

        // Created once and dismissed again in onDestroy; its listener only closes it.
        customPopup = SecondaryConfirmationPopup(this)
        // One shared menu instance for all messages; showPopupAtSpecificPoint shows it and each
        // menu action reads the message passed to it.
        chatItemOperationPopup = ChatItemOperationPopup(this)

        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        /** 点击个人信息，跳转到用户信息界面 **/
        binding.titleBar.setOnRightClickListener {
            // The right title button opens group info with groupId, or the peer's profile with
            // recvId parsed to a Long.
            if (isGroup) {
                // 群信息
                val bundle = Bundle().apply { putString("group_id", groupId) }
                navigate("/ui/activity/ChatGroupInfoActivity", bundle)
            } else {
                // 个人信息
                val bundle = Bundle().apply { putLong("item_id", recvId.toLong()) }
                navigate(
                    "/ui/activity/PrivateFriendInfoActivity",
                    bundle
                )
            }
        }

        customPopup.setOnPopupListener { customPopup.dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Layout manager and adapter are set here; the listeners below read the adapter's items
        // and itemCount.
        binding.recyclerView.adapter = chatMessageAdapter

        // 注册Adapter数据变化的监听器
        chatMessageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Runs on full data changes only; range inserts go to a separate callback. Each full
            // refresh scans the items on IO, asks the server for a read mark when any message from
            // someone else is not READED, and then clears the session's unread count.
            override fun onChanged() {
                super.onChanged()
                // 当Adapter数据完全改变时，把对方发来的未读消息标记为已读
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    // With an empty list, neither the server call nor the unread reset happens.
                    if (chatMessageAdapter.itemCount > 0) {
                        val readedData = mutableListOf<Long>()
                        chatMessageAdapter.items.forEach {
                            // Example: with user id 7, an item from sendId 5 whose status differs
                            // from READED adds its id; items sent by user 7 are skipped.
                            if (it.sendId != userInfo?.id && it.status != MessageStatus.READED.value) {
                                it.id?.let { id -> readedData.add(id) }
                            }
                        }
                        // The collected ids only decide whether to call; the call passes the whole
                        // peer id or group id, not the ids.
                        if (readedData.isNotEmpty()) {
                            if (!isGroup) {
                                viewModel.messagePrivateReaded(recvId)
                            } else {
                                viewModel.messageGroupReaded(groupId)
                            }
                        }

                        // 标记会话为已读
                        sessionDao.clearUnreadCount(userInfo?.id.toString(), targetId)
                    }
                }
            }

            // Inserted ranges are passed to the base class only, so appending messages does not
            // start the read marking above.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
            }
        })
        // 设置滚动监听回调
        chatMessageAdapter.setOnItemScrollListener(object : ChatMessageAdapter.OnItemScrollListener {
            // Stores the tapped message id so scrollToMessage takes the targeted path and
            // highlights that item.
            override fun scrollToPosition(view: View, position: Int, messageId: Long,) {
                this@ChatViewActivity.messageId = messageId
                scrollToMessage()
            }
        })

        // 设置文件点击
        chatMessageAdapter.setOnFileItemClickListener(object : ChatMessageAdapter.OnFileItemClickListener {
            // CAMERA is always requested; READ_EXTERNAL_STORAGE is added only below API 33 when
            // HarmonyOsDetector reports false.
            override fun onFileClick(fileBean: ImFileMessageBean) {
                // 需要的权限数据
                val listPermission = mutableListOf<String>()
                listPermission.add(Manifest.permission.CAMERA)
                if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < 33) {
                    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                // The callback object gets this activity and the tapped file bean; what follows a
                // grant is handled inside that callback.
                requestPermissions(
                    listPermission,
                    getString(R.string.text_permission_file_tip),
                    ChatFileDownloadPermissionCallback(this@ChatViewActivity, fileBean)
                )
            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Shows the return-to-bottom button whenever the last item is not visible and hides it
            // at the bottom.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: with 20 items, a last visible position of 19 is at least 19, so the
                // list counts as at the bottom; an empty list gives -1 against -1 and also counts
                // as at the bottom.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // 判断是否滚动到底部
                isAtBottom =
                    layoutManager.findLastVisibleItemPosition() >= chatMessageAdapter.itemCount - 1

                // 如果用户滚动到底部，隐藏返回底部按钮
                if (isAtBottom) {
                    binding.viewReturnBottom.visibility = View.GONE
                    // Returns so the button is not made visible again below.
                    return
                }

                binding.viewReturnBottom.visibility = View.VISIBLE
            }
        })
        // 返回到页面底部
        with(ExtUtils) {
            binding.viewReturnBottom.singleClick {
                // The runnable is run right away on the click thread instead of being posted.
                ScrollToMessageRunnable(this@ChatViewActivity).run()
            }
        }

        // 消息菜单点击
        chatItemOperationPopup.setOnItemClickListener(object :
            ChatItemOperationPopup.OnItemClickListener {
            // Shows the quote bar and hides the bottom panel; the quoted id waits in
            // quoteMessageId until the next sendMessage.
            override fun onQuoteClick(message: Message) {
                binding.llQuote.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.GONE
                // 引用
                quoteMessageId = message.id
                // Snapshot of id, sender, content, type and status of the quoted message, kept
                // even if the list item changes later.
                lastQuoteMessage = QuoteMessage(
                    message.id,
                    message.sendId,
                    message.content,
                    message.type,
                    message.status
                )
                // The quote bar shows the sender's name and the quoted message's text.
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    loadQuoteSendName(this@ChatViewActivity, message, binding, Ref.ObjectRef())
                }
                // Tells the input helper that a quote is active; the close button and the send
                // observers set it back to false.
                mUiHelper.setIsQuote(true)
            }

            // Both branches build the same bundle apart from the isGroup flag; the message itself
            // is passed as a Serializable extra.
            override fun onForwardClick(message: Message) {
                if (isGroup) {
                    val bundle = Bundle().apply {
                        putString("targetId", targetId)
                        putBoolean("isGroup", true)
                        putBoolean("isForward", true)
                        putSerializable("chat_message", message)
                    }
                    navigate("/ui/activity/SelectNearestContactPersonActivity", bundle)
                } else {
                    val bundle = Bundle().apply {
                        putString("targetId", targetId)
                        putBoolean("isGroup", false)
                        putBoolean("isForward", true)
                        putSerializable("chat_message", message)
                    }
                    navigate("/ui/activity/SelectNearestContactPersonActivity", bundle)
                }
            }

            override fun onReportClick(message: Message) {
                // 暂不实现
            }

            // Keeps the message and asks the server to recall it; the local changes happen only in
            // the recall result observers.
            override fun onRecallClick(message: Message) {
                recallMessage = message
                if (isGroup) {
                    // 群聊撤回
                    viewModel.messageGroupRecall(message.id.toString())
                } else {
                    // 单聊撤回
                    viewModel.messagePrivateRecall(message.id.toString())
                }
            }

            // On IO: after the delete, every message of the conversation is read again, and the
            // session row is removed when none remain.
            override fun onDeleteClick(message: Message) {
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    // Deletes the row, refreshes messages quoting it and removes it from the list.
                    deleteChatMessage(this@ChatViewActivity, message)
                    // 如果删除后变为空聊天记录，那么应该删除该最近会话
                    val allMessage = if (isGroup) {
                        groupChatRepository.getChatByTargetIdAll(targetId)
                    } else {
                        privateChatRepository.getChatsBetweenUsers(targetId)
                    }
                    if (allMessage.isEmpty()) {
                        // 删除最近会话
                        sessionDao.deleteSessionById(userInfo?.id.toString(), targetId)
                    }
                }
            }

            // Copies the message content as a string and closes the menu.
            override fun onCopyClick(message: Message) {
                copyToClipboard(this@ChatViewActivity, message.content.toString())
                chatItemOperationPopup.dismiss()
            }
        })

        // 长按菜单事件处理
        chatMessageAdapter.setOnItemLongListener(object : ChatMessageAdapter.OnItemLongListener {
            // The item is cast to Message; showPopupAtSpecificPoint returns early when it is null.
            override fun onLongClick(view: View, position: Int) {
                val message = chatMessageAdapter.getItem(position) as Message
                showPopupAtSpecificPoint(view, message)
            }
        })

        // 消息发送
        with(ExtUtils) {
            binding.btnSend.singleClick {
                // Sends the raw input text; the span handling for @ users happens inside
                // sendMessage.
                sendMessage(MessageType.TEXT, binding.etContent.text.toString())
            }
        }

        // +号加里面的内容 初始化视图
        setupAddLayout()

        // 点击相册
        with(ExtUtils) {
            // CAMERA always; below API 33 without HarmonyOS, legacy storage read and write;
            // otherwise the three READ_MEDIA permissions for images, video and audio.
            binding.llAdd.includePhoto.container.singleClick {
                // 需要的权限数据
                val listPermission = mutableListOf<String>()
                listPermission.add(Manifest.permission.CAMERA)
                if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < 33) {
                    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Android 13及以上版本
                    listPermission.add(Manifest.permission.READ_MEDIA_IMAGES)
                    listPermission.add(Manifest.permission.READ_MEDIA_VIDEO)
                    listPermission.add(Manifest.permission.READ_MEDIA_AUDIO)
                }
                // Uses the same permission list as the camera entry but passes a different
                // callback object.
                requestPermissions(
                    listPermission,
                    getString(R.string.text_permission_pic_tip),
                    PictureSelectorPermission(this@ChatViewActivity)
                )
            }
        }
        // 点击拍摄
        with(ExtUtils) {
            // Same permission rules as the album entry; only the callback object differs.
            binding.llAdd.includeCamera.container.singleClick {
                // 需要的权限数据
                val listPermission = mutableListOf<String>()
                listPermission.add(Manifest.permission.CAMERA)
                if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < 33) {
                    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Android 13及以上版本
                    listPermission.add(Manifest.permission.READ_MEDIA_IMAGES)
                    listPermission.add(Manifest.permission.READ_MEDIA_VIDEO)
                    listPermission.add(Manifest.permission.READ_MEDIA_AUDIO)
                }
                requestPermissions(
                    listPermission,
                    getString(R.string.text_permission_pic_tip),
                    PictureSelectorAltPermission(this@ChatViewActivity)
                )
            }
        }
        // 点击名片
        with(ExtUtils) {
            // The picked friend comes back through onActivityResult under
            // REQUEST_CODE_SEND_USER_CARD and is sent as a USER_CARD message.
            binding.llAdd.includeCard.container.singleClick {
                val bundle = Bundle().apply { putInt("fromType", 1) }
                navigate("/ui/activity/SelectFriendsActivity", bundle, requestCode = RequestCodeConstant.REQUEST_CODE_SEND_USER_CARD)
            }
        }

        // 点击选择群组
        with(ExtUtils) {
            // The picked group comes back through onActivityResult under
            // REQUEST_CODE_SEND_GROUP_CARD and is sent as a GROUP_CARD message.
            binding.llAdd.includeGroupCard.container.singleClick {
                val bundle = Bundle().apply { putInt("fromType", 1) }
                navigate("/ui/activity/SelectGroupsActivity", bundle, requestCode = RequestCodeConstant.REQUEST_CODE_SEND_GROUP_CARD)
            }
        }

        // 点击文件
        with(ExtUtils) {
            // Same permission rules as the album entry, with its own tip text and the file picker
            // callback.
            binding.llAdd.includeFile.container.singleClick {
                // 需要的权限数据
                val listPermission = mutableListOf<String>()
                listPermission.add(Manifest.permission.CAMERA)
                if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < 33) {
                    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Android 13及以上版本
                    listPermission.add(Manifest.permission.READ_MEDIA_IMAGES)
                    listPermission.add(Manifest.permission.READ_MEDIA_VIDEO)
                    listPermission.add(Manifest.permission.READ_MEDIA_AUDIO)
                }
                requestPermissions(
                    listPermission,
                    getString(R.string.text_permission_file_tip2),
                    FileSelectorPermission(this@ChatViewActivity)
                )
            }
        }

        // 点击视频
        with(ExtUtils) {
            // Unlike the media entries, API 33 and later ask only for audio media and RECORD_AUDIO
            // next to CAMERA.
            binding.llAdd.includeVideo.container.singleClick {
                // 需要的权限数据
                val listPermission = mutableListOf<String>()
                listPermission.add(Manifest.permission.CAMERA)
                if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < 33) {
                    listPermission.add(Manifest.permission.RECORD_AUDIO)
                    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    listPermission.add(Manifest.permission.READ_MEDIA_AUDIO)
                    listPermission.add(Manifest.permission.RECORD_AUDIO)
                }
                requestPermissions(
                    listPermission,
                    getString(R.string.text_permission_voice_tip),
                    ChatVideoPermissionCallback(this@ChatViewActivity)
                )
            }
        }

        // 根据后端返回的数据来判断是否能够发送音频和视频
        if (systemConfigBean?.registration?.enableAudio == false) {
            // Only an explicit false hides the entry; a missing config or a null flag keeps it
            // visible.
            binding.llAdd.includeVoice.container.visibility = View.GONE
        } else {
            binding.llAdd.includeVoice.container.visibility = View.VISIBLE
        }

        // Same rule for video: only an explicit false hides it.
        if (systemConfigBean?.registration?.enableVideo == false) {
            binding.llAdd.includeVideo.container.visibility = View.GONE
        } else {
            binding.llAdd.includeVideo.container.visibility = View.VISIBLE
        }

        // Group chats override both flags; INVISIBLE keeps the entries' space in the grid, unlike
        // GONE.
        if (isGroup) {
            binding.llAdd.includeVoice.container.visibility = View.INVISIBLE
            binding.llAdd.includeVideo.container.visibility = View.INVISIBLE
        }

        with(ExtUtils) {
            // Same permission rules as the video entry, with the audio callback.
            binding.llAdd.includeVoice.container.singleClick {
                // 需要的权限数据
                val listPermission = mutableListOf<String>()
                listPermission.add(Manifest.permission.CAMERA)
                if (!HarmonyOsDetector.isHarmonyOs() && Build.VERSION.SDK_INT < 33) {
                    listPermission.add(Manifest.permission.RECORD_AUDIO)
                    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    listPermission.add(Manifest.permission.READ_MEDIA_AUDIO)
                    listPermission.add(Manifest.permission.RECORD_AUDIO)
                }
                requestPermissions(
                    listPermission,
                    getString(R.string.text_permission_voice_tip),
                    ChatAudioPermissionCallback(this@ChatViewActivity)
                )
            }
        }

        // 引用关闭
        with(ExtUtils) {
            // Drops the pending quote, so the next message is sent without quoteMessageId.
            binding.ivQuoteClose.singleClick {
                quoteMessageId = null
                lastQuoteMessage = null
                mUiHelper.setIsQuote(false)
                binding.llQuote.visibility = View.GONE
            }
        }

        // 处理点击头像
        chatMessageAdapter.setOnAvatarItemClickListener(object : ChatMessageAdapter.OnAvatarItemClickListener {
            // In a group, navigation needs isAllowAddFriend to be true, so taps do nothing until
            // groupFind has answered; private chats always open the profile.
            override fun onAvatarClick(itemId: Long) {
                var isClick = true
                if (isGroup) {
                    // 是群的话需要判断当前群是否允许加好友，不允许发加好友请求
                    if (currentGroupEntityInfo?.isAllowAddFriend != true) {
                        isClick = false
                    }
                }
                if (isClick) {
                    // 个人信息
                    val bundle = Bundle().apply {
                        putLong("item_id", itemId)
                        if (this@ChatViewActivity.isGroup) {
                            putString("group_id", groupId)
                        }
                        putBoolean("isGroup", this@ChatViewActivity.isGroup)
                    }
                    navigate(
                        "/ui/activity/PrivateFriendInfoActivity",
                        bundle
                    )
                }
            }
        })
    }

    /**
     * Connects every LiveData result to the screen; uploads lead into sendMessage, and send, read
     * and recall results update the local data.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // 上传的状态
        uploadViewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                showLoading(this@ChatViewActivity, "上传中...")
            } else {
                dismissLoading()
            }
        }

        // The peer profile result starts the private chat load on IO; a null result is ignored.
        viewModel.userFind.observe(this) { chatWithUser ->
            // 初始化聊天信息
            lifecycleAwareScope.launch(Dispatchers.IO) {
                chatWithUser?.let { initMessagePrivate(it) }
            }
        }

        // Clears the unread count, then marks each stored message of the chat as read, one
        // repository call per message.
        viewModel.messagePrivateReaded.observe(this) { itemId ->
            // 变成已读
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionDao.clearUnreadCount(userInfo?.id.toString(), targetId)
                privateChatRepository.getChatsBetweenUsers(targetId).forEach { chat -> privateChatRepository.markMessagesAsRead(targetId, chat.id.toString()) }
            }
        }

        // Clears the unread count and marks the group's stored messages as read for the current
        // user in one call.
        viewModel.messageGroupReaded.observe(this) { itemId ->
            // 变成已读
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionDao.clearUnreadCount(userInfo?.id.toString(), targetId)
                groupChatRepository.updateGroupChatReaded(targetId, userInfo?.id.toString())
            }
        }
        // An empty member list wipes all local members and sets the chat up with an empty list,
        // which hides the input area; a non-empty list goes to initMessageGroup in full, members
        // who quit included.
        viewModel.groupMembers.observe(this) {
            // 所有人，包括退群的人
            if (it.isEmpty()) {
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    groupMembersDao.clearAllMembers()
                    // 消息聊天界面将不可再使用
                    initMessageGroup(mutableListOf())
                }
            } else {
                val result = mutableListOf<GroupMembersEntity>()
                for (element in it) {
                    // 不包含退群的
                    if (element.quit == false) {
                        result.add(element)
                    }
                }
                // 初始化聊天信息
                initMessageGroup(it)
            }
        }

        // Every private send result resets the quote state; the input is cleared only when it
        // still matches lastSentText.
        viewModel.messagePrivateSend.observe(this) {
            // Example: the user sends hi and types hi there before the result arrives; the texts
            // differ, so the new draft stays.
            if (binding.etContent.text.toString() == lastSentText) {
                binding.etContent.setText("")
                lastSentText = null
            }
            quoteMessageId = null
            mUiHelper.setIsQuote(false)
            binding.llQuote.visibility = View.GONE
            // 消息：服务端的发送结果按收到的消息存储，会话更新后再显示到列表
            lifecycleAwareScope.launch(Dispatchers.IO) {
                observePrivateSend(it ?: return@launch)
            }
        }

        // The @ ids are cleared before anything else, so the next group message starts without
        // mentions.
        viewModel.messageGroupSend.observe(this) {
            atUserIds.clear()
            if (binding.etContent.text.toString() == lastSentText) {
                binding.etContent.setText("")
                lastSentText = null
            }
            quoteMessageId = null
            mUiHelper.setIsQuote(false)
            binding.llQuote.visibility = View.GONE
            // 消息
            lifecycleAwareScope.launch(Dispatchers.IO) {
                observeGroupSend(it ?: return@launch)
            }

        }

        // The upload result is turned into JSON and sent as the content of an IMAGE message.
        uploadViewModel.imageUpload.observe(this) {
            // 图片服务
            sendMessage(MessageType.IMAGE, GsonUtils.toJsonString(it))
        }

        // Same for video: the upload result becomes the JSON content of a VIDEO message.
        uploadViewModel.videoUpload.observe(this) {
            // 视频服务
            sendMessage(MessageType.VIDEO, GsonUtils.toJsonString(it))
        }

        // Voice message: the upload result as text plus the duration saved in onRecordFinish.
        uploadViewModel.fileUploadMode.observe(this) {
            // 音频服务
            sendMessage(
                MessageType.AUDIO,
                GsonUtils.toJsonString(ImVoiceMessageBean(it.toString(), audioDuration))
            )
            // Reset so a later upload result cannot reuse this duration.
            audioDuration = -1
        }

        // Name and size come from resultFile, set when the file was picked; the upload result
        // gives the third field.
        uploadViewModel.fileUploadFileMode.observe(this) {
            sendMessage(
                MessageType.FILE,
                GsonUtils.toJsonString(
                    ImFileMessageBean(
                        FileUtils.getFileNameFromUri(resultFile.uri),
                        resultFile.fileSize,
                        it.toString()
                    )
                )
            )
        }
        // Stores the group, then converts the same object through JSON into a GroupMembersEntity,
        // replacing what initGroupTitle set in currentGroupInfo.
        groupChatViewModel.groupFind.observe(this) {
            currentGroupEntityInfo = it
            val json = GsonUtils.toJsonString(it)
            val groupInfo = GsonUtils.parserJsonToBean(json, GroupMembersEntity::class.java)
            currentGroupInfo = groupInfo
        }

        // 单聊消息撤回
        viewModel.messagePrivateRecall.observe(this) {
            // A null result ends the coroutine before any step; the refresh event is posted only
            // after all three steps return.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // 本地记录和列表改为撤回，清除引用它的消息里的引用，最新一条被撤回时更新会话
                recallPrivateMessage(this@ChatViewActivity, it ?: return@launch)
                clearQuoteReferences(this@ChatViewActivity, it)
                updateRecallTip(this@ChatViewActivity, it)
                // 广播通知
                EventBus.getDefault().post(
                    RefreshEvent("item_received_message")
                )
            }
            // This second coroutine only switches to Main, so it may finish before the IO work
            // above.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    chatItemOperationPopup.dismiss()
                    // A recall also clears the whole input draft and hides the quote bar.
                    binding.etContent.setText("")
                    binding.llQuote.visibility = View.GONE
                }
            }
        }

        // 群聊消息撤回
        viewModel.messageGroupRecall.observe(this) {
            // The local message is rebuilt from the result with its type set to RECALL before it
            // is handled.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // The server pushes the recall to the other members only; here it is applied like
                // a received one, so the stored row, the session and the list show the recall tip.
                handleReceivedMessage.handleGroupMessage(
                    Message(id = it?.id, content = it?.content, groupId = it?.groupId, sendId = it?.sendId,
                        sendTime = it?.sendTime, type = MessageType.RECALL.value)
                )
                // 广播通知
                EventBus.getDefault().post(
                    RefreshEvent("item_received_message")
                )
            }
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // handleQuoteMessagesAfterDelete starts its own IO coroutine, so this one only
                // launches it.
                handleQuoteMessagesAfterDelete(it?.id)
            }
            lifecycleAwareScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    chatItemOperationPopup.dismiss()
                    binding.etContent.setText("")
                    binding.llQuote.visibility = View.GONE
                }
            }
        }

        // The error is shown as a toast; any pending voice duration is dropped.
        uploadViewModel.error.observe(this) {
            // 初始化状态
            audioDuration = -1
            toast(it)
        }

    }

    /**
     * onActivityResult 接收返回值
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the file selector first, whatever its code; only RESULT_OK card
        // results lead to a send.
        super.onActivityResult(requestCode, resultCode, data)
        // Does nothing while no file picker was opened.
        mFileSelector?.obtainResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCodeConstant.REQUEST_CODE_SEND_USER_CARD -> {
                    // 选择了好友，处理选择结果
                    val selectedFriend = data?.getSerializableExtra("result_data") as? ImCardMessageBean
                    // The chosen friend card is turned into JSON and sent as a USER_CARD message.
                    sendMessage(
                        MessageType.USER_CARD,
                        GsonUtils.toJsonString(selectedFriend)
                    )
                }

                RequestCodeConstant.REQUEST_CODE_SEND_GROUP_CARD -> {
                    // 选择了群聊
                    val selectGroup =
                        data?.getSerializableExtra("result_data") as? ImGroupCardMessageBean
                    // The chosen group card is turned into JSON and sent as a GROUP_CARD message.
                    sendMessage(
                        MessageType.GROUP_CARD,
                        GsonUtils.toJsonString(selectGroup)
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * Dismisses both popups before the base teardown; both are lateinit fields assigned in
     * initView, which must have run.
     */
    override fun onDestroy() {
        customPopup.dismiss()
        chatItemOperationPopup.dismiss()
        super.onDestroy()
    }

    private fun isDeletingAtBlockArea(start: Int, end: Int, text: String): Boolean {
        for (atUser in currentAtUsers) {
            val atStart = atUser.startIndex
            val atEnd = atUser.endIndex
            if (atStart in 0..<atEnd) {
                if (start >= atStart && end <= atEnd) return true
            }
        }
        return false
    }

    /**
     * Binds the input widgets to ChatUiHelper, then adds the layout, touch, recording and text
     * listeners; for groups it also copies the input's layout so @ chips can be drawn.
     */
    private fun initChatUi(){
        //绑定
        mUiHelper.bindContentLayout(binding.mLlContent)
            .bindToSendButton(binding.btnSend)
            .bindEditText(binding.etContent)
            .bindBottomLayout(binding.bottomLayout)
            .bindEmojiLayout(binding.rlEmotion.mLlEmotion)
            .bindAddLayout(binding.llAdd.llAdd)
            .bindToAddButton(binding.ivAdd)
            .bindToEmojiButton(binding.ivEmo)
            .bindAudioBtn(binding.btnAudio)
            .bindAudioIv(binding.ivAudio)
            .bindViewBottomLine(binding.viewBottomLine)
            .bindEmojiData()

        // 底部布局弹出,聊天内容上推
        binding.recyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // Posted so the scroll runs after the smaller layout is applied; while messageId
                // is set, it scrolls to that message instead of the end.
                binding.recyclerView.post {
                    scrollToMessage()
                }
            }
        }
        // 点击空白区域关闭键盘
        binding.recyclerView.setOnTouchListener { v, event ->
            mUiHelper.hideBottomLayout(false)

            // A touch on the list closes the soft keyboard and the emoji and more panels, and
            // resets the emoji icon.
            mUiHelper.hideSoftInput()

            mUiHelper.hideEmotionLayout()

            mUiHelper.hideMoreLayout()

            binding.etContent.clearFocus()

            binding.ivEmo.setImageResource(R.mipmap.ic_emoji)

            // Returns false so the RecyclerView still gets the touch for scrolling.
            false
        }
        // 点击语音
        binding.btnAudio.setOnRecordListener(object : RecordButton.OnRecordListener {
            override fun onRecordStart() {
            }

            // If the recorded file is missing, nothing is uploaded and audioDuration keeps its
            // value.
            override fun onRecordFinish(audioPath: String, duration: Long) {
                // 语音回调
                LogUtil.d("录音结束回调")
                val file = File(audioPath)
                if (file.exists()) {
                    // 发送至服务端
                    audioDuration = duration
                    // The duration is stored first, because the upload observer reads it when the
                    // result arrives.
                    uploadViewModel.fileUploadMode(audioPath)
                }
            }

            override fun onRecordError(errorMsg: String) {
            }
        })

        // Any touch on the record button clears messageId and jumps to the last item; returning
        // false lets the button handle the touch itself.
        binding.btnAudio.setOnTouchListener { v, event ->
            messageId = -1
            scrollToMessage()
            false
        }
        // 初始化设置
        if (isGroup) {
            // Posted so the EditText already has a layout; before its first layout pass that
            // layout is null.
            binding.etContent.post {
                val oldEditText = binding.etContent

                val oldLayout = oldEditText.layout
                // Transparent fill, so the full-rect highlight used in createDrawable draws
                // nothing visible.
                highLightPaint.color = Color.TRANSPARENT
                highLightPaint.style = Paint.Style.FILL
                textPaint = oldLayout.paint
                width = oldLayout.width
                // A separate DynamicLayout over its own builder with the input's paint, width,
                // alignment and spacing; createDrawable reuses it for every chip.
                layout = DynamicLayout(
                    SpannableStringBuilder(),
                    oldLayout.paint,
                    oldLayout.width,
                    oldLayout.alignment,
                    oldLayout.spacingMultiplier,
                    oldLayout.spacingAdd,
                    true
                )
                // Clears any key listener and sets the default editable factory before the text
                // watcher below is added.
                binding.etContent.setOnKeyListener(null)
                binding.etContent.setEditableFactory(Editable.Factory.getInstance())
            }
        }

        // 输入框文字变化监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            // Shadows the activity's lastText; only this watcher reads it.
            private var lastText = ""

            // Saves the old text and length, then rebuilds currentAtUsers from the
            // AtMessageUserBean spans still in the text, so block positions follow earlier edits.
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int,) {
                lastText = s?.toString() ?: ""
                lastTextLength = lastText.length
                // 按当前文本中的@块重新记录位置
                currentAtUsers.clear()
                if (s is Spanned) {
                    s.getSpans(0, s.length, AtMessageUserBean::class.java).forEach { at ->
                        val end = s.getSpanEnd(at)
                        at.startIndex = s.getSpanStart(at)
                        // Example: in '@Anna hi' the span covers 0..5 and s[5] is a space, so
                        // endIndex is 6; a span at the very end of the text keeps endIndex 5.
                        at.endIndex = if (end < s.length && s[end] == ' ') end + 1 else end
                        currentAtUsers.add(at)
                    }
                }
            }

            // Group only: opens the member picker when an '@' is entered by hand, and turns a
            // deletion inside an @ block into one delete of the whole block.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int,) {
                // 处理@
                if (isGroup) {
                    // 处理@用户功能
                    if (isManualInput && count > 0 && s?.get(start) == '@') {
                        // Fires when an inserted piece starts with '@' and isManualInput is true;
                        // pasting '@x' opens the picker, pasting 'a@b' does not.
                        val bundle = Bundle().apply {
                            putString("group_id", groupId)
                        }
                        navigate("/ui/activity/SelectAtFriendsActivity", bundle)
                    }

                    // 处理删除操作
                    if (before > 0 && count == 0 && !isDeletingAtBlock) {
                        // Deletion branch: characters removed and none added, outside a nested
                        // call.
                        val currentText = s?.toString() ?: ""

                        // 如果删除发生在@块区域内
                        if (start in 0..lastTextLength && (start + before) <= lastTextLength &&
                            isDeletingAtBlockArea(start, start + before, lastText)
                        ) {

                            // 设置标志，防止递归
                            isDeletingAtBlock = true

                            // onDelDown edits the text, which calls this watcher again; the flag
                            // makes that inner call skip this branch, and finally resets it even
                            // when onDelDown throws.
                            try {
                                // 触发按键删除事件，让@块一次性被删除
                                KeyCodeDeleteHelper.onDelDown(binding.etContent.text!!)
                            } finally {
                                // 重置标志
                                isDeletingAtBlock = false
                            }
                            // Returns so nothing after the block delete runs for this change.
                            return
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * 快速定位到特定消息位置
     */
    fun scrollToMessage() {
        // With no items there is nothing to scroll to, and messageId is kept for a later call.
        if (chatMessageAdapter.itemCount <= 0) {
            return
        }
        // Only exactly -1 means no target; any other value takes the targeted path.
        if (messageId != -1L) {
            scrollToTargetMessage()
        } else {
            // Going to the end counts as being at the bottom, so the return button is hidden at
            // once.
            isAtBottom = true
            binding.viewReturnBottom.visibility = View.GONE
            binding.recyclerView.scrollToPosition(chatMessageAdapter.itemCount - 1)
        }
    }

    /**
     * Builds the preview for a quote: media get a bracketed tag, files and cards add the parsed
     * name, text and other types show the content as stored; a null message gives an empty string.
     */
    fun quoteMessageText(message: Message?): String {
        return if (message != null) {
            val messageInfo = when (message.type) {
                MessageType.IMAGE.value -> {
                    "[图片]"
                }

                MessageType.VIDEO.value -> {
                    "[视频]"
                }

                MessageType.FILE.value -> {
                    // Example: a file whose parsed name is report.pdf gives '[文件] report.pdf'.
                    val fileInfo = chatMessageAdapter.parseFileMessage(message.content.toString())
                    "[文件] " + fileInfo?.name.toString()
                }

                MessageType.AUDIO.value -> {
                    "[语音]"
                }

                MessageType.USER_CARD.value -> {
                    val fileInfo =
                        chatMessageAdapter.parsePersonalCardMessage(message.content.toString())
                    "[个人名片] " + fileInfo?.nickName.toString()
                }

                MessageType.GROUP_CARD.value -> {
                    val fileInfo =
                        chatMessageAdapter.parseGroupCardMessage(message.content.toString())
                    "[群名片] " + fileInfo?.groupName.toString()
                }

                MessageType.TEXT.value -> {
                    message.content.toString()
                }

                else -> {
                    message.content
                }
            }
            messageInfo.toString()
        } else {
            ""
        }
    }

    /** 滚动到目标消息 **/
    private fun scrollToTargetMessage() {
        // Waits 300 ms on Main so pending list updates can land, then looks up the id; a hit
        // scrolls and highlights, a miss is only logged. messageId stays set either way.
        if (messageId != -1L) {
            lifecycleAwareScope.launch(Dispatchers.Main) {
                // 等待列表加载完成
                delay(300)
                // 确保消息存在
                val targetMessagePosition =
                    chatMessageAdapter.items.indexOfFirst { it.id == messageId }
                ExtUtils.logE("scrollToPosition---------777777-")
                if (targetMessagePosition != -1) {
                    // scrollToPosition only brings the item into view; it is not centered.
                    binding.recyclerView.scrollToPosition(targetMessagePosition)
                    highlightTargetMessage(targetMessagePosition)
                } else {
                    Log.e("ChatView", "未找到ID为${messageId}的消息")
                }
            }
        }
    }

    /**
     * Positions outside the current item range are ignored; a valid one is highlighted and cleared
     * again 2000 ms later.
     */
    private fun highlightTargetMessage(position: Int) {
        if (position >= 0 && position < chatMessageAdapter.itemCount) {
            chatMessageAdapter.setHighlightPosition(position)
            lifecycleAwareScope.launch(Dispatchers.Main) {
                // 2秒后取消高亮
                delay(2000)
                chatMessageAdapter.clearHighlight()
            }
        }
    }

    private fun sendAudioMessage(audioPath: String, duration: Int) {}

    /**
     * Only TEXT needs extra work: an empty input stops here, the text is kept for clearing later,
     * and @ span user ids are collected. Other listed types pass through unchanged, unlisted types
     * show a toast and stop, and then one request goes out with the current quoteMessageId.
     */
    private fun sendMessage(messageType: MessageType, content: String) {
        // 先判断发送消息的类型
        when (messageType) {
            MessageType.TEXT -> {
                // 判断是否为空
                if (binding.etContent.text.isEmpty()) {
                    // The check uses the input box, not the content argument, so an empty box
                    // blocks text sends.
                    return
                }

                // Kept so the send observers clear the input only when it has not changed since
                // this send.
                lastSentText = content
                val str = binding.etContent.text
                if (str != null) {
                    // Each span's user id is converted through toLong() and back to a string
                    // before it is added.
                    str.getSpans(0, binding.etContent.length(), AtMessageUserBean::class.java)
                        .forEach {
                            it.userId?.let { userId ->
                                atUserIds.add(userId.toLong().toString())
                            }
                        }
                }

            }

            MessageType.IMAGE -> {
            }

            MessageType.FILE -> {
            }

            MessageType.AUDIO -> {
            }

            MessageType.VIDEO -> {

            }

            MessageType.USER_CARD -> {

            }

            MessageType.GROUP_CARD -> {

            }

            else -> {
                // Unlisted types end here, so no request is built for them.
                toast("暂不支持该消息类型")
                return
            }
        }

        // 区分单聊和群聊
        if (isGroup) {
            // 发送群聊
            viewModel.messageGroupSend(
                MessageGroupSendBean(
                    atUserIds = atUserIds,
                    content = content,
                    groupId = groupId.toLong(),
                    quoteMessageId = quoteMessageId,
                    type = messageType.value.toInt()
                )
            )
        } else {
            // 发送单聊
            viewModel.messagePrivateSend(
                MessagePrivateSendBean(
                    content = content,
                    quoteMessageId = quoteMessageId,
                    recvId = recvId.toLong(),
                    type = messageType.value.toInt()
                )
            )
        }
    }

    // @Subscribe 注解用于标识这个方法是一个事件订阅者方法。
    // threadMode = ThreadMode.MAIN 指定这个方法将在主线程（UI线程）中执行，这在处理UI相关的操作时非常重要，因为UI操作只能在主线程中执行。
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IllegalAccessException::class)
    fun onAtMessageUserEvent(event: AtMessageUserEvent) {
        // The triggering '@' just before the cursor is removed, or else the final character of
        // the input.
        isManualInput = false

        // Snapshot taken before the delete below; atIndex is worked out from it.
        val str = binding.etContent.text.toString()
        if (str.isNotEmpty()) {
            str.substring(0, str.length - 1)
        }

        // 移除最后输入的@
        val cursor = binding.etContent.selectionStart
        // Example: in 'hi @' with the cursor at 4, str[3] is '@', so index 3 is deleted; in 'hi
        // @x' with the cursor at 2, str[1] is 'i', so the last index 4 ('x') is deleted.
        val atIndex = if (cursor > 0 && cursor <= str.length && str[cursor - 1] == '@') cursor - 1 else str.length - 1
        // An empty input deletes nothing.
        if (str.isNotEmpty()) {
            binding.etContent.text.delete(atIndex, atIndex + 1)
        }

        // Each picked user is inserted at the current cursor, one after another.
        event.content?.forEach {
            addAtUser(it)
        }

        // 记录所有@内容块
        currentAtBlocks.addAll(
            event.content?.mapNotNull { it.nickName?.let { nickName -> "@$nickName " } } ?: emptyList()
        )

        // 恢复手动输入标志
        binding.etContent.post {
            // Posted so the flag turns true only after the text change callbacks from the inserts
            // above have run.
            isManualInput = true
        }
    }

    @Throws(IllegalAccessException::class)
    private fun addAtUser(atMessageUserBean: AtMessageUserBean) {
        // 记录添加前的位置
        val recordLength = binding.etContent.selectionStart.let { if (it < 0) binding.etContent.text.length else it }

        val atText = "@" + atMessageUserBean.nickName + " "  // 添加空格作为分隔符

        // 计算实际追加的位置（包括原有内容和新添加的@内容）
        val atPos = recordLength + atText.length
        val atMessage =
            AtMessageUserBean(atMessageUserBean.userId, atMessageUserBean.nickName)
        // The recorded range includes the trailing space; beforeTextChanged recalculates it from
        // the spans on the next edit.
        atMessage.startIndex = recordLength
        atMessage.endIndex = atPos
        currentAtUsers.add(atMessage)

        val text =
            SpanFactory.newSpannable(
                "@" + atMessageUserBean.nickName,
                atMessage,
                ImageSpan(createDrawable(atMessageUserBean.getSpannedName()))
            )

        (binding.etContent.text as SpannableStringBuilder).insert(recordLength, text).insert(atPos - 1, " ")
    }

    /** 把@内容绘制成图片 */
    @Throws(IllegalAccessException::class)
    private fun createDrawable(sequence: CharSequence): Drawable {
        // Throws when the group setup has not run, as in private chats or before the posted block;
        // addAtUser and onAtMessageUserEvent declare this exception.
        if (!this::layout.isInitialized) {
            throw IllegalAccessException()
        }
        // Reuses the layout's own builder, so clearing it and appending the new name replaces the
        // text the layout draws.
        val builder = layout.text as SpannableStringBuilder
        builder.clear()
        builder.append(sequence)
        // The text width is measured with the input's paint to size the chip.
        val textWidth = textPaint.measureText(builder, 0, builder.length).toInt()
        // The layout is rebuilt only when the width changed, and the new width is capped at the
        // input width. Example: 300 px of text with a 250 px input gives a 250 px layout, and the
        // name wraps.
        if (textWidth != layout.width) {
            layout = DynamicLayout(
                builder,
                layout.paint,
                Math.min(textWidth, width),
                layout.alignment,
                layout.spacingMultiplier,
                layout.spacingAdd,
                true
            )
        }
        // The bitmap takes the layout's width and height, so a wrapped name gives a taller chip.
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        highLight.reset()
        highLight.addRect(RectF(rect), Path.Direction.CCW)
        layout.draw(Canvas(bitmap), highLight, highLightPaint, 0)
        val drawable = BitmapDrawable(bitmap)
        // Bounds match the bitmap, giving the ImageSpan the chip's size.
        drawable.bounds = rect
        return drawable
    }

    /**
     * Opens the local copy when it exists; otherwise downloads into the app's external Downloads
     * folder on IO. A null local file stops at once.
     */
    fun fileDown(url: String, fileName: String) {
        val localFile = FileSaveUtils.getLocalFile(this, fileName) ?: return
        ExtUtils.logE("CheckPath------检查路径：" + localFile?.absolutePath)
        if (localFile != null && localFile.exists()) {
            FileSaveUtils.openFile(this, localFile)
            return
        }
        // getExternalFilesDir can return null when external storage is unavailable, which leaves
        // an empty path here.
        val downloadPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: ""
        val downloadInfo = DownloadInfo(url, downloadPath, fileName, 0L, 0L, false)
        lifecycleAwareScope.launch(Dispatchers.IO) {
            startFileDown(downloadInfo)
        }
    }

    /**
     * Looks on IO for messages that quote the deleted id and only then switches to Main to update
     * them; when none exist nothing changes.
     */
    fun handleQuoteMessagesAfterDelete(deletedMessageId: Long?) {
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // 查询引用了被删除消息的消息
            val quoteMessages = if (isGroup) {
                groupChatRepository.getDelGroupChatByQuoteMessageId(targetId, deletedMessageId.toString())
            } else {
                privateChatRepository.getPrivateChatByQuoteMessageId(targetId, deletedMessageId.toString())
            }
            if (quoteMessages.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    updateQuoteMessagesAfterDelete(deletedMessageId)
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun handleResult(uri: Uri) {
        // An invalid uri shows a toast and starts no upload.
        if (!FileUtils.checkUri(uri)) {
            toast("Uri 无效!")
            return
        }
        // Upload starts with this activity as context; the result comes back through the
        // fileUploadFileMode observer.
        uploadViewModel.fileUploadFileMode(this, uri)
    }

    fun initGroupTitle() {
        // Reads the local members on IO, picks the user's own entry, then calls initMessageGroup
        // with isFromLocal true, so an empty local list does not hide the input.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            val groupMembers = groupMembersDao.getMemberByTargetIdAll(targetId)
            // 当前用户在该群的信息
            currentGroupInfo = groupMembers.firstOrNull {
                // Matches both user id and group id, so an entry of the same user in another group
                // is not taken.
                it.userId == userInfo?.id && it.groupId == groupId.toLong()
            }
            withContext(Dispatchers.Main) {
                initMessageGroup(groupMembers, true)
            }
        }
    }

    /**
     * Stores the list; an empty list from the server hides the input and returns before any
     * message is loaded. Otherwise it counts active members, sets the title, loads messages on IO
     * and then dismisses the loading dialog.
     */
    fun initMessageGroup(groupInfoList: List<GroupMembersEntity>, isFromLocal: Boolean = false) {
        this.groupInfoList = groupInfoList
        if (groupInfoList.isEmpty() && !isFromLocal) {
            // 没有群成员时隐藏输入区域
            lifecycleAwareScope.launch(Dispatchers.Main) {
                binding.llBottom.visibility = View.GONE
            }
            return
        }
        // The count covers the members who have not quit.
        groupUserNum = groupInfoList.count { it.quit != true }
        // Title work runs on Main because this method is also called from IO coroutines.
        lifecycleAwareScope.launch(Dispatchers.Main) {
            ExtUtils.logE("groupUserNumgroupUserNumgroupUserNumgroupUserNum----------" + groupUserNum)
            // Keeps the first six characters of the title. Example: 'Weekend Hiking' with 12
            // active members becomes 'Weeken...(12)' and 'Team' becomes 'Team(12)'; with no
            // session the title is left unchanged.
            sessionEntity?.sessionTitle?.let { sessionTitle ->
                if (sessionTitle.length > 6) {
                    binding.titleBar.setTitle(
                        sessionEntity?.sessionTitle?.substring(0, 6) + "...(" + groupUserNum + ")"
                    )
                } else {
                    binding.titleBar.setTitle(sessionEntity?.sessionTitle + "(" + groupUserNum + ")")
                }
            }
        }
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // 服务端返回的群成员同步到本地，再加载群聊消息
            loadGroupMessages(isFromLocal, groupInfoList)
            // Runs after loadGroupMessages returns in the same coroutine.
            dismissLoadingAfterDelay()
        }
    }

    /**
     * Reads the remark name on IO, updates the title on Main, then starts the collector in a
     * separate coroutine and dismisses loading without waiting for it.
     */
    fun initMessagePrivate(bean: UserFindBean) {
        lifecycleAwareScope.launch(Dispatchers.IO) {
            remarkNickName = userDao.getRemarkNickName(userInfo?.id.toString(), recvId).toString()
            withContext(Dispatchers.Main) {
                updatePrivateTitle(bean)
            }
            // The collector loads the history and follows remark changes; it never returns.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                PrivateChatCollector(this@ChatViewActivity)()
            }
            // The loading dialog shown in initView is dismissed here.
            dismissLoadingAfterDelay()
        }
    }

    fun openFileSelector(isMultiSelect: Boolean) {
        mFileSelector = FileSelector.with(this).callback(object : FileSelectCallBack {
            override fun onSuccess(results: List<FileSelectResult>?) {
                // Only the first picked file is used; resultFile is set before handleResult starts
                // the upload, which the upload observer relies on.
                results?.firstOrNull()?.uri?.let { uri ->
                    resultFile = results.first()
                    handleResult(uri)
                }
            }

            override fun onError(e: Throwable?) {
                // Errors are shown and logged only; resultFile keeps its earlier value.
                toast(e.toString())
                Logger.e(e.toString())
            }
        }).choose()
    }

    /**
     * Camera mode handles one capture; gallery mode allows up to nine items, and each is uploaded
     * on its own, image or video.
     */
    fun openPictureSelector(isCamera: Boolean) {
        if (isCamera) {
            PictureSelector.create(this).openCamera(SelectMimeType.ofAll())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        val realPath = result?.get(0)?.realPath ?: return
                        val mimeType = result?.get(0)?.mimeType
                        // Example: video/mp4 goes to videoUpload; image/jpeg or a null type goes
                        // to imageUpload.
                        if (mimeType != null && mimeType.contains("video")) {
                            uploadViewModel.videoUpload(realPath)
                            return
                        }
                        uploadViewModel.imageUpload(realPath)
                    }

                    override fun onCancel() {
                    }
                })
            return
        }
        PictureSelector.create(this).openGallery(SelectMimeType.ofAll()).isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(9)
            .isMaxSelectEnabledMask(true).forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result != null) {
                        for (media in result) {
                            // Items without a real path are skipped, and the rest of the loop
                            // continues.
                            val realPath = media?.realPath ?: continue
                            val mimeType = media?.mimeType
                            if (mimeType != null && mimeType.contains("video")) {
                                uploadViewModel.videoUpload(realPath)
                                continue
                            }
                            uploadViewModel.imageUpload(realPath)
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Sets the icon and label of each entry in the more panel; visibility is set separately in
     * initView.
     */
    private fun setupAddLayout() {
        binding.llAdd.includePhoto.icon.setImageResource(R.mipmap.selector_ctype_image)
        binding.llAdd.includePhoto.title.text = "相册"
        binding.llAdd.includeCamera.icon.setImageResource(R.mipmap.selector_ctype_camera)
        binding.llAdd.includeCamera.title.text = "拍摄"
        binding.llAdd.includeCard.icon.setImageResource(R.mipmap.selector_ctype_card)
        binding.llAdd.includeCard.title.text = "名片"
        binding.llAdd.includeGroupCard.icon.setImageResource(R.mipmap.selector_ctype_group_card)
        binding.llAdd.includeGroupCard.title.text = "群名片"
        binding.llAdd.includeFile.icon.setImageResource(R.mipmap.selector_ctype_file)
        binding.llAdd.includeFile.title.text = "文件"
        binding.llAdd.includeVoice.icon.setImageResource(R.mipmap.selector_ctype_voice)
        binding.llAdd.includeVoice.title.text = "语音"
        binding.llAdd.includeVideo.icon.setImageResource(R.mipmap.selector_ctype_video)
        binding.llAdd.includeVideo.title.text = "视频"
    }

    private fun showPopupAtSpecificPoint(view: View, message: Message?) {
        if (message == null) {
            return
        }
        // Shows the shared menu anchored at the pressed view, without a shadow background.
        XPopup.Builder(this).atView(view).hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(chatItemOperationPopup).show()
        // showPopupCopyVisibility runs on Main about 50 ms after show returns, once per long
        // press.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            delay(50)
            withContext(Dispatchers.Main) {
                showPopupCopyVisibility(message)
            }
        }
    }

    /**
     * Runs on a background thread. An event passes when its recvId or sendId matches recvId or its
     * groupId matches groupId, compared as strings; everything that touches the list is moved to
     * Main.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: ChatMessageEvent) {
        // 根据事件信息看接受的目标是否为当前chatId
        if (event.content?.recvId.toString() != recvId
            && event.content?.sendId.toString() != recvId
            && event.content?.groupId.toString() != groupId
        ) {
            return
        }
        // Group events are handled only in a group screen with sender 'group'; in other cases only
        // sender 'private' is handled, and anything else is dropped.
        if (isGroup && event.sender == "group") {
            // 群聊
            var messages = mutableListOf<Message>()
            val msgEventContent = event.content
            val groupMemberInfo =
                groupInfoList.firstOrNull { it.targetId == targetId && it.userId == msgEventContent?.sendId }

            // Own messages take the nickname from currentGroupInfo and the avatar from userInfo;
            // others keep the event's values. itemType is 0 when the type is not a number.
            val message = Message(
                id = msgEventContent?.id,
                content = msgEventContent?.content,
                isRecall = msgEventContent?.isRecall,
                isDeleted = msgEventContent?.isDeleted,
                type = msgEventContent?.type,
                status = msgEventContent?.status,
                sendTime = msgEventContent?.sendTime,

                selfSend = msgEventContent?.sendId ==  userInfo?.id,
                sendId = msgEventContent?.sendId,
                groupId = msgEventContent?.groupId,

                quoteMessage = msgEventContent?.quoteMessage,
                quoteMessageId = msgEventContent?.quoteMessageId,
                isQuoteMessageDeleted = msgEventContent?.isQuoteMessageDeleted,

                sendNickName = if (msgEventContent?.sendId ==  userInfo?.id ) {
                    currentGroupInfo?.showNickName
                } else {
                    msgEventContent?.sendNickName
                },

                headImageThumb = if (msgEventContent?.sendId == userInfo?.id) {
                    userInfo?.headImageThumb
                } else {
                    msgEventContent?.headImageThumb
                },
                itemType = msgEventContent?.type?.toIntOrNull() ?: 0
            )

            // A list with the single new message is passed to the adapter update on Main.
            messages.add(message)

            // An id already in the list is replaced in place (recall, status), otherwise appended.
            lifecycleAwareScope.launch(Dispatchers.Main) {
                onChatMessageEvent(event, messages)
            }
        } else {
            // 单聊
            if (event.sender == "private") {
                // An id already in the list is replaced in place (recall, status), otherwise appended.
                lifecycleAwareScope.launch(Dispatchers.Main) {
                    handleMessageEvent(event)
                }
            }
        }
    }

    /**
     * Reached when the activity is reused; only messageId is read from the new intent, so the
     * conversation itself stays the same.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 更新传递过来的Intent
        setIntent(intent)

        // 处理从通知栏传递过来的数据
        intent?.let {
            val passedMessageId =
                intent.getLongExtra("messageId", -1) // 获取 Intent 中的 messageId
            // Without the extra, getLongExtra returns -1 and nothing scrolls.
            if (passedMessageId != -1L) {
                messageId = passedMessageId
                // 滚动到特定消息
                scrollToTargetMessage()
            }
        }
    }

    /** 接收刷新消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        // A matching page reloads the session on IO, then runs handleRefreshEvent on Main and
        // applies the same group or private input settings as initData.
        if (event.page == "/ui/activity/ChatViewActivity") {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionEntity = sessionDao.getSessionByIdAll(userInfo?.id.toString(), targetId)
                withContext(Dispatchers.Main) {
                    handleRefreshEvent()
                    if (isGroup) {
                        // 加载群聊消息
                        ExtUtils.logE("targetId---------" + targetId)
                        binding.llAdd.includeCard.container.visibility = View.GONE
                    } else {
                        // 加载单聊消息
                        binding.etContent.hint = "有消息请您发送"
                    }
                }
            }
        } else if (event.page == "groupSetEachOtherFriend") {
            // 某个成员设置了相互加好友，重新获取群信息
            if (isGroup) {
                // The result comes back through the groupFind observer, which updates the flag
                // that allows avatar taps.
                groupChatViewModel.groupFind(groupId)
            }
        }
    }


}
