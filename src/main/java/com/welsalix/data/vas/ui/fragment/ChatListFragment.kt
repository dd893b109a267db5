/*
 * Shows the signed-in user's chat sessions from the Room session table in a list, and hosts the
 * title-bar menu for scanning, adding friends and creating group chats. initView builds the popups
 * and wires their listeners, then initData attaches the adapter, loads the sessions once on the IO
 * dispatcher and starts observeSessions, whose Flow collection refreshes the list whenever the
 * stored sessions change. sessionsList holds the latest loaded list and is shared by search
 * filtering, the observer and the refresh-event handler. A long press records the chosen session
 * and its position in local variables that the delete handler later reads. A row's touch point is
 * kept in its view tag so the operation popup opens under the finger. Group creation goes through
 * GroupChatViewModel, and its LiveData result inserts a session row and opens the invite screen.
 */
package com.welsalix.data.vas.ui.fragment

import android.Manifest
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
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
import com.welsalix.data.vas.databinding.FragmentChatListBinding
import com.welsalix.data.vas.event.ChatMessageEvent
import com.welsalix.data.vas.event.CreateGroupChatRefreshEvent
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.ImGroupEntity
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.repository.GroupChatRepository
import com.welsalix.data.vas.room.repository.PrivateChatRepository
import com.welsalix.data.vas.ui.adapter.SessionListAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.HarmonyOsDetector
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import com.welsalix.data.vas.widget.AddBubbleAttachPopup
import com.welsalix.data.vas.widget.CreateChatPopup
import com.welsalix.data.vas.widget.IDCardAuthenticationPopup
import com.welsalix.data.vas.widget.ItemOperationPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.hjq.permissions.OnPermissionCallback
import kotlin.collections.emptyList

/**
 * The base class gets NoOpViewModel, so group creation uses the separately obtained
 * GroupChatViewModel instead.
 */
class ChatListFragment :
    BaseFragment<FragmentChatListBinding, NoOpViewModel>(
        FragmentChatListBinding::inflate,
        NoOpViewModel::class.java
    ) {
    private val mAdapter: SessionListAdapter by lazy { SessionListAdapter() }
    private val sessionDao: SessionDao by lazy {
        MineApplication.appDatabase.sessionDao()
    }
    private val userDao: UserDao by lazy {
        MineApplication.appDatabase.userDao()
    }
    /**
     * Parsed from the "userInfo" MMKV entry on first access only, so later changes to that entry
     * are not seen here; the title-bar and chat-click handlers parse it again for the current
     * value. When it is null, userInfo?.id.toString() yields the text "null", and that text is
     * what the DAO queries receive.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }
    /**
     * These four popups are created in initView, and reading any of them before that throws
     * UninitializedPropertyAccessException; onDestroy depends on initView having run.
     */
    private lateinit var itemOperationPopup: ItemOperationPopup
    private lateinit var createChatPopup: CreateChatPopup
    private lateinit var iDCardAuthenticationPopup: IDCardAuthenticationPopup
    private lateinit var addBubbleAttachPopup: AddBubbleAttachPopup

    /**
     * Obtained with this fragment as the ViewModelStoreOwner, so it lives as long as the fragment.
     */
    private lateinit var groupChatViewModel: GroupChatViewModel

    /**
     * Last session list shown or loaded; search filters this list, not the adapter's current
     * items, so clearing a search brings back every loaded session.
     */
    var sessionsList: List<SessionEntity> = emptyList()

    private val groupChatRepository: GroupChatRepository by lazy {
        MineApplication.instance.groupChatRepository()
    }
    private val privateChatRepository: PrivateChatRepository by lazy {
        MineApplication.instance.privateChatRepository()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        addBubbleAttachPopup = AddBubbleAttachPopup(requireContext())
        itemOperationPopup = ItemOperationPopup(requireContext())
        createChatPopup = CreateChatPopup(requireContext())
        iDCardAuthenticationPopup = IDCardAuthenticationPopup(requireContext())
        groupChatViewModel = ViewModelProvider(this)[GroupChatViewModel::class.java]
        // The user info is read fresh on every click so that the group option reflects the current
        // role.
        binding.titleBar.setOnRightClickListener {
            val userInfo = Gson().fromJson(
                MMKVUtils.getString("userInfo"),
                UserSelfModelBean::class.java
            )
            XPopup.Builder(requireContext())
                .atView(binding.titleBar.rightImageView)   // 绑定要弹出的View
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(addBubbleAttachPopup)
                .show()
            // Waits 50 ms after show() and then switches to the main thread, so the visibility
            // change is applied once the popup is showing.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                delay(50)
                withContext(Dispatchers.Main) {
                    // The group item is visible only when roleKey exists and is not "general":
                    // with roleKey "admin", equals gives false and the check is true; with a null
                    // userInfo or roleKey the left side is null, which is not equal to false, so
                    // the item stays hidden.
                    addBubbleAttachPopup.setGroupVisibility(
                        userInfo?.roleKey?.equals("general") == false
                    )
                }
            }
        }
        // Confirm handler of the group-name popup: an empty name shows a toast and leaves the
        // popup open, and any other name closes it and requests the group.
        createChatPopup.setOnPopupListener {
            val content = createChatPopup.getContent()
            if (content.isEmpty()) {
                val string = getString(R.string.group_chat_name_empty)
                showToast(string)
                return@setOnPopupListener
            }
            createChatPopup.dismiss()
            // Owner id falls back to -1 when no user info was stored; the result arrives later
            // through groupChatViewModel.groupCreate in observeSessions.
            groupChatViewModel.groupCreate(
                ImGroupEntity(
                    content,
                    userInfo?.id ?: -1L
                )
            )
        }
        addBubbleAttachPopup.setOnItemClickListener(object :
                AddBubbleAttachPopup.OnItemClickListener {
                override fun onScanClick() {
                    // Camera access is always requested, together with one image-reading
                    // permission chosen by platform: READ_MEDIA_IMAGES on HarmonyOS or API 33 and
                    // above, READ_EXTERNAL_STORAGE otherwise.
                    val permissionList = mutableListOf<String>()
                    permissionList.add(Manifest.permission.CAMERA)
                    if (HarmonyOsDetector.isHarmonyOs() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    val string = getString(R.string.text_permission_scan_tip)
                    requestPermissions(
                        permissionList,
                        string,
                        object : OnPermissionCallback {
                            override fun onDenied(
                                deniedList: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {

                            }

                            override fun onGranted(
                                grantedList: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                // The scanner opens only when every requested permission was
                                // granted, not on a partial grant.
                                if (allGranted) {
                                    navigate("/ui/activity/ScanActivity")
                                }
                            }

                        }
                    )
                }

                override fun onChatClick() {
                    val userInfo = Gson().fromJson(
                        MMKVUtils.getString("userInfo"),
                        UserSelfModelBean::class.java
                    )
                    addBubbleAttachPopup.dismiss()
                    // Real-name checking is skipped when enableRealName is false, and a user with
                    // isRealName 1 has passed it; both open the name popup. Any other case,
                    // including a null userInfo, shows the ID-card popup instead.
                    if (userInfo?.enableRealName == false) {
                        XPopup.Builder(requireContext())
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(createChatPopup)
                            .show()
                        // Clears any name left from an earlier use once the popup is showing.
                        lifecycleAwareScope.launch(Dispatchers.IO) {
                            delay(50)
                            withContext(Dispatchers.Main) {
                                createChatPopup.setContent("")
                            }
                        }
                    } else if (userInfo?.isRealName == 1) {
                        XPopup.Builder(requireContext())
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(createChatPopup)
                            .show()
                        lifecycleAwareScope.launch(Dispatchers.IO) {
                            delay(50)
                            withContext(Dispatchers.Main) {
                                createChatPopup.setContent("")
                            }
                        }
                    } else {
                        XPopup.Builder(requireContext())
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(iDCardAuthenticationPopup)
                            .show()
                        // The checkbox is reset and both listeners are set again each time the
                        // ID-card popup opens, replacing the previous ones.
                        lifecycleAwareScope.launch(Dispatchers.IO) {
                            delay(50)
                            withContext(Dispatchers.Main) {
                                iDCardAuthenticationPopup.setChecked(false)
                                iDCardAuthenticationPopup.setOnAgreementClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "url",
                                        "https://www.app.example/agreement/groupagreememt"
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

                override fun onAddFriendClick() {
                    navigate("/ui/activity/AddFriendListActivity")
                }
            })
        // Filters case-insensitively by title; sessions with a null title never match. An empty
        // search text is contained in every non-null title, so it shows all sessions that have a
        // title.
        binding.searchView.setOnSearch { searchText ->
            val list =
                sessionsList.filter {
                    it.sessionTitle?.contains(
                        searchText,
                        ignoreCase = true
                    ) == true
                }
            ExtUtils.logE("ChatListFragment----------onSearch" + "-" + GsonUtils.toJsonString(list.lastOrNull()))
            mAdapter.submitList(list)
        }
        // Shared by the long-click listener, which sets them, and the delete handler, which reads
        // them; they keep the most recent long press until the next one.
        var sessionItem: SessionEntity? = null
        var sessionItemPosition = -1
        mAdapter.setOnItemTouchListener(
            object : SessionListAdapter.OnItemTouchListener {
                // Converts the view-relative touch point to screen coordinates and keeps it in the
                // row's tag for the long-click handler: a row at screen (0, 400) touched at (120,
                // 30) stores (120, 430).
                override fun onItemTouch(view: View, event: MotionEvent?) {
                    event?.let {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> {
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                val screenX = location[0] + it.x
                                val screenY = location[1] + it.y
                                // 存储触摸点坐标
                                view.tag = PointF(screenX, screenY)
                            }

                            // Clearing on up or cancel means only a press still in progress leaves
                            // a point behind; a long click fires while the finger is down, so its
                            // point is still there.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // 清空状态
                                view.tag = null
                            }
                        }
                    }
                }
            }
        )
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            sessionItem = adapter.getItem(position)
            sessionItemPosition = position
            val tag = view.tag
            // 优先使用触摸点坐标
            val screenPoint: PointF = when {
                tag is PointF -> {
                    tag
                }

                else -> {
                    // 后备方案：使用item中心点
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    PointF(
                        location[0] + view.width / 2f,
                        location[1] + view.height / 2f
                    )
                }
            }
            showPopupAtSpecificPoint(screenPoint)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
        itemOperationPopup.setOnItemClickListener(object : ItemOperationPopup.OnItemClickListener {
            override fun onToTopClick() {

            }

            // Blanks the session's last message for the current user, then clears its stored
            // history in a separately launched coroutine. Group target ids drop the "group_"
            // prefix first, so "group_42" clears group "42". The row removal on the main thread
            // does not wait for the history clearing.
            override fun onDelClick() {
                lifecycleAwareScope.launch(Dispatchers.IO) {
                    sessionItem?.let { session ->
                        sessionDao.updateLastMessage(
                            userInfo?.id.toString(),
                            session.targetId,
                            ""
                        )
                        lifecycleAwareScope.launch(Dispatchers.IO) {
                            if (session.isGroup == true) {
                                val id = session.targetId.replace("group_", "")
                                groupChatRepository.clearGroupChats(id)
                            } else {
                                privateChatRepository.clearChatsBetweenUsers(session.targetId)
                            }
                        }
                    }
                    // 在正确的位置删除并刷新
                    withContext(Dispatchers.Main) {
                        // The position is bounds-checked because the list may have been replaced
                        // by the observer or a search since the long press.
                        if (sessionItemPosition >= 0 && sessionItemPosition < mAdapter.itemCount) {
                            mAdapter.removeAt(sessionItemPosition)
                            mAdapter.notifyItemChanged(sessionItemPosition)
                        }
                    }
                }
            }
        })
    }

    private fun showPopupAtSpecificPoint(point: PointF) {
        XPopup.Builder(requireContext())
            .atPoint(point)  // 设置弹出点
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(itemOperationPopup)
            .show()
    }


    private var isFirst = true

    override fun initData() {
        super.initData()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle().apply {
                // System sessions open their own list screen; the labelled return leaves the whole
                // click lambda from inside apply, so ChatViewActivity is not opened for them.
                if (item?.isSystem == true) {
                    navigate("/ui/activity/SystemListActivity")
                    return@setOnItemClickListener
                }
                // Missing item data falls back to a non-group chat, user id -1 and an empty target
                // id.
                putBoolean("isGroup", item?.isGroup == true)
                putLong(
                    "user_id",
                    item?.currentUserId ?: -1L
                )
                putString("targetId", item?.targetId ?: "")
            }
            navigate("/ui/activity/ChatViewActivity", bundle)
        }
        binding.recyclerView.adapter = mAdapter
        // One-shot load so the list shows before the observer below starts; an empty result
        // submits an empty list and removes the adapter's empty view.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            sessionsList =
                sessionDao.getAllSessionsExcludeEmptyLastMessageGroup(userInfo?.id.toString())
            withContext(Dispatchers.Main) {
                ExtUtils.logE("ChatListFragment----------getAllSessionsExcludeEmptyLastMessageGroup" + "-" + GsonUtils.toJsonString(sessionsList.lastOrNull()))
                if (sessionsList.isNotEmpty()) {
                    mAdapter.submitList(sessionsList)
                } else {
                    mAdapter.submitList(emptyList())
                    mAdapter.emptyView = null
                }
            }
        }
        observeSessions()
    }

    fun observeSessions() {
        lifecycleAwareScope.launch(Dispatchers.IO) {
            val observeAllSessionsExcludeEmptyLastMessageGroup =
                sessionDao.observeAllSessionsExcludeEmptyLastMessageGroup(userInfo?.id.toString())
            // collectLatest cancels the block still running for an older emission when a newer
            // list arrives, so only the latest list reaches the adapter.
            observeAllSessionsExcludeEmptyLastMessageGroup.collectLatest {
                isFirst = false
                ExtUtils.logE(
                    "ChatListFragment----------observeSessions" + "-" + GsonUtils.toJsonString(
                        it.lastOrNull()
                    )
                )
                withContext(Dispatchers.Main) {
                    if (it.isNotEmpty()) {
                        // A list equal to the current one by List.equals is not submitted again,
                        // and after submitting, sessionsList takes the adapter's items so that
                        // search filters what is displayed.
                        if (sessionsList != it) {
                            mAdapter.submitList(it)
                            sessionsList = mAdapter.items
                        }
                    } else {
                        mAdapter.submitList(emptyList())
                        sessionsList = it
                        mAdapter.emptyView = null
                    }
                }
            }
        }
        // Observed with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is at least started.
        groupChatViewModel.groupCreate.observe(this) {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // The new group's session uses targetId "group_<id>", the same prefix stripped
                // when a group's history is cleared, and its title is the remark name when
                // non-empty, else the group name.
                sessionDao.insertOrReplace(
                    SessionEntity(
                        currentUserId = userInfo?.id,
                        targetId = "group_${it.id}",
                        isGroup = true,
                        unreadCount = 0,
                        sessionTitle = if (it.remarkGroupName.isNullOrEmpty()) it.name else it.remarkGroupName,
                    )
                )
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(
                        CreateGroupChatRefreshEvent()
                    )
                    val string = getString(R.string.create_group_chat_success)
                    showToast(string)
                    val bundle = Bundle()
                    bundle.putString("group_id", it.id.toString())
                    bundle.putSerializable("group_info", it)
                    // fromType 0 is passed to the invite screen for this group-creation path.
                    bundle.putInt("fromType", 0)
                    navigate("/ui/activity/InviteFriendsActivity", bundle)
                }
            }
        }
    }

    /**
     * The title-bar popup is dismissed before the base class tears down.
     */
    override fun onDestroy() {
        addBubbleAttachPopup.dismiss()
        super.onDestroy()
    }

    /** ChatViewActivity's refreshes for this page (read marks, recalls) load the list again. */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onRefreshEvent(event: RefreshEvent) {
        // Only the two page keys here trigger a reload, and all other refresh events are ignored.
        // With BACKGROUND delivery, an event posted from the main thread arrives on a background
        // thread, so the DAO call runs off the main thread and only submitList moves to Main.
        if (event.page != "/ui/fragment/SessionFragment" && event.page != "item_received_message") return
        sessionsList = sessionDao.getAllSessionsExcludeEmptyLastMessageGroup(userInfo?.id.toString())
        lifecycleAwareScope.launch(Dispatchers.Main) { mAdapter.submitList(sessionsList) }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun onMessageEvent(event: ChatMessageEvent) {
        if (isAdded && !isDetached && activity != null) {
            view
        }
    }
}
