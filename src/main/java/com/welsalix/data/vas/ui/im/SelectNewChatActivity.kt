/*
 * Lets the user pick friends and groups on two tabs, then sends each of them either a forwarded
 * copy of one message or a card for the chat named by targetId. The fragments report their
 * selection counts through onUpdateTitle, which adds them into totalCount and the confirm button
 * label. Confirming reads the selected lists, and sendCard or sendForward makes one view-model
 * send per recipient. Each send result seen in observeViewModel is written to local chat history
 * and lowers totalCount. At zero, this screen and SelectNearestContactPersonActivity are closed.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.ActivitySelectNewChatBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.ImCardMessageBean
import com.welsalix.data.vas.model.im.ImGroupCardMessageBean
import com.welsalix.data.vas.model.im.MessageGroupSendBean
import com.welsalix.data.vas.model.im.MessageGroupSendResultBean
import com.welsalix.data.vas.model.im.MessagePrivateSendBean
import com.welsalix.data.vas.model.im.MessagePrivateSendResultBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageStatus
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.room.manager.HandleReceivedMessage
import com.welsalix.data.vas.room.repository.GroupChatRepository
import com.welsalix.data.vas.room.repository.PrivateChatRepository
import com.welsalix.data.vas.ui.adapter.SelectPagerAdapter
import com.welsalix.data.vas.ui.fragment.SelectFriendFragment
import com.welsalix.data.vas.ui.fragment.SelectGroupFragment
import com.welsalix.data.vas.utlis.ActivityStack
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.PrivateChat2ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/ui/activity/SelectNewChatActivity")
class SelectNewChatActivity :
    BaseActivity<ActivitySelectNewChatBinding, PrivateChat2ViewModel>(
        ActivitySelectNewChatBinding::inflate,
        PrivateChat2ViewModel::class.java
    ), SelectFriendFragment.OnRequestCountUpdateListener, SelectGroupFragment.OnRequestCountUpdateListener {
    /**
     * Created in initView and added to the pager; until then they are null, which is why the
     * search, clear and confirm handlers call them through ?.
     */
    private var friendFragment: SelectFriendFragment? = null
    private var groupFragment: SelectGroupFragment? = null
  /**
   * Per-tab selection counts set by onUpdateTitle: tab 0 sets friendCount and tab 1 sets
   * groupCount.
   */
  private var friendCount = 0
  private var groupCount = 0
  /**
   * Sum of both tab counts, and also the number of send results still awaited: each observer
   * lowers it and closes the screen at zero. Example: 2 friends and 1 group give 3, and the third
   * result closes the screen.
   */
  var totalCount = 0
    private val userDao: UserDao by lazy { MineApplication.appDatabase.userDao() }
    private val sessionDao: SessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    private val privateChatRepository: PrivateChatRepository by lazy { MineApplication.instance.privateChatRepository() }
    private val groupChatRepository: GroupChatRepository by lazy { MineApplication.instance.groupChatRepository() }
    /**
     * Built lazily from the two repositories; the observers use it to write each sent message into
     * local history on the IO dispatcher.
     */
    private val handleReceivedMessage: HandleReceivedMessage by lazy {
        HandleReceivedMessage(
            privateChatRepository,
            groupChatRepository
        )
    }

    // 添加 ViewPager 相关变量
    lateinit var adapter: SelectPagerAdapter
    /**
     * Parsed from the JSON stored under userInfo on first use; its id scopes the DAO lookups and
     * is removed from private targetIds in initData.
     */
    private val userInfo: UserSelfModelBean? by lazy { //获取用户信息
        val userInfoStr = MMKVUtils.getString("userInfo")
        val gson = Gson()
        gson.fromJson(userInfoStr, UserSelfModelBean::class.java)
    }

    //目标ID
    @JvmField
    @Autowired(name = "targetId")
    var targetId: String = ""

    //转发消息
    @JvmField
    @Autowired(name = "chat_message")
    var message: Message? = null

    //是否是群聊
    @JvmField
    @Autowired(name = "isGroup")
    var isGroup: Boolean = false

    //是否是转发
    @JvmField
    @Autowired(name = "isForward")
    var isForward: Boolean = false

    /**
     * For a group target, sends a card of that group (numeric id plus the session's title and head
     * image) to every selected friend and group. Otherwise it sends a card of the user recvId. The
     * same card JSON is built for every recipient; only the recipient and the private or group
     * send call differ.
     */
    private fun sendCard(
        selectedFriends: List<UserEntity>,
        selectedGroups: List<SessionEntity>
    ) {
        // The DAO lookup runs on the IO dispatcher, and the sends run only after the switch back
        // to the main dispatcher below.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            if (isGroup) {
                val groupSession = sessionDao.getSessionById(userInfo?.id.toString(), targetId)
                withContext(Dispatchers.Main) {
                    // 给好友发送消息
                    selectedFriends.forEach { entity ->
                        val parseLong = groupId.toLong()
                        val str = ImGroupCardMessageBean(
                            parseLong,
                            groupSession?.sessionTitle,
                            groupSession?.headImage
                        )
                        val jsonString = GsonUtils.toJsonString(str)
                        viewModel.messagePrivateSend(
                            MessagePrivateSendBean(
                                jsonString,
                                null,
                                entity.id,
                                MessageType.GROUP_CARD.value.toInt()
                            )
                        )
                    }
                    // 给群组发送消息
                    selectedGroups.forEach { entity ->
                        val parseLong = groupId.toLong()
                        val str = ImGroupCardMessageBean(
                            parseLong,
                            groupSession?.sessionTitle,
                            groupSession?.headImage
                        )
                        val jsonString = GsonUtils.toJsonString(str)
                        viewModel.messageGroupSend(
                            MessageGroupSendBean(
                                null,
                                jsonString,
                                entity.targetId.replace("group_", "").toLong(),
                                null,
                                null,
                                MessageType.GROUP_CARD.value.toInt()
                            )
                        )
                    }
                }
            } else {
                //获取好友信息
                var cardUser = userDao.getUserById(userInfo?.id.toString(), recvId)
                // The card name is the remark unless the remark is null or an empty string, in which
                // case the nickname is used.
                withContext(Dispatchers.Main) {
                    // 给好友发送消息
                    selectedFriends.forEach { entity ->
                        val userCard = ImCardMessageBean(
                            cardUser?.headImage,
                            if (cardUser?.remarkNickName.isNullOrEmpty()) cardUser?.nickName else cardUser?.remarkNickName,
                            recvId.toLong()
                        )
                        val jsonString = GsonUtils.toJsonString(userCard)
                        viewModel.messagePrivateSend(
                            MessagePrivateSendBean(
                                jsonString,
                                null,
                                entity.id,
                                MessageType.USER_CARD.value.toInt()
                            )
                        )
                    }
                    // 给群组发送消息
                    selectedGroups.forEach { entity ->
                        val userCard = ImCardMessageBean(
                            cardUser?.headImage,
                            if (cardUser?.remarkNickName.isNullOrEmpty()) cardUser?.nickName else cardUser?.remarkNickName,
                            recvId.toLong()
                        )
                        val jsonString = GsonUtils.toJsonString(userCard)
                        // Group recipients get the same user card as friends, sent through the
                        // group endpoint with the USER_CARD type.
                        viewModel.messageGroupSend(
                            MessageGroupSendBean(
                                null,
                                jsonString,
                                entity.targetId.replace("group_", "").toLong(),
                                null,
                                null,
                                MessageType.USER_CARD.value.toInt()
                            )
                        )
                    }
                }
            }
        }
    }

    //消息发送给多人
    private fun sendForward(
        selectedFriends: List<UserEntity>,
        selectedGroups: List<SessionEntity>
    ) {
        // 给好友发送消息
        selectedFriends.forEach { entity ->
            viewModel.messagePrivateSend(
                MessagePrivateSendBean(
                    message?.content,
                    null,
                    entity.id,
                    message?.type?.toInt()
                )
            )
        }

        // 给群组发送消息
        selectedGroups.forEach { entity ->
            viewModel.messageGroupSend(
                MessageGroupSendBean(
                    null,
                    message?.content,
                    entity.targetId.replace("group_", "").toLong(),
                    null,
                    null,
                    message?.type?.toInt()
                )
            )
        }
    }
    /**
     * Peer user id for a private target, set in initData; the user card in sendCard is built from
     * it and it must parse as a Long.
     */
    internal var recvId = ""
  var sessionsList: List<SessionEntity> = emptyList()
    /**
     * Numeric group id for a group target, set in initData before the confirm handler can call
     * sendCard.
     */
    internal var groupId: String = "" // 添加 groupId 字段

    /**
     * Recomputing totalCount from both tabs also resets the countdown that the send observers
     * lower, so a selection change during sending restarts it.
     */
    private fun updateTitleRightCount() {
        totalCount = friendCount + groupCount
        binding.titleBar.setRightText2("确定($totalCount)")

        // 同时输出到日志
        ExtUtils.logE("Total selected: $totalCount")
    }

    override fun initData() {
        super.initData()
        if (isGroup) {
            // e.g. group_123 becomes 123.
            groupId = targetId.replace("group_", "")
        } else {
            // A private targetId holds both user ids. Removing the prefix and then "_" plus the
            // current user's id leaves the peer: private_5_9 with current id 9 gives 5_9 and then
            // 5.
            recvId = targetId.replace("private_", "")
            recvId = recvId.replace("_" + userInfo?.id, "")
        }

        // 搜索监听
        binding.searchView.setOnSearch { query ->
            // 搜索逻辑
            friendFragment?.filterData(query!!)
            // The !! assumes the search callback never passes null; both tabs are filtered with
            // the same query.
            groupFragment?.filterData(query!!)
        }
        // The first right action clears the selections in both tabs without sending anything.
        binding.titleBar.setOnRightClickListener {
            // 取消
            friendFragment?.clearSelectedFriends()
            groupFragment?.clearSelectedGroups()
        }
        // 确认
        binding.titleBar.setOnRightClickListener2 {
            // 发送消息
            val selectedFriends = friendFragment?.getSelectedFriends() ?: emptyList()
            // A fragment that does not exist yet adds an empty list instead of stopping the send.
            val selectedGroups = groupFragment?.getSelectedGroups() ?: emptyList()
            // 显示选中结果
            ExtUtils.logE("选中的好友：${selectedFriends.size} 个")

            ExtUtils.logE("选中的群聊：${selectedGroups.size} 个")
            // sendForward passes the stored message's content and type unchanged to every selected
            // friend and group. sendCard builds new card content instead.
            if (isForward) {
                sendForward(selectedFriends, selectedGroups)
            } else {
                sendCard(selectedFriends, selectedGroups)
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Going back closes the screen without sending.
        binding.titleBar.setOnLeftClickListener { finish() }
        // 初始化 Fragment
        friendFragment = SelectFriendFragment()
        groupFragment = SelectGroupFragment()
        // 初始化 ViewPager 适配器
        adapter = SelectPagerAdapter(supportFragmentManager)
        // 设置适配器和绑定
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // 添加标签
        adapter.addFragment(friendFragment!!, "好友")
        // Friends are added first and groups second; onUpdateTitle treats tab 0 as friends and tab
        // 1 as groups.
        adapter.addFragment(groupFragment!!, "群聊")
        // 刷新标签
        binding.tabLayout.notifyDataSetChanged()
        // 更新右按钮文本
        updateTitleRightCount()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each group send result is stored as a self-sent message in local group history on the IO
        // dispatcher. Missing fields default to -1, 0 or UNSEND.
        viewModel.messageGroupSend.observe(this) { it: MessageGroupSendResultBean? ->
            this.totalCount--
            lifecycleAwareScope.launch(Dispatchers.IO) {
                //群聊消息
                handleReceivedMessage.handleGroupMessage(
                    Message(
                        content = it?.content.toString(),
                        id = it?.id ?: -1,
                        groupId = it?.groupId ?: -1,
                        sendNickName = it?.sendNickName ?: "",
                        sendId = it?.sendId ?: -1,
                        sendTime = it?.sendTime ?: 0,
                        selfSend = true,
                        status = it?.status ?: MessageStatus.UNSEND.value,
                        type = it?.type.toString(),
                        quoteMessage = it?.quoteMessage,//引用
                    )
                )
            }
            // The close check runs right after the history write is launched, without waiting for
            // it. It fires only when the count lands exactly on zero.
            if (this.totalCount == 0) {
                // Also closes any SelectNearestContactPersonActivity still held by the activity
                // stack, then this screen.
                ActivityStack.finishActivity(SelectNearestContactPersonActivity::class.java)
                finish()
            }
        }
        // Private counterpart of the group observer: the result is stored with recvId in place of
        // groupId, and the same countdown is lowered.
        viewModel.messagePrivateSend.observe(this) { it: MessagePrivateSendResultBean? ->
            this.totalCount--
            lifecycleAwareScope.launch(Dispatchers.IO) {
                //私聊消息
                handleReceivedMessage.handlePrivateMessage(
                    Message(
                        content = it?.content.toString(),
                        id = it?.id ?: -1,
                        type = it?.type.toString(),
                        recvId = it?.recvId ?: -1,
                        sendId = it?.sendId ?: -1,
                        sendTime = it?.sendTime ?: 0,
                        selfSend = true,
                        status = it?.status ?: MessageStatus.UNSEND.value,
                        quoteMessage = it?.quoteMessage,//引用
                    ),
                )
            }
            // Same close-on-last-result rule as the group observer.
            if (this.totalCount == 0) {
                ActivityStack.finishActivity(SelectNearestContactPersonActivity::class.java)
                finish()
            }
        }
    }
    /**
     * Called by both fragments. A tabPos other than 0 or 1 changes neither count but still
     * refreshes the label and totalCount.
     */
    override fun onUpdateTitle(tabPos: Int, count: Int) {
        when (tabPos) {
            0 -> {
                // 好友数量
                this.friendCount = count
            }


            1 -> {
                // 群聊数量
                this.groupCount = count
            }
        }
        updateTitleRightCount()
    }
}
