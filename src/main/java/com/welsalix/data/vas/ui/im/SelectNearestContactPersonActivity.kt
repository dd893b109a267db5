/*
 * Lets the user pick recent chat sessions and send each one either a contact card for the current
 * chat or a copy of a routed message, then closes once the replies come back. Routed extras fill
 * the target fields, initData turns targetId into a group or receiver id and loads the sessions
 * off the main thread, and initView wires the title bar, search and selection count. Each send
 * goes through the view model. Its two LiveData observers store every returned message through
 * HandleReceivedMessage and count down the shared size field. The screen finishes when that count
 * reaches zero.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivitySelectNearestContactPersonBinding
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.ImCardMessageBean
import com.welsalix.data.vas.model.im.ImGroupCardMessageBean
import com.welsalix.data.vas.model.im.MessageGroupSendBean
import com.welsalix.data.vas.model.im.MessagePrivateSendBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageStatus
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.manager.HandleReceivedMessage
import com.welsalix.data.vas.room.repository.GroupChatRepository
import com.welsalix.data.vas.room.repository.PrivateChatRepository
import com.welsalix.data.vas.ui.adapter.SelectNearestContactPersonAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.PrivateChat2ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/ui/activity/SelectNearestContactPersonActivity")
class SelectNearestContactPersonActivity :
    BaseActivity<ActivitySelectNearestContactPersonBinding, PrivateChat2ViewModel>(
        ActivitySelectNearestContactPersonBinding::inflate,
        PrivateChat2ViewModel::class.java
    ) {

    @JvmField
    @Autowired(name = "item_id")
    var friendId: Long? = -1

    @JvmField
    @Autowired(name = "nickName")
    var nickName: String? = null

    /**
     * Session key of the source chat. For a group it looks like "group_15", which gives a groupId
     * of "15". For a private chat it looks like "private_42_7" with the own id 7: the prefix is
     * stripped to "42_7" and then "_7" is removed, which leaves a recvId of "42".
     */
    @JvmField
    @Autowired(name = "targetId")
    var targetId: String = ""

    /**
     * Filled only by initData and empty until then. sendCard parses one of these ids with toLong,
     * so initData must have run and targetId must carry a numeric id.
     */
    var recvId: String = ""
    var groupId: String = ""

    @JvmField
    @Autowired(name = "isGroup")
    var isGroup: Boolean = false

    @JvmField
    @Autowired(name = "isForward")
    var isForward: Boolean = false

    @JvmField
    @Autowired(name = "chat_message")
    var message: Message? = null

    /**
     * Parsed once from the JSON stored under "userInfo". If it is null, every "${userInfo?.id}"
     * becomes the text "null", and both the session queries and the suffix stripping use that
     * text.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }
    private val userDao: UserDao by lazy { MineApplication.appDatabase.userDao() }
    private val sessionDao: SessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    private val mAdapter: SelectNearestContactPersonAdapter by lazy {
        SelectNearestContactPersonAdapter()
    }

    private val privateChatRepository: PrivateChatRepository by lazy {
        MineApplication.instance.privateChatRepository()
    }

    private val groupChatRepository: GroupChatRepository by lazy {
        MineApplication.instance.groupChatRepository()
    }

    private val handleReceivedMessage: HandleReceivedMessage by lazy {
        HandleReceivedMessage(privateChatRepository, groupChatRepository)
    }
    /**
     * The full, unfiltered session list. Search always filters from this list, so it stays the
     * source while the adapter shows subsets.
     */
    var sessionsList: List<SessionEntity> = listOf()
    override fun initData() {
        super.initData()
        if (isGroup) {
            groupId = targetId.replace("group_", "")
        } else {
            recvId = targetId.replace("private_", "").replace("_${userInfo?.id}", "")
        }
        // The query runs only while the list is empty, so a repeat call after a successful load
        // skips it. Adapter updates switch back to Main because they touch the RecyclerView.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            if (sessionsList.isEmpty()) {
                sessionsList = sessionDao.getAllSessionsExcludeEmptyLastMessageGroupAndSystemMsg(
                    "${userInfo?.id}"
                )

                withContext(Dispatchers.Main) {
                    if (sessionsList.isNotEmpty()) {
                        mAdapter.setOriginalItems(sessionsList)
                        mAdapter.submitList(sessionsList)
                    } else {
                        mAdapter.emptyView = null
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // The confirm button. isForward chooses between resending the routed message and sending a
        // card that describes the current chat.
        binding.titleBar.setOnRightClickListener2 {
            if (isForward) {
                sendForward()
            } else {
                sendCard()
            }
        }
        // Clears every selection and refreshes the confirm label, whose count is always read back
        // from the adapter rather than tracked here.
        binding.titleBar.setOnRightClickListener {
            mAdapter.deselectAll()
            binding.titleBar.setRightText2("确定(${mAdapter.getSelectedItems().size})")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        mAdapter.setOnItemCheckedListener(object :
            SelectNearestContactPersonAdapter.OnItemCheckedListener {
            override fun onItemCheckedChanged(item: SessionEntity, isChecked: Boolean) {
                binding.titleBar.setRightText2("确定(${mAdapter.getSelectedItems().size})")
            }

        })
        // Passes the same four routing extras on to SelectNewChatActivity so that it can perform
        // the same kind of send.
        ExtUtils.singleClick(binding.llViewHeaderNewChat.llContent) {
            val bundle = Bundle()
            bundle.putString("targetId", targetId)
            bundle.putBoolean("isGroup", isGroup)
            bundle.putBoolean("isForward", isForward)
            bundle.putSerializable("chat_message", message)
            navigate("/ui/activity/SelectNewChatActivity", bundle)
        }

        // Matches titles case-insensitively against the full list. A session with a null title
        // never matches, so even an empty query drops it while keeping every titled session.
        binding.searchView.setOnSearch { query ->
            val filteredList = sessionsList.filter { data ->
                data.sessionTitle?.contains(query, ignoreCase = true) == true
            }
            mAdapter.submitList(filteredList)
        }
    }
    /**
     * Number of send replies still outstanding. It is set to the selection count just before
     * sending, each observer reply lowers it, and reaching zero finishes the screen. With nothing
     * selected it is 0 and nothing is sent, so no reply arrives and the screen stays open.
     */
    var size = 0
    /**
     * The card describes the source chat and is sent to every selected session. The card type
     * (GROUP_CARD or USER_CARD) follows isGroup, while the group or private send is chosen
     * separately for each selected item.
     */
    private fun sendCard() {
        size = mAdapter.getSelectedItems().size
        lifecycleAwareScope.launch(Dispatchers.IO) {
            if (isGroup) {
                // Title and head image come from the own session row for targetId. If that row is
                // missing, both are null inside the card.
                val groupEntity =
                    sessionDao.getSessionById(
                        "${userInfo?.id}",
                        targetId
                    )
                withContext(Dispatchers.Main) {
                    mAdapter.getSelectedItems().forEach { item ->
                        val dataStr = GsonUtils.toJsonString(
                            ImGroupCardMessageBean(
                                groupId.toLong(),
                                groupEntity?.sessionTitle,
                                groupEntity?.headImage
                            )
                        )
                        // The receiver comes from the item's own targetId with the same stripping
                        // as initData. For example, "group_15" becomes group 15.
                        if (item.isGroup == true) {
                            viewModel.messageGroupSend(
                                MessageGroupSendBean(
                                    content = dataStr,
                                    groupId = item.targetId.replace("group_", "").toLong(),
                                    type = MessageType.GROUP_CARD.value.toInt()
                                )
                            )
                        } else {
                            viewModel.messagePrivateSend(
                                MessagePrivateSendBean(
                                    content = dataStr,
                                    recvId = item.targetId.replace("private_", "")
                                        .replace("_${userInfo?.id}", "").toLong(),
                                    type = MessageType.GROUP_CARD.value.toInt()
                                )
                            )
                        }
                    }
                }
            } else {
                // The user row is keyed by the own id and recvId. If it is missing, the head image
                // and both names in the card are null.
                val userEntity = userDao.getUserById(
                    "${userInfo?.id}",
                    recvId
                )
                withContext(Dispatchers.Main) {
                    mAdapter.getSelectedItems().forEach { item ->
                        val dataStr = GsonUtils.toJsonString(
                            ImCardMessageBean(
                                userEntity?.headImage,
                                if (userEntity?.remarkNickName.isNullOrEmpty()) {
                                    // The nickname is used when the remark is null or an empty
                                    // string.
                                    userEntity?.nickName
                                } else {
                                    userEntity?.remarkNickName
                                },
                                recvId.toLong()
                            )
                        )
                        if (item.isGroup == true) {
                            viewModel.messageGroupSend(
                                MessageGroupSendBean(
                                    content = dataStr,
                                    groupId = item.targetId.replace("group_", "").toLong(),
                                    type = MessageType.USER_CARD.value.toInt()
                                )
                            )
                        } else {
                            viewModel.messagePrivateSend(
                                MessagePrivateSendBean(
                                    content = dataStr,
                                    recvId = item.targetId.replace("private_", "")
                                        .replace("_${userInfo?.id}", "").toLong(),
                                    type = MessageType.USER_CARD.value.toInt()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Resends the routed message's content and type as they are. With no routed message, both
     * are null.
     */
    private fun sendForward() {
        // The counter must be set before any send so the observers' countdown matches the number
        // of requests.
        size = mAdapter.getSelectedItems().size
        mAdapter.getSelectedItems().forEach { item ->
            if (item.isGroup == true) {
                viewModel.messageGroupSend(
                    MessageGroupSendBean(
                        content = message?.content,
                        groupId = item.targetId.replace("group_", "").toLong(),
                        type = message?.type?.toInt()
                    )
                )
            } else {
                viewModel.messagePrivateSend(
                    MessagePrivateSendBean(
                        content = message?.content,
                        recvId = item.targetId.replace("private_", "")
                            .replace("_${userInfo?.id}", "").toLong(),
                        type = message?.type?.toInt()
                    )
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Unlike the private observer, this one lowers the count as soon as the reply arrives,
        // before the store coroutine runs.
        viewModel.messageGroupSend.observe(this) {
            size--
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Rebuilds a Message from the reply, substituting -1 for ids, an empty nickname,
                // UNSEND status and 0 time wherever the reply holds null. Content and type are
                // interpolated, so a null field becomes the text "null".
                handleReceivedMessage.handleGroupMessage(
                    Message(
                        id = it?.id ?: -1,
                        sendId = it?.sendId ?: -1,
                        sendNickName = it?.sendNickName ?: "",
                        groupId = it?.groupId ?: -1,
                        content = "${it?.content}",
                        type = "${it?.type}",
                        status = it?.status ?: MessageStatus.UNSEND.value,
                        sendTime = it?.sendTime ?: 0,
                        quoteMessage = it?.quoteMessage
                    ),
                )
            }
            if (size == 0) {
                finish()
            }
        }
        viewModel.messagePrivateSend.observe(this) {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Same mapping as the group reply, with recvId in place of groupId and no
                // nickname.
                handleReceivedMessage.handlePrivateMessage(
                    Message(
                        id = it?.id ?: -1,
                        sendId = it?.sendId ?: -1,
                        recvId = it?.recvId ?: -1,
                        content = "${it?.content}",
                        type = "${it?.type}",
                        status = it?.status ?: MessageStatus.UNSEND.value,
                        sendTime = it?.sendTime ?: 0,
                        quoteMessage = it?.quoteMessage
                    )
                )
                // Counted down on the main thread once this reply has been stored, so the screen
                // closes only after every private reply has been stored.
                withContext(Dispatchers.Main) {
                    size--
                    if (size == 0) {
                        finish()
                    }
                }
            }
        }
    }
}
