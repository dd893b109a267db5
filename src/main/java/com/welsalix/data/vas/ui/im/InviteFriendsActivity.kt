/*
 * Runs one group-member screen in five modes chosen by fromType: 0 invites friends, 1 removes
 * members, 2 mutes, 3 unmutes and 4 adds managers. initData sets the title and starts the matching
 * loader, which reads the Room DAOs on the IO dispatcher and hands the list to the adapter on the
 * main thread. The user ticks rows, and the confirm handler (setOnRightClickListener2) sends the
 * selected user ids to GroupChatViewModel. The matching result observer then updates local member
 * rows (for invites, only when allowed), shows a toast and finishes. groupMembersList is the
 * shared source list that the loaders, the search filter and the groupMembers observer read or
 * replace.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityInviteFriendsBinding
import com.welsalix.data.vas.event.GroupInfoRefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.GroupManagerAddBean
import com.welsalix.data.vas.model.im.GroupMembersMutedBean
import com.welsalix.data.vas.model.im.ImGroupInviteBean
import com.welsalix.data.vas.model.im.ImGroupRemoveBean
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.adapter.InviteFriendsAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus

/**
 *@Description 邀请群成员Activity
 */
@Route(path = "/ui/activity/InviteFriendsActivity")
class InviteFriendsActivity :
    BaseActivity<ActivityInviteFriendsBinding, GroupChatViewModel>(
        ActivityInviteFriendsBinding::inflate, GroupChatViewModel::class.java
    ) {
    /**
     * The invite result observer reads this; when it is null, the inviteAudit clause there is
     * false, so invitees are stored locally only if the current user is owner or manager.
     */
    @JvmField
    @Autowired(name = "group_info")
    var groupInfo: GroupEntity? = null

    /**
     * A numeric string: every DAO query passes it through ExtUtils.getTargetId(groupId, true), and
     * the confirm handler calls toLong on it, which throws NumberFormatException for the empty
     * default or any non-numeric value.
     */
    @JvmField
    @Autowired(name = "group_id")
    var groupId: String = ""

    /**
     * Takes a value from 0 to 4; the default -1 matches no branch in initData or the confirm
     * handler, so the list stays empty and confirming sends nothing.
     */
    @JvmField
    @Autowired(name = "fromType")
    var fromType: Int = -1
    /**
     * Lazy, so fromType is read on first use; an initializer run at construction would see -1,
     * because the intent values are injected into an already built instance.
     */
    private val mAdapter: InviteFriendsAdapter by lazy { InviteFriendsAdapter(fromType) }
    /**
     * The current user, parsed from the JSON stored under "userInfo". When it is null,
     * userInfo?.id.toString() gives the string "null", and the queries then use that as the id to
     * exclude.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java
        )
    }

    private val userDao by lazy { MineApplication.appDatabase.userDao() }
    private val groupMembersDao by lazy { MineApplication.appDatabase.groupMembersDao() }
    /**
     * Holds the source list for the current mode. Loaders refill it in place or replace it, search
     * filters from it without changing it, and the groupMembers observer marks or replaces it.
     */
    var groupMembersList = mutableListOf<GroupMembersEntity>()
    /**
     * Holds the friends from the latest flow emission; it is cleared and refilled on each
     * emission.
     */
    var userList = mutableListOf<UserEntity>()

    /**
     * 标题： 群管理员
     */
    private fun groupManagers() {
        //获取群成员（除群主）
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // Mode 4 lists every member except the owner as manager candidates.
            val list =
                groupMembersDao.getAllMembersNoOwner(
                    ExtUtils.getTargetId(
                        groupId, true
                    )
                )
            withContext(Dispatchers.Main) {
                // The list is cleared and refilled rather than reassigned. submitList and
                // setOriginalItems receive the same list everywhere in this class.
                groupMembersList.clear()
                groupMembersList.addAll(list)
                mAdapter.submitList(groupMembersList)
                mAdapter.setOriginalItems(groupMembersList)
            }
        }
    }

    /**
     * 标题：添加群成员 （邀请）
     */
    private fun inviteMembers() {
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // A flow of active users other than the current one; collectLatest restarts the block
            // below on each new emission, so the list follows whatever changes the DAO reports.
            val userFlow = userDao.observeActiveUsersNoMe(userInfo?.id.toString())
            userFlow.collectLatest { it ->
                userList.clear()
                userList.addAll(it)
                val candidates = mutableListOf<GroupMembersEntity>()
                // Builds one candidate per friend. The display name is the remark name when it is
                // non-empty, else the nickname; for example, remark "" with nickname "Li" gives
                // "Li". quit = true is the same flag removal sets, so the row counts as outside
                // the group until an invite writes false.
                userList.forEach { u ->
                    val nickName = if ((u.remarkNickName == null || TextUtils.isEmpty(
                            u.remarkNickName
                        ))
                    ) u.nickName else u.remarkNickName
                    candidates.add(
                        GroupMembersEntity(
                            userId = u.id,
                            remarkNickName = u.remarkNickName,
                            showNickName = nickName,
                            headImage = u.headImage,
                            online = u.online,
                            quit = true
                        )
                    )
                }
                //获取群成员（除自己）
                withContext(Dispatchers.IO) {
                    // This work runs inside the collector, so a newer emission cancels it.
                    val list =
                        groupMembersDao.getMembersExceptMyselfInviteQuit(
                            userInfo?.id.toString(), ExtUtils.getTargetId(
                                groupId, true
                            )
                        )
                    // Replaces the list with the fresh candidates, then ticks each friend the
                    // member query returned. For example, with friends A, B and C and only B in
                    // the group, B is marked selected.
                    withContext(Dispatchers.Main) {
                        groupMembersList = candidates
                        if (fromType == 0) {
                            list.forEach { m ->
                                groupMembersList.forEach { g ->
                                    if (m.userId == g.userId) {
                                        g.isSelected = true
                                    }
                                }
                            }
                        }
                        mAdapter.submitList(groupMembersList)
                        mAdapter.setOriginalItems(groupMembersList)
                    }
                }
            }
        }
    }

    /**
     * 标题：添加群禁言人员 （禁言）
     */
    private fun muteMembers() {
        //获取群成员（除自己）
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // Mute mode lists every member except the current user; removeMembers runs the same
            // query.
            val list = groupMembersDao.getMembersExceptMyself(
                userInfo?.id.toString(), ExtUtils.getTargetId(
                    groupId, true
                )
            )
            withContext(Dispatchers.Main) {
                groupMembersList.clear()
                groupMembersList.addAll(list)
                mAdapter.submitList(groupMembersList)
                mAdapter.setOriginalItems(groupMembersList)
            }
        }
    }

    /**
     * 标题：移除群成员
     */
    private fun removeMembers() {
        //获取群成员（除自己）
        lifecycleAwareScope.launch(Dispatchers.IO) {
            val list = groupMembersDao.getMembersExceptMyself(
                userInfo?.id.toString(), ExtUtils.getTargetId(
                    groupId, true
                )
            )
            withContext(Dispatchers.Main) {
                groupMembersList.clear()
                groupMembersList.addAll(list)
                mAdapter.submitList(groupMembersList)
                mAdapter.setOriginalItems(groupMembersList)
            }
        }
    }

    /**
     * 标题：添加群解禁人员 （禁言）
     */
    private fun unMuteMembers() {
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // Unmute mode uses the DAO's mute-member query instead, again excluding the current
            // user.
            val list = groupMembersDao.getMuteMembersExceptMyself(
                userInfo?.id.toString(), ExtUtils.getTargetId(
                    groupId, true
                )
            )
            withContext(Dispatchers.Main) {
                groupMembersList.clear()
                groupMembersList.addAll(list)
                mAdapter.submitList(groupMembersList)
                mAdapter.setOriginalItems(groupMembersList)
            }
        }
    }

    override fun initData() {
        super.initData()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Any other fromType sets no title and loads nothing.
        when (fromType) {
            //邀请好友
            0 -> {
                binding.titleBar.setLeftText("邀请好友")
                inviteMembers()
            }
            //移除群成员
            1 -> {
                binding.titleBar.setLeftText("移除群成员")
                removeMembers()
            }
            //禁言
            2 -> {
                binding.titleBar.setLeftText("禁言")
                muteMembers()
            }
            //取消禁言
            3 -> {
                binding.titleBar.setLeftText("取消禁言")
                unMuteMembers()
            }
            //群管理员
            4 -> {
                binding.titleBar.setLeftText("群管理员")
                groupManagers()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // Clears every tick and refreshes the count shown on the confirm label.
        binding.titleBar.setOnRightClickListener {
            mAdapter.deselectAll()
            binding.titleBar.setRightText2("确定(${mAdapter.getSelectedItems().size})")
        }
        binding.titleBar.setOnRightClickListener2 {
            // Rows with a null userId are dropped from the request; an empty selection is still
            // sent, as an empty list.
            val selectedItems = mAdapter.getSelectedItems()
            val userIds = selectedItems.mapNotNull { it.userId }.toMutableList()
            when (fromType) {
                0 -> {
                    viewModel.groupInvite(
                        ImGroupInviteBean(userIds, groupId.toLong())
                    )
                }
                1 -> {
                    viewModel.groupMembersRemove(
                        ImGroupRemoveBean(userIds, groupId.toLong())
                    )
                }
                2 -> {
                    // Modes 2 and 3 share one request; the Boolean is true to mute and false to
                    // unmute.
                    viewModel.groupMembersMuted(
                        GroupMembersMutedBean(true, userIds, groupId.toLong())
                    )
                }
                3 -> {
                    viewModel.groupMembersMuted(
                        GroupMembersMutedBean(false, userIds, groupId.toLong())
                    )
                }
                4 -> {
                    viewModel.groupManagerAdd(
                        GroupManagerAddBean(userIds, groupId.toLong())
                    )
                }
            }
        }

        // Keeps the confirm label in step with the selection; for example, three ticks show 确定(3).
        mAdapter.setOnItemCheckedListener(object : InviteFriendsAdapter.OnItemCheckedListener {
            override fun onItemCheckedChanged(item: GroupMembersEntity, isChecked: Boolean) {
                binding.titleBar.setRightText2("确定(${mAdapter.getSelectedItems().size})")
            }
        })

        // Filters the whole source list, not the current view, by showNickName, ignoring case.
        // Rows with a null name never match, and an empty query matches every other row. The
        // filtered list also becomes the adapter's original items.
        binding.searchView.setOnSearch { text -> // 过滤好友（不区分大小写）
            val new = mutableListOf<GroupMembersEntity>()
            groupMembersList.filter { it.showNickName?.contains(text, ignoreCase = true) == true }
                .forEach {
                    new.add(it)
                }
            mAdapter.submitList(new)
            mAdapter.setOriginalItems(new)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        //群成员
        viewModel.groupMembers.observe(this) {
            // Mode 0 ticks the listed members inside the current list, and modes 1 and 2 replace
            // the list. Modes 3 and 4 resubmit it unchanged.
            when (fromType) {
                0 -> {
                    it.forEach { m ->
                        groupMembersList.forEach { g ->
                            if (m.userId == g.userId) {
                                g.isSelected = true
                            }
                        }
                    }
                }
                1, 2 -> {
                    groupMembersList = it.toMutableList()
                }
            }
            mAdapter.submitList(groupMembersList)
            mAdapter.setOriginalItems(groupMembersList)
        }
        //邀请流程
        viewModel.groupInvite.observe(this) {
            //通知群信息刷新
            EventBus.getDefault().post(GroupInfoRefreshEvent())
            // The selection is read on the main thread before switching to IO; these same entities
            // are then changed in place.
            val selectedItems = mAdapter.getSelectedItems()
            lifecycleAwareScope.launch(Dispatchers.IO) {
                val members: GroupMembersEntity? = groupMembersDao.getMembersByUserId(
                    userInfo?.id.toString(), ExtUtils.getTargetId(groupId, true)
                )
                // Invitees are written locally only when inviteAudit is false or the current user
                // is owner or manager; otherwise only the toast and navigation follow.
                if (groupInfo?.inviteAudit == false || (members?.isOwner == true || members?.isManager == true)) {
                    selectedItems.forEach { s ->
                        s.apply {
                            // Fills the keys the local row needs; for example, user 42 in group
                            // "1001" gets the id "42_1001".
                            groupId = this@InviteFriendsActivity.groupId.toLong()
                            id = "${userId}_${this@InviteFriendsActivity.groupId}"
                            targetId = ExtUtils.getTargetId(this@InviteFriendsActivity.groupId, true)
                            quit =
                                false// 退群
                        }
                    }
                    groupMembersDao.insertAll(selectedItems)
                }
                // Opens the group's chat view, keyed by the same target id the queries use, and
                // closes this screen.
                withContext(Dispatchers.Main) {
                    toast(this@InviteFriendsActivity, "邀请成功")
                    val bundle = Bundle()
                    bundle.putBoolean("isGroup", true)
                    bundle.putString(
                        "targetId",
                        ExtUtils.getTargetId(groupId, true)
                    )
                    navigate(
                        "/ui/activity/ChatViewActivity",
                        bundle
                    )
                    finish()
                }
            }
        }

        //移除流程
        viewModel.groupMembersRemove.observe(this) {
            //通知群信息刷新
            EventBus.getDefault().post(GroupInfoRefreshEvent())
            val selectedItems = mAdapter.getSelectedItems()
            // The ids become strings here, so a null userId turns into "null".
            val userIds = selectedItems.map { it.userId.toString() }.toMutableList()
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Members are flagged quit = true instead of deleted, the same flag invite
                // candidates carry.
                groupMembersDao.batchUpdateQuitStatus(
                    ExtUtils.getTargetId(groupId, true), userIds, true
                )
                withContext(Dispatchers.Main) {
                    toast(this@InviteFriendsActivity, "移除成功")
                    finish()
                }
            }
        }

        //更新禁言流程
        viewModel.groupMembersMuted.observe(this) {
            //通知群信息刷新
            EventBus.getDefault().post(GroupInfoRefreshEvent())
            val selectedItems = mAdapter.getSelectedItems()
            val userIds = selectedItems.map { it.userId.toString() }.toMutableList()
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // The muted value follows the mode: true in mode 2, false in mode 3.
                groupMembersDao.updateMuted(
                    ExtUtils.getTargetId(groupId, true), fromType == 2, userIds
                )
                withContext(Dispatchers.Main) {
                    if (fromType == 2) {
                        toast(this@InviteFriendsActivity, "禁言成功")
                    } else {
                        toast(this@InviteFriendsActivity, "取消禁言成功")
                    }
                    finish()
                }
            }
        }

        //群管理员添加流程
        viewModel.groupManagerAdd.observe(this) {
            // Unlike the other results, this one posts no GroupInfoRefreshEvent, and the ids keep
            // their own type instead of being turned into strings.
            val selectedItems = mAdapter.getSelectedItems()
            val userIds = selectedItems.map { it.userId }.toMutableList()
            lifecycleAwareScope.launch(Dispatchers.IO) {
                groupMembersDao.updateManagers(
                    ExtUtils.getTargetId(
                        groupId,
                        true
                    ), userIds, true
                )
                withContext(Dispatchers.Main) {
                    toast(this@InviteFriendsActivity, "添加成功")
                    finish()
                }
            }
        }
    }
}
