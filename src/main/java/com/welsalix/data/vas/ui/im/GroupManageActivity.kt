/*
 * Shows a group's owner header and its manager list, and lets the user remove a manager or open
 * the invite screen to add one. Every GroupManagesDao query takes the group id from the "group_id"
 * route extra, mapped through ExtUtils.getTargetId. initData fills the header and the list once,
 * then re-queries the managers whenever the member table emits. A removal request goes through
 * GroupChatViewModel, and the local manager flag is cleared only when its result arrives, after
 * which the screen closes.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityGroupManageBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.GroupManagerAddBean
import com.welsalix.data.vas.room.dao.GroupMembersDao
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.adapter.GroupManageAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/GroupManageActivity")
class GroupManageActivity : BaseActivity<ActivityGroupManageBinding, GroupChatViewModel>(
    ActivityGroupManageBinding::inflate,
    GroupChatViewModel::class.java
) {

    /**
     * Set from the "group_id" extra by the route injector, and stays empty if that extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "group_id")
    var groupId: String = ""

    private val userInfo: UserSelfModelBean by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }
    private val userDao: UserDao by lazy { MineApplication.appDatabase.userDao() }
    internal val groupMembersDao: GroupMembersDao by lazy { MineApplication.appDatabase.groupMembersDao() }
    var groupMembersList: List<GroupMembersEntity> = ArrayList<GroupMembersEntity>()
    var userList: List<UserEntity> = ArrayList<UserEntity>()
    /**
     * Shared by the click handler and the removal-result observer, so the local update writes the
     * same id that was sent in the request.
     */
    val userIds: MutableList<Long?> = ArrayList<Long?>()
    internal val adapter by lazy { GroupManageAdapter() }

    override fun initData() {
        super.initData()
        // Loads the header first, then the initial manager list. If there is no owner row, the
        // header stays blank but the managers are still loaded.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            val groupMembersEntity =
                groupMembersDao.getOwner(ExtUtils.getTargetId(groupId, true))
            if (groupMembersEntity != null) {
                withContext(Dispatchers.Main) {
                    // The remark nickname is used when it is non-null and non-empty; otherwise the
                    // shown nickname is used, for both the title and the avatar's text.
                    binding.tvTitle.text =
                        "${if (groupMembersEntity.remarkNickName.isNullOrEmpty()) groupMembersEntity.showNickName else groupMembersEntity.remarkNickName}"
                    ImageLoaderHelper.loadImage(
                        this@GroupManageActivity,
                        binding.ivAvatar,
                        groupMembersEntity.headImage,
                        "${if (groupMembersEntity.remarkNickName.isNullOrEmpty()) groupMembersEntity.showNickName else groupMembersEntity.remarkNickName}",
                        false,
                        18f,
                        10f
                    )
                    // A null online flag counts as offline, so the badge is hidden.
                    if (groupMembersEntity.online == true) {
                        binding.badge.visibility = View.VISIBLE
                    } else {
                        binding.badge.visibility = View.GONE
                    }
                    binding.badge.badgeColor = getColor(R.color.color_54D8A5)
                }
            }
            val managers =
                groupMembersDao.getManagers(ExtUtils.getTargetId(groupId, true)) ?: return@launch
            withContext(Dispatchers.Main) {
                binding.tvNum.text = getString(R.string.group_manage_num, managers.size)
                adapter.submitList(managers)
            }
        }
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // Re-reads the managers on every member-table emission. collectLatest drops an
            // unfinished re-read when a newer emission arrives, so the list follows the latest
            // state.
            groupMembersDao.observeAllMembers().collectLatest {
                val managers =
                    groupMembersDao.getManagers(ExtUtils.getTargetId(groupId, true)) ?: return@collectLatest
                withContext(Dispatchers.Main) {
                    binding.tvNum.text = getString(R.string.group_manage_num, managers.size)
                    adapter.submitList(managers)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        adapter.setOnItemClickListener(object : GroupManageAdapter.OnItemClickListener {
            override fun onAvatarClick(position: Int, item: GroupMembersEntity?) {

            }

            override fun onButtonClick(position: Int, item: GroupMembersEntity?) {
                // Clearing first leaves exactly one id in the list. A null userId is filtered out,
                // so the request then carries an empty list, and groupId must parse as a Long or
                // toLong throws.
                val groupMembersEntity = adapter.getItem(position)
                userIds.clear()
                userIds.add(groupMembersEntity?.userId)
                viewModel.groupManagerRemove(GroupManagerAddBean(userIds.filterNotNull(), groupId.toLong()))
            }
        })
        with(ExtUtils) {
            binding.clAdd.singleClick {
                val bundle = Bundle()
                bundle.putString("group_id", groupId)
                bundle.putInt("fromType", 4)
                navigate("/ui/activity/InviteFriendsActivity", bundle)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.groupManagerRemove.observe(this) {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // Reads userIds as the last button click left it, so a second click before this
                // result arrives changes which id is updated here.
                groupMembersDao.updateManagers(ExtUtils.getTargetId(groupId, true), userIds, false)
                withContext(Dispatchers.Main) {
                    toast("移除成功")
                    finish()
                }
            }
        }
    }

}
