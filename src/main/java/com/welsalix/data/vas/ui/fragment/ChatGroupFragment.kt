/*
 * Shows the signed-in user's group chat sessions from the local Room database, filters them by
 * title, opens a chosen session and lets the user create a new group. The session list arrives
 * through a Flow collected in observeSessions, which caches it in sessionsList and pushes it to
 * the adapter, and the search box filters that cache. Group creation runs from the title bar's
 * right button to a name popup, or to an identity-verification popup, then to
 * GroupChatViewModel.groupCreate, whose LiveData result is saved as a session row, announced over
 * EventBus and followed by the invite screen. A badge shows the pending join-request count,
 * fetched in initData and again when the group apply page posts a RefreshEvent, and
 * groupChatViewModel is only assigned in initView, so observeSessions and initData need initView
 * to have run first.
 */
package com.welsalix.data.vas.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.FragmentChatGroupBinding
import com.welsalix.data.vas.event.CreateGroupChatRefreshEvent
import com.welsalix.data.vas.event.MessageEvent
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.ImGroupEntity
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.ui.adapter.ChatGroupAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import com.welsalix.data.vas.widget.CreateChatPopup
import com.welsalix.data.vas.widget.IDCardAuthenticationPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatGroupFragment :
    BaseFragment<FragmentChatGroupBinding, NoOpViewModel>(
        FragmentChatGroupBinding::inflate,
        NoOpViewModel::class.java,
    ) {

    private lateinit var groupChatViewModel: GroupChatViewModel
    private val mAdapter: ChatGroupAdapter by lazy { ChatGroupAdapter() }
    private lateinit var createChatPopup: CreateChatPopup
    private val sessionDao: SessionDao by lazy {
        MineApplication.Companion.appDatabase.sessionDao()
    }
    private lateinit var iDCardAuthenticationPopup: IDCardAuthenticationPopup
    /**
     * Parsed from the stored JSON on first access and then kept for the fragment's lifetime, so
     * later changes to the stored user are not seen through this property.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }

    private var isFirst: Boolean = true

    /**
     * Zero or negative counts hide the badge, but the text is set either way; 5 shows "5" and 150
     * is capped to "99+".
     */
    private fun initBadge(count: Int) {
        if (count > 0) {
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.GONE
        }
        binding.badge.text = if (count > 99) "99+" else count.toString()
    }

    /**
     * Holds the last full list emitted by the database, so each search filters the complete set
     * rather than an earlier filtered result.
     */
    var sessionsList: List<SessionEntity> = emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        groupChatViewModel = ViewModelProvider(this)[GroupChatViewModel::class.java]

        createChatPopup = CreateChatPopup(requireContext())
        groupChatViewModel = ViewModelProvider(this)[GroupChatViewModel::class.java]
        iDCardAuthenticationPopup = IDCardAuthenticationPopup(requireContext())

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        // Case-insensitive substring match on the session title, so "team" matches "My Team Chat",
        // and sessions with a null title never match.
        binding.searchView.setOnSearch {
            val filteredList = sessionsList.filter { session ->
                session.sessionTitle?.contains(it, ignoreCase = true) == true
            }
            mAdapter.submitList(filteredList)
        }

        // 确定回调
        createChatPopup.setOnPopupListener {
            // An empty name shows a toast and leaves the popup open; only a non-empty name
            // dismisses it and sends the create request.
            val str = createChatPopup.getContent()

            if (str.isEmpty()) {
                showToast(getString(R.string.group_chat_name_empty))
                return@setOnPopupListener
            }
            createChatPopup.dismiss()

            // The owner id falls back to -1 when no stored user info could be parsed.
            groupChatViewModel.groupCreate(
                ImGroupEntity(
                    name = str,
                    ownerId = userInfo?.id ?: -1L,
                )
            )
        }

        binding.titleBar.setOnRightClickListener {
            // Reads the stored user again instead of the cached property, so a verification
            // finished since this fragment was created is seen here.
            val userInfo: UserSelfModelBean? =
                Gson().fromJson(
                    MMKVUtils.getString("userInfo"),
                    UserSelfModelBean::class.java
                )
            // The name popup opens when the user has enableRealName false or isRealName equal to
            // 1; missing user info or any other combination leads to the identity-verification
            // popup instead.
            if (userInfo != null && !userInfo.enableRealName) {
                XPopup.Builder(requireContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(createChatPopup).show()
                // The popup instance is reused across openings, so after a 50 ms wait the previous
                // input is cleared on the main thread.
                lifecycleAwareScope.launch(Dispatchers.IO) {

                    delay(50)
                    withContext(Dispatchers.Main) {
                        createChatPopup.setContent("")
                    }
                }


            } else if (userInfo != null && userInfo.isRealName == 1) {
                XPopup.Builder(requireContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(createChatPopup).show()
                lifecycleAwareScope.launch(Dispatchers.IO) {

                    delay(50)
                    withContext(Dispatchers.Main) {
                        createChatPopup.setContent("")
                    }
                }


            } else {
                XPopup.Builder(requireContext()).popupAnimation( PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(iDCardAuthenticationPopup).show()
                lifecycleAwareScope.launch(Dispatchers.IO) {

                    delay(50)
                    withContext(Dispatchers.Main) {
                        // The checkbox is reset and both listeners are set again every time the
                        // verification popup is opened.
                        iDCardAuthenticationPopup.setChecked(false)
                        iDCardAuthenticationPopup.setOnAgreementClickListener {
                            val bundle = Bundle()
                            bundle.putString(
                                "url",
                                "https://www.company.example/agreement/groupagreememt"
                            )
                            bundle.putString(
                                "title",
                                getString(R.string.text_id_card_pop_content_title)
                            )
                            navigate(
                                "/ui/activity/AgentWebActivity",
                                bundle
                            )
                        }
                        iDCardAuthenticationPopup.setOnConfirmListener {
                            navigate("/ui/activity/IDCardAuthenticationActivity")
                        }
                    }

                }
            }
        }

        // Opens the chat screen as a group chat, falling back to -1 and an empty target id when no
        // item exists at the position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            val bundle = Bundle()
            bundle.putBoolean("isGroup", true)
            bundle.putLong("user_id", item?.currentUserId ?: -1L)
            bundle.putString("targetId", item?.targetId ?: "")
            navigate(
                "/ui/activity/ChatViewActivity",
                bundle
            )
        }

        binding.llGroupRequest.singleClick {
            navigate("/ui/activity/GroupApplyActivity")
        }

        // 非 general 角色才显示创建群聊入口
        if (userInfo?.roleKey != "general" && userInfo?.roleKey != null) {
            binding.titleBar.setRightImageVisible(true)
        } else {
            binding.titleBar.setRightImageVisible(false)
        }
    }

    fun observeSessions() {
        lifecycleAwareScope.launch {
            // collectLatest drops handling of an older emission when a newer list arrives, and the
            // query key is the user id as a string.
            sessionDao.observeGroupSessions(userInfo?.id.toString()).collectLatest { list ->
                isFirst = false
                sessionsList = list
                ExtUtils.logE("ChatGroupFragment----------observeSessions-" + GsonUtils.toJsonString(sessionsList))
                // An empty result clears the adapter and also removes its empty view.
                if (list.isNotEmpty()) {
                    mAdapter.submitList(list)
                } else {
                    mAdapter.submitList(emptyList())
                    mAdapter.emptyView = null
                }

            }
        }

        // The fragment is the LiveData owner, and each call of observeSessions registers another
        // observer.
        groupChatViewModel.groupCreate.observe(this) { group ->
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // The session key is the group id with a prefix, so group id 42 becomes
                // "group_42".
                val targetId = "group_${group.id}"
                // The database write runs on the IO dispatcher, and the event, toast and
                // navigation follow on the main thread only after it.
                sessionDao.insertOrReplace(
                    SessionEntity(
                        currentUserId = userInfo?.id,
                        targetId = targetId,
                        isGroup = true,
                        unreadCount = 0,
                        sessionTitle = if (group.remarkGroupName.isNullOrEmpty()) {
                            group.name
                        } else {
                            group.remarkGroupName
                        }
                    )
                )
                withContext(Dispatchers.Main) {
                    EventBus.getDefault()
                        .post(CreateGroupChatRefreshEvent())
                    showToast(getString(R.string.create_group_chat_success))
                    val bundle = Bundle()
                    bundle.putString("group_id", "${group.id}")
                    bundle.putSerializable("group_info", group)
                    bundle.putInt("fromType", 0)
                    navigate(
                        "/ui/activity/InviteFriendsActivity",
                        bundle
                    )
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Starts observing sessions and creation results before asking for the pending
        // join-request count.
        observeSessions()
        // 查询待审核加群
        groupChatViewModel.groupCountAudit(1)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        groupChatViewModel.groupCountAudit.observe(this) {
            // The value goes through its string form, so 3.0 becomes 3, and a value whose string
            // is not numeric would throw NumberFormatException.
            initBadge(it.toString().toDouble().toInt())
        }

    }


    /**
     * Only a refresh from the group apply page triggers a new pending-request count, and all other
     * pages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEventBusEvent(event: RefreshEvent) {
        // 查询待审核加群
        when (event.page) {
            "/ui/activity/GroupApplyActivity" -> {
                groupChatViewModel.groupCountAudit(1)

            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun onMessageEvent(event: MessageEvent) {

    }


    override fun onResume() {
        super.onResume()
    }


}
