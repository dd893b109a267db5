/*
 * Shows a group's management settings as five switches and sends each change through the view
 * model. initData asks the view model to load the group, and the groupFind observer copies the
 * loaded flags into both the local fields and the switches. A row click flips its local field and
 * sends a request. The switch is set from that field only when the matching result LiveData emits.
 * A mute result also writes the new state into the local session and group member tables on the IO
 * dispatcher.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityGroupManagePageBinding
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.GroupMutedBean
import com.welsalix.data.vas.model.im.SetEachOtherFriendAESBean
import com.welsalix.data.vas.model.im.SetEachOtherFriendBean
import com.welsalix.data.vas.room.dao.GroupMembersDao
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.net.okWs.CryptoUtils
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Route(path = "/ui/activity/GroupManagePageActivity")
class GroupManagePageActivity : BaseActivity<ActivityGroupManagePageBinding, GroupChatViewModel>(
    ActivityGroupManagePageBinding::inflate,
    GroupChatViewModel::class.java
) {

    @JvmField
    @Autowired(name = "group_id")
    var groupId: String = ""

    /**
     * These five flags hold the last loaded or requested state of each setting: click handlers
     * flip them before sending, and result observers copy them into the switches.
     */
    var isMuted = false
    var isAllowAddFriend = false
    var switchInvite = false
    var inviteAudit = false
    var tipsInfoSwitch = false
    /**
     * Parsed once, on first access, from the JSON stored under "userInfo"; its id selects whose
     * session row the mute update touches.
     */
    val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }
    private val userDao: UserDao by lazy {
        MineApplication.appDatabase.userDao()
    }
    /**
     * Used with sessionDao only in the mute result observer, always from Dispatchers.IO.
     */
    val groupMembersDao: GroupMembersDao by lazy {
        MineApplication.appDatabase.groupMembersDao()
    }
    val sessionDao: SessionDao by lazy {
        MineApplication.appDatabase.sessionDao()
    }
    var groupMembersList: List<GroupMembersEntity> = mutableListOf()
    var userList: List<UserEntity> = mutableListOf()
    val userIds: List<Long> = mutableListOf()

    override fun initData() {
        super.initData()
        // groupId must already be injected here; the loaded group arrives later through the
        // groupFind observer.
        viewModel.groupFind(groupId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // Direct taps on the switch are disabled, so it changes only after a result arrives, never
        // on the tap itself.
        binding.switchMute.isClickable = false
        binding.llMute.singleClick {
            isMuted = !isMuted
            // toLong throws NumberFormatException if groupId is not numeric, for example "abc".
            viewModel.groupMuted(GroupMutedBean(isMuted = isMuted, groupId.toLong()))
        }
        binding.switchGroupSetEachOtherFriend.isClickable = false
        binding.llGroupSetEachOtherFriend.singleClick {
            isAllowAddFriend = !isAllowAddFriend
            viewModel.groupSetEachOtherFriend(
                SetEachOtherFriendBean(
                    isAllowAddFriend = isAllowAddFriend,
                    groupId.toLong()
                )
            )
        }
        binding.switchGroupSetSwitchInvite.isClickable = false
        // Reuses SetEachOtherFriendBean, carrying the invite flag in its isAllowAddFriend slot;
        // the review request below does the same.
        binding.llGroupSetSwitchInvite.singleClick {
            switchInvite = !switchInvite
            viewModel.groupSetSwitchInvite(
                SetEachOtherFriendBean(
                    isAllowAddFriend = switchInvite,
                    groupId.toLong()
                )
            )
        }
        binding.switchInvitationReview.isClickable = false
        binding.llInvitationReview.singleClick {
            inviteAudit = !inviteAudit
            viewModel.groupSetInviteAudit(
                SetEachOtherFriendBean(
                    isAllowAddFriend = inviteAudit,
                    groupId.toLong()
                )
            )
        }
        binding.switchSystemMessagePrompt.isClickable = false
        binding.llSystemMessagePrompt.singleClick {
            tipsInfoSwitch = !tipsInfoSwitch
            // Unlike the other settings, this request sends the flag and the group id as strings
            // encrypted by CryptoUtils, for example the text "true" when the prompt is being
            // enabled.
            viewModel.groupSetTipsInfoSwitch(
                SetEachOtherFriendAESBean(
                    isAllowAddFriend = CryptoUtils.encrypt(
                        tipsInfoSwitch.toString()
                    ),
                    CryptoUtils.encrypt(groupId.toString())
                )
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.groupFind.observe(this) {
            it?.let {
                // The comparison with true maps a null flag to false, so a missing field shows as
                // off.
                isMuted = it.isMuted == true
                isAllowAddFriend = it.isAllowAddFriend == true
                switchInvite = it.switchInvite == true
                inviteAudit = it.inviteAudit == true
                tipsInfoSwitch = it.tipsInfoSwitch == true
                binding.switchMute.isChecked = it.isMuted == true
                binding.switchGroupSetEachOtherFriend.isChecked = it.isAllowAddFriend == true
                binding.switchGroupSetSwitchInvite.isChecked = it.switchInvite == true
                binding.switchInvitationReview.isChecked = it.inviteAudit == true
                binding.switchSystemMessagePrompt.isChecked = it.tipsInfoSwitch == true
            }
        }
        viewModel.groupMuted.observe(this) {
            // isMuted was already flipped by the click, so the switch simply follows it once the
            // server answers.
            binding.switchMute.isChecked = isMuted
            val targetId = ExtUtils.getTargetId(groupId, true)
            // Store the new mute state in the local session and member tables
            lifecycleAwareScope.launch(Dispatchers.IO) {
                sessionDao.updateMuteStatus(
                    userInfo?.id.toString(),
                    targetId,
                    isMuted
                )
                // Sets the muted flag for every member row of this group to the same new state.
                groupMembersDao.updateAllMembersMuted(
                    ExtUtils.getTargetId(groupId, true),
                    isMuted
                )
            }
        }
        viewModel.groupSetEachOtherFriend.observe(this) {
            // postSticky keeps the event in EventBus, so a subscriber that registers later still
            // receives it.
            EventBus.getDefault().postSticky(RefreshEvent("groupSetEachOtherFriend"))
            binding.switchGroupSetEachOtherFriend.isChecked = isAllowAddFriend
        }
        // These result observers only copy the flipped field into its switch and write nothing
        // locally.
        viewModel.groupSetSwitchInvite.observe(this) {
            binding.switchGroupSetSwitchInvite.isChecked = switchInvite
        }
        viewModel.groupSetInviteAudit.observe(this) {
            binding.switchInvitationReview.isChecked = inviteAudit
        }
        viewModel.groupSetTipsInfoSwitch.observe(this) {
            binding.switchSystemMessagePrompt.isChecked = tipsInfoSwitch
        }
    }


}
