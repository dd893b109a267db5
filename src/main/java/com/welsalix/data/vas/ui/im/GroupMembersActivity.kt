/*
 * Shows a group's members in a searchable list and opens a member's profile when tapped. initData
 * asks GroupChatViewModel for the members and the group details of groupId. observeViewModel
 * stores both results, and initGroupMembers sets each member's display name before filling
 * userList and the adapter. Searching filters userList rather than the adapter's current items, so
 * each query starts from the full member set. Taps navigate only after the group details have
 * loaded and allow adding friends.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.databinding.ActivityGroupMembersBinding
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.ui.adapter.GroupMembersListAdapter
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/GroupMembersActivity")
class GroupMembersActivity :
    BaseActivity<ActivityGroupMembersBinding, GroupChatViewModel>(ActivityGroupMembersBinding::inflate,
        GroupChatViewModel::class.java) {

    private val adapter: GroupMembersListAdapter by lazy {
        GroupMembersListAdapter()
    }
    //群详情
    var groupInfo: GroupEntity? = null

    @JvmField
    @Autowired(name = "group_id")
    var groupId: String = ""

    var userList = listOf<GroupMembersEntity>()

    override fun initData() {
        super.initData()
        viewModel.groupMembers(groupId)
        viewModel.groupFind(groupId)

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(true)
        }


        binding.searchView.setOnSearch { str ->
            val list = mutableListOf<GroupMembersEntity>()
            userList.forEach {
                // The match ignores case and looks for a substring. A member with a null
                // showNickName never matches, and an empty query matches every member that has a
                // display name.
                if (it.showNickName?.contains(str, true) == true) {
                    list.add(it)
                }
            }
            adapter.submitList(list)
        }


        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // Taps stay blocked while groupInfo is null, which lasts until groupFind delivers.
            // They also stay blocked when the group does not allow adding friends.
            if(groupInfo?.isAllowAddFriend != true) return@setOnItemClickListener
            val bundle = Bundle()
            // If the tapped position has no item, -1 is sent as the id.
            bundle.putLong("item_id", item?.userId ?: -1L)
            bundle.putBoolean("isGroup", true)
            bundle.putString("group_id", groupId)
            navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
        }

    }


    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.groupMembers.observe(this) {
            initGroupMembers(it.toMutableList())
        }

        viewModel.groupFind.observe(this) {
            groupInfo = it
        }
    }


    private fun initGroupMembers(list: MutableList<GroupMembersEntity>) {
        userList = list.map { item ->
            if (item.remarkNickName != null && !TextUtils.isEmpty(item.remarkNickName)) {
                item.showNickName = item.remarkNickName
            } else {
                item.showNickName = item.showNickName
            }
            item
        }
        adapter.submitList(list)
    }
}
