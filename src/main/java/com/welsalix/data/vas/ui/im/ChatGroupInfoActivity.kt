/*
 * Shows a group chat's info screen and keeps it in step with the server and the local database.
 * onResume asks the view model for the member list and group details. Member results are written
 * to the local member table, or all marked quit when the list is empty, and the DAO flow collected
 * in initData then drives initGroupMembers, which switches between the member layout and the join
 * layout and works out owner status. Do-not-disturb and mute taps flip a local flag and send a
 * request, and only the response updates the switch and the stored session row. Delete, quit and
 * join also go through the view model, and their observers clean up local data or reload.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityGroupChatInfoBinding
import com.welsalix.data.vas.event.GroupInfoRefreshEvent
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.GroupMutedBean
import com.welsalix.data.vas.model.ui.GroupDndBean
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.room.manager.HandleReceivedMessage
import com.welsalix.data.vas.ui.adapter.GroupMembersAdapter
import com.welsalix.data.vas.utlis.ExtUtils.getTargetId
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import com.welsalix.data.vas.widget.DeleteFriendPopup
import com.welsalix.data.vas.widget.SecondaryConfirmationPopup
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ui/activity/ChatGroupInfoActivity")
class ChatGroupInfoActivity :
    BaseActivity<ActivityGroupChatInfoBinding, GroupChatViewModel>(ActivityGroupChatInfoBinding::inflate, GroupChatViewModel::class.java) {
    /**
     * Created in initView with the other popups and dismissed in onDestroy.
     */
    private lateinit var customPopup: SecondaryConfirmationPopup
    /**
     * Confirmation for clearing history; its listener is set in initData, and its text is rebuilt
     * on each tap of tvClearChat.
     */
    internal lateinit var customPopupClear: SecondaryConfirmationPopup
    /**
     * Shared by groupDelete and groupQuit; each call resets its title, content, checkbox and
     * listener before showing it.
     */
    private lateinit var deleteFriendPopup: DeleteFriendPopup

    /**
     * Filled by ARouter injection from the "group_id" extra and stays empty if that extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "group_id")
    var groupId: String = ""


    internal val adapter by lazy { GroupMembersAdapter() }

    /**
     * Read from the local member table in initGroupMembers; decides whether btnDeleteFriend
     * deletes or quits the group.
     */
    var isOwner = false
    var isManager = false
    var isManualApprove = false
    internal val groupMembersDao by lazy { MineApplication.appDatabase.groupMembersDao() }
    /**
     * Current user parsed from the JSON stored under "userInfo"; Gson gives null when nothing is
     * stored, so every use goes through ?.
     */
    internal val userInfo by lazy {
        val json = MMKVUtils.getString("userInfo")
        Gson().fromJson(json, UserSelfModelBean::class.java)
    }

    internal val sessionDao by lazy { MineApplication.appDatabase.sessionDao() }
    internal val userDao by lazy { MineApplication.appDatabase.userDao() }

    private val privateChatRepository by lazy { MineApplication.instance.privateChatRepository() }

    internal val groupChatRepository by lazy { MineApplication.instance.groupChatRepository() }
    private val handleReceivedMessage by lazy {
        HandleReceivedMessage(privateChatRepository, groupChatRepository)
    }

    /**
     * Latest groupFind result; passed whole to the invite and QR screens and read for
     * isAllowAddFriend on member taps.
     */
    var groupInfo: GroupEntity? = null
    /**
     * Desired do-not-disturb state; flipped on tap before the request, and written to the switch
     * and session only when groupDnd answers.
     */
    var isDndChecked = false
    var isMuted = false
    /**
     * Session title loaded in initData; used in the clear and delete dialogs and as the fallback
     * for the group remark screen.
     */
    var showGroupName = ""
    var isObserve = false
    /**
     * Remarks from the latest groupFind result, empty when there are none.
     */
    var remarkGroupName=""
    var remarkNickName=""
    /**
     * Copied from the dialog checkbox just before delete or quit is requested, then read in
     * deleteOrQuit to decide how much local data is removed.
     */
    var needClear=true

    override fun initData() {
        super.initData()
        // Fetches group details at once; onResume fetches them again each time the screen returns.
        viewModel.groupFind(groupId)
        // 在 IO 线程监听本地群成员变化
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // collectLatest cancels an unfinished initGroupMembers run when a newer member list
            // arrives, so only the newest table state is shown; this runs on IO, which is why
            // initGroupMembers posts its view changes to Main.
            groupMembersDao.observeMemberByTargetId(getTargetId(groupId, true)).collectLatest {
                initGroupMembers(it)
            }
        }
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // Reads this user's session for the group once to seed the title and both switches; a
            // missing session gives an empty title and both switches off.
            val session = sessionDao.getSessionById(userInfo?.id.toString(), getTargetId(groupId, true))
            withContext(Dispatchers.Main) {
                showGroupName = session?.sessionTitle ?: ""
                isDndChecked = session?.isDnd == true
                isMuted = session?.isMute == true
                binding.switchDnd.isChecked = isDndChecked
                binding.switchMute.isChecked = isMuted
            }
        }

        customPopupClear.setOnPopupListener {
            customPopupClear.dismiss()
        }
        // Confirming clears the group's stored chats off the main thread, then dismisses the
        // dialog on Main. customPopupClear is assigned in initView, so that must have run before
        // this.
        customPopupClear.setOnPopupListener {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                groupChatRepository.clearGroupChats(groupId)
                withContext(Dispatchers.Main) { customPopupClear.dismiss() }
            }
        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customPopup = SecondaryConfirmationPopup(this)
        customPopupClear = SecondaryConfirmationPopup(this)
        deleteFriendPopup = DeleteFriendPopup(this)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        // Members are laid out five per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)

        // Items with imageType 0 to 3 open the invite screen with that type as fromType, so
        // imageType 2 sends fromType 2; any other type, or a null one, opens the member's profile,
        // and only when the group allows adding friends. A null userId is sent as -1.
        adapter.setOnItemClickListener { adapter1, _, position ->
            val data = adapter1.getItem(position)
            when (data?.imageType) {
                in 0..3 -> {
                    val bundle = android.os.Bundle()
                    bundle.putString("group_id", groupId)
                    bundle.putSerializable("group_info", groupInfo)
                    bundle.putInt("fromType", data?.imageType ?: 0)
                    navigate("/ui/activity/InviteFriendsActivity", bundle)
                }
                else -> {
                    if (groupInfo?.isAllowAddFriend == true) {
                        val bundle = android.os.Bundle()
                        bundle.putLong("item_id", data?.userId ?: -1)
                        bundle.putBoolean("isGroup", true)
                        bundle.putString("group_id", groupId)
                        navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
                    }
                }
            }
        }
        binding.tvLookAll.singleClick {
            val bundle = android.os.Bundle()
            bundle.putString("group_id", groupId)
            navigate("/ui/activity/GroupMembersActivity", bundle)
        }


        // 消息免打扰
        binding.switchDnd.setOnCheckedChangeListener { _, _ -> }
        // The switch itself can't be toggled; taps go to the row so the switch changes only after
        // the server answers, in the groupDnd observer.
        binding.switchDnd.isClickable = false
        // The flag flips first so the request carries the new value: off becomes true and
        // GroupDndBean with true is sent.
        binding.llDnd.singleClick {
            isDndChecked = !isDndChecked
            viewModel.groupDnd(GroupDndBean(groupId = groupId.toLong(), isDndChecked))
        }
        binding.tvSearchChat.singleClick {
            val targetId = getTargetId(groupId.toString(), true)
            val bundle = android.os.Bundle()
            bundle.putString("item_id", targetId)
            bundle.putBoolean("isGroup", true)
            navigate("/ui/activity/SearchChatRecordsActivity",bundle)
        }
        // 禁言
        binding.switchMute.isClickable = false
        // Same pattern as do-not-disturb: the flag flips here and the switch follows in the
        // groupMuted observer.
        binding.llMute.singleClick {
            isMuted = !isMuted
            val groupId1 = groupId.toLong()
            viewModel.groupMuted(GroupMutedBean(isMuted, groupId1))
        }
        binding.tvRecommend.singleClick {
            val targetId = getTargetId(groupId.toString(), true)
            val bundle = android.os.Bundle()
            bundle.putString("targetId", targetId)
            bundle.putBoolean("isGroup", true)
            navigate("/ui/activity/SelectNearestContactPersonActivity", bundle)
        }
        binding.tvReport.singleClick {
            val bundle = android.os.Bundle()
            // The report screen gets the group id as a Long under "user_id", with isGroup marking
            // it as a group.
            bundle.putLong("user_id", groupId.toLong())
            bundle.putBoolean("isGroup", true)
            navigate("/ui/activity/ReportActivity", bundle)
        }
        // 群管理
        binding.tvManager.singleClick {
            val bundle = android.os.Bundle()
            bundle.putString("group_id", groupId)
            navigate("/ui/activity/GroupManageActivity", bundle)
        }
        // 群管理-新的页面
        binding.tvManage.singleClick {
            val bundle = android.os.Bundle()
            bundle.putString("group_id", groupId)
            navigate("/ui/activity/GroupManagePageActivity", bundle)
        }
        binding.tvClearChat.singleClick {
            // Rebuilt on each tap so the tip shows the current showGroupName.
            customPopupClear.setTitle(getString(R.string.clear_chat_history))
            customPopupClear.setContent(
                String.format(
                    getString(R.string.text_clear_chat_group_history_tip),
                    showGroupName
                )
            )
            XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customPopupClear).show()
        }
        binding.btnSendMsg.singleClick {
            // 进入群聊
            val bundle = android.os.Bundle()
            bundle.putBoolean("isGroup", true)
            bundle.putString("targetId", getTargetId(groupId, true))
            navigate("/ui/activity/ChatViewActivity", bundle)
        }
        // Owners delete the whole group; everyone else quits it.
        binding.btnDeleteFriend.singleClick {
            if (isOwner){
                groupDelete()
            }else{
                groupQuit()
            }

        }
        // Shown only in the layout for no stored members; the result is handled by the groupJoin
        // observer.
        binding.btnAddGroup.singleClick {
            viewModel.groupJoin(groupId)
        }
        binding.llGroupQrcode.singleClick {
            val bundle = android.os.Bundle()
            bundle.putString("group_id", groupId)
            bundle.putSerializable("group_info", groupInfo)
            navigate("/ui/activity/QrGroupJoinActivity", bundle)
        }
        binding.llGroupNicknameNote.singleClick {
            val bundle = android.os.Bundle()
            bundle.putInt("fromType",1)
            bundle.putLong("item_id", groupId.toLong())
            // Prefills with the existing remark, or the session title when there is none:
            // remarkGroupName "" and title "Team" sends "Team". fromType 1 here and 2 below tell
            // SetRemarkActivity which of the two names is being edited.
            bundle.putString("nickName", remarkGroupName.ifEmpty { showGroupName })
            navigate("/ui/activity/SetRemarkActivity", bundle)
        }
        binding.llMyNickname.singleClick {
            val bundle = android.os.Bundle()
            bundle.putInt("fromType",2)
            bundle.putLong("item_id", groupId.toLong())
            // Falls back to the account nickname when no in-group nickname is set.
            bundle.putString("nickName",  remarkNickName.ifEmpty{userInfo?.nickName})
            navigate("/ui/activity/SetRemarkActivity", bundle)
        }
        binding.tvEditGroupInfo.singleClick {
            val bundle = android.os.Bundle()
            bundle.putString("group_id", groupId)
            bundle.putInt("fromType", 1)
            navigate("/ui/activity/CreateGroupChatActivity", bundle)
        }

    }

    /**
     * The clear-history box starts checked each time; on confirm its state goes into needClear
     * before the delete request, and local cleanup waits for the groupDelete response.
     */
    private fun groupDelete(){
        deleteFriendPopup.setClearChatHistoryChecked(true)
        deleteFriendPopup.setTitle(getString(R.string.text_clear_chat_history_sure2))
        deleteFriendPopup.setContent(String.format(getString(R.string.text_clear_chat_history_sure_tip2),showGroupName))
        deleteFriendPopup.setOnPopupListener {
            needClear= deleteFriendPopup.isClearChatHistoryChecked()
            viewModel.groupDelete(groupId.toString())
            deleteFriendPopup.dismiss()
        }
        XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(deleteFriendPopup).show()
    }

    /**
     * Same flow as groupDelete but with the quit wording and the groupQuit request; the content
     * carries no group name.
     */
    private fun groupQuit(){
        deleteFriendPopup.setClearChatHistoryChecked(true)
        deleteFriendPopup.setTitle(getString(R.string.text_clear_chat_history_sure3))
        deleteFriendPopup.setContent(getString(R.string.text_clear_chat_history_sure_tip3))
        deleteFriendPopup.setOnPopupListener {
            needClear= deleteFriendPopup.isClearChatHistoryChecked()
            viewModel.groupQuit(groupId.toString())
            deleteFriendPopup.dismiss()
        }
        XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(deleteFriendPopup).show()
    }



    override fun observeViewModel() {
        super.observeViewModel()
        // An empty server list marks every stored member of this group as quit, otherwise the list
        // is merged into local storage; either change re-emits the DAO flow from initData, which
        // redraws the screen.
        viewModel.groupMembers.observe(this) {
            if (it.isEmpty()) {

                lifecycleAwareScope.launch(Dispatchers.IO) {
                    groupMembersDao.updateAllMembersQuitStatus(getTargetId(groupId, true), true)
                }
            } else {

                lifecycleAwareScope.launch(Dispatchers.IO) {
                    syncGroupMembers(it.toMutableList())
                }

            }
        }
        // Caches the group and its remarks for the click handlers and fills the text fields; a
        // null result blanks them.
        viewModel.groupFind.observe(this) {
            groupInfo =  it
            remarkGroupName = it?.remarkGroupName ?: ""
            remarkNickName = it?.remarkNickName ?: ""
            binding.tvGroupAnnouncement.text=it?.notice
            binding.tvGroupName.text = it?.name ?: ""
            binding.tvGroupOwner.text = it?.createdBy
            binding.tvMyNickname.text=it?.remarkNickName
            binding.tvGroupNicknameNote.text=it?.remarkGroupName
        }
        // Runs once the request answers: shows the flag on the switch and stores it in the session
        // row keyed by user id and group target id.
        viewModel.groupDnd.observe(this) {
            binding.switchDnd.isChecked = isDndChecked
            val targetId = getTargetId(groupId, true)
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionDao.updateDndStatus(userInfo?.id.toString(), targetId, isDndChecked)
            }

        }
        viewModel.groupMuted.observe(this) {
            binding.switchMute.isChecked = isMuted
            val targetId = getTargetId(groupId, true)
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionDao.updateMuteStatus(userInfo?.id.toString(), targetId, isMuted)
            }
        }
        // Delete and quit share the same local cleanup.
        viewModel.groupDelete.observe(this){
            deleteOrQuit()
        }
        viewModel.groupQuit.observe(this){
            deleteOrQuit()
        }
        viewModel.groupJoin.observe(this){
            // When joining needs approval the user is told and the screen closes; otherwise
            // members and details are fetched again, and the member flow then switches to the
            // member layout.
            if (it?.inviteAudit==true){
                toast("进入群聊需要审核，请等待审核结果或联系管理员审核")
                finish()
            }else{
                viewModel.groupMembers(groupId)
                viewModel.groupFind(groupId)
            }
        }
    }

    override fun onDestroy() {
        // 关闭所有弹窗
        customPopup.dismiss()
        customPopupClear.dismiss()
        deleteFriendPopup.dismiss()
        super.onDestroy()
    }

    /**
     * A group info refresh reloads only the details, not the members.
     */
    override fun onEvent(event: BaseActivity.EventBusEvent) {
        super.onEvent(event)
        when (event) {
            is GroupInfoRefreshEvent -> {
                viewModel.groupFind(groupId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        // Only the "groupSetEachOtherFriend" page triggers a reload; other RefreshEvent pages are
        // ignored here.
        if (event.page == "groupSetEachOtherFriend") {
            viewModel.groupFind(groupId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads members and details on every return, so changes made in child screens appear.
        viewModel.groupMembers(groupId)
        viewModel.groupFind(groupId)
    }

    /**
     * 初始化群成员列表
     */
    internal fun initGroupMembers(list: List<GroupMembersEntity>?) {

        // No stored members: every member-only section and button is hidden and only the join
        // button shows.
        if (list.isNullOrEmpty()) {
            lifecycleAwareScope.launch(Dispatchers.Main) {
                binding.llMembers.visibility = View.GONE
                binding.llGroupQrcode.visibility = View.GONE
                binding.llGroupOwner.visibility = View.GONE
                binding.llGroupNicknameNote.visibility = View.GONE
                binding.llMyNickname.visibility = View.GONE
                binding.llGroupAnnouncement.visibility = View.GONE
                binding.tvEditGroupInfo.visibility = View.GONE
                binding.llDnd.visibility = View.GONE
                binding.tvRecommend.visibility = View.GONE
                binding.llMute.visibility = View.GONE
                binding.tvManager.visibility = View.GONE
                binding.tvManage.visibility = View.GONE

                binding.llBtn.visibility = View.VISIBLE
                binding.btnDeleteFriend.visibility = View.GONE
                binding.btnSendMsg.visibility = View.GONE
                binding.btnAddGroup.visibility = View.VISIBLE
            }

        } else {

            // Member layout; the mute row stays hidden in both layouts.
            lifecycleAwareScope.launch(Dispatchers.Main) {
                binding.llMembers.visibility = View.VISIBLE
                binding.llGroupQrcode.visibility = View.VISIBLE
                binding.llGroupOwner.visibility = View.VISIBLE
                binding.llGroupNicknameNote.visibility = View.VISIBLE
                binding.llMyNickname.visibility = View.VISIBLE
                binding.llGroupAnnouncement.visibility = View.VISIBLE
                binding.tvEditGroupInfo.visibility = View.VISIBLE
                binding.llDnd.visibility = View.VISIBLE
                binding.tvRecommend.visibility = View.VISIBLE
                binding.llMute.visibility = View.GONE
                binding.tvManager.visibility = View.VISIBLE
                binding.tvManage.visibility = View.VISIBLE

                binding.llBtn.visibility = View.VISIBLE
                binding.btnDeleteFriend.visibility = View.VISIBLE
                binding.btnSendMsg.visibility = View.VISIBLE
                binding.btnAddGroup.visibility = View.GONE
            }
            // Owner and manager checks query the database off the main thread, then the list is
            // applied on Main.
            lifecycleAwareScope.launch(Dispatchers.IO) {
                val targetId = getTargetId(groupId, true)
                isOwner = groupMembersDao.isOwner(targetId, userInfo?.id.toString())
                isManager = groupMembersDao.isManagers(targetId, userInfo?.id.toString())


                withContext(Dispatchers.Main) {
                    applyGroupMembers(list.toMutableList())
                }
            }

        }

        // Set after every call, whichever branch ran.
        isObserve = true
    }

    /**
     * Tells listeners for the apply screen to refresh and marks all members quit. With needClear
     * it clears the chats, deletes the session logically and blanks its last message; without it,
     * it only deletes the session. The screen closes on Main once the database work is done.
     */
    private fun deleteOrQuit(){
        EventBus.getDefault().post(RefreshEvent("/ui/activity/GroupApplyActivity"))
        lifecycleAwareScope.launch(Dispatchers.IO) {
            groupMembersDao.updateAllMembersQuitStatus(getTargetId(groupId, true),true)
            if (needClear){
                groupChatRepository.clearGroupChats(groupId)
                sessionDao.deleteSessionLogic(userInfo?.id.toString(), getTargetId(groupId.toString(), true))
                sessionDao.updateLastMessage(userInfo?.id.toString(), getTargetId(groupId.toString(), true), "")
            }else{
                sessionDao.deleteSessionLogic(userInfo?.id.toString(), getTargetId(groupId.toString(), true))
            }
            withContext(Dispatchers.Main) {
                finish()
            }
        }

    }


}
