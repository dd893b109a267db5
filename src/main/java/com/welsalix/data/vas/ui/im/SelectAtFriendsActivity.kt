/*
 * Lets the user pick group members to mention in a chat. Member rows are read from the Room DAOs
 * on an IO coroutine, then handed to SelectAtFriendsAdapter on the main thread. The signed-in
 * user's id comes from JSON stored under "userInfo" in MMKV and is passed to both member queries.
 * Adapter check events and the search box both work on the shared groupMembersList. The confirm
 * action turns the adapter's selection into AtMessageUserBean items, posts them on EventBus and
 * closes the screen.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivitySelectAtFriendsBinding
import com.welsalix.data.vas.event.AtMessageUserEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.AtMessageUserBean
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.adapter.SelectAtFriendsAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@Route(path = "/ui/activity/SelectAtFriendsActivity")
class SelectAtFriendsActivity :
    BaseActivity<ActivitySelectAtFriendsBinding, GroupChatViewModel>(
        ActivitySelectAtFriendsBinding::inflate,
        GroupChatViewModel::class.java
    ) {

    private val mAdapter by lazy { SelectAtFriendsAdapter() }

    @Autowired(name = "group_id")
    @JvmField
    var groupId: String = ""

    /**
     * Parsed once, on first access; Gson returns null for null or empty input, and then
     * userInfo?.id.toString() passes the text "null" to the queries.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    private val userDao by lazy { MineApplication.appDatabase.userDao() }

    private val groupMembersDao by lazy { MineApplication.appDatabase.groupMembersDao() }

    override fun initData() {
        super.initData()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.titleBar.setLeftText("选择提醒的人")
        // Load the group members on IO, then show them on the main thread
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // The list is replaced rather than appended to, so the search filter reads whatever
            // the last load produced; until this finishes it is empty.
            groupMembersList =
                groupMembersDao.getMembersExceptMyselfInvite(
                    userInfo?.id.toString(),
                    ExtUtils.getTargetId(groupId, true)
                )
            // Looked up separately to read the current user's own isOwner and isManager flags; a
            // null result skips the select-all entry below.
            val currentUser = groupMembersDao.getMembersByUserId(
                userInfo?.id.toString(),
                ExtUtils.getTargetId(groupId, true)
            )
            withContext(Dispatchers.Main) {
                if (groupMembersList.isEmpty()) {
                    toast(getString(R.string.no_member_tip))
                } else {
                    // Owners and managers may mention all members at once
                    if (currentUser?.isOwner == true || currentUser?.isManager == true)
                        // Inserted at index 0 with id "-1", which onItemCheckedChanged treats as a
                        // select-all trigger; because it goes into groupMembersList, it also takes
                        // part in searches.
                        groupMembersList.add(
                            0,
                            GroupMembersEntity(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "全体成员",
                                -1,
                                null,
                                null,
                                "-1",
                                null,
                                false,
                                false
                            )
                        )
                    // The same list goes to both submitList and setOriginalItems, so both of the
                    // adapter's copies start out identical.
                    mAdapter.submitList(groupMembersList)
                    mAdapter.setOriginalItems(groupMembersList)
                }
            }
        }
    }

    /**
     * Holds the loaded members plus any select-all entry; it is written on the IO coroutine and
     * read by the search callback.
     */
    var groupMembersList: MutableList<GroupMembersEntity> = mutableListOf()

    var userList: MutableList<UserEntity> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.titleBar.setOnRightClickListener {
            // Clears every selection, then refreshes the confirm label so its count reads (0).
            mAdapter.deselectAll()
            binding.titleBar.setRightText2("确定(${mAdapter.selectedItems.size})")
        }
        binding.titleBar.setOnRightClickListener2 {
            val selectedItems = mAdapter.selectedItems
            val mList = mutableListOf<AtMessageUserBean>()
            // Each bean takes remarkNickName when it is non-empty, else showNickName, else ""; for
            // example, remark "" and show name "Ann" gives "Ann".
            selectedItems.forEach {
                mList.add(
                    AtMessageUserBean(
                        it.userId,
                        if (!it.remarkNickName.isNullOrEmpty()) it.remarkNickName.toString() else it.showNickName
                            ?: "",
                        it.headImage
                    )
                )
            }
            // With nothing selected the user stays on this screen and sees a hint; otherwise the
            // event carries the beans in the adapter's order and the screen closes.
            if (mList.isEmpty()) {
                toast(getString(R.string.select_at_friends_tip))
            } else {
                EventBus.getDefault().post(AtMessageUserEvent(mList))
                finish()
            }
        }
        mAdapter.setOnItemCheckedListener(object : SelectAtFriendsAdapter.OnItemCheckedListener {
            override fun onItemCheckedChanged(item: GroupMembersEntity, isChecked: Boolean) {
                // Both checking and unchecking the "-1" entry call selectAllMembers; the label
                // then shows the adapter's new selection count.
                if ("-1" == item.id) {
                    mAdapter.selectAllMembers()
                }
                binding.titleBar.setRightText2("确定(${mAdapter.selectedItems.size})")
            }
        })
        // Filters the full loaded list rather than the visible one, so each search starts fresh;
        // matching ignores case, and members whose showNickName is null never match, even for
        // empty text.
        binding.searchView.setOnSearch { searchText ->
            val list = groupMembersList.filter { group ->
                group.showNickName?.contains(searchText, ignoreCase = true) == true
            }
            mAdapter.submitList(list)
            mAdapter.setOriginalItems(list)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

}
