/*
 * Shows the current user's group sessions as a checkable list and reports how many are checked to
 * the hosting context. initData loads the sessions from the Room session DAO on the IO dispatcher,
 * keeps a full copy for searching, and passes the list to the adapter on the main thread. Checking
 * an item adds or removes its targetId in selectedIds, and the set's size is sent to the listener
 * with title index 1. The host must implement OnRequestCountUpdateListener, or attaching fails.
 */
package com.welsalix.data.vas.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.FragmentSelectFriendBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.dao.SessionDao
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.ui.adapter.SelectGroupAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.FriendViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectGroupFragment : BaseFragment<FragmentSelectFriendBinding, FriendViewModel>(
    FragmentSelectFriendBinding::inflate, FriendViewModel::class.java
) {
    private var listener: OnRequestCountUpdateListener? = null
    private val sessionDao: SessionDao by lazy {
        MineApplication.appDatabase.sessionDao()
    }

    /**
     * Parsed lazily from the JSON stored under "userInfo". When it is null,
     * userInfo?.id.toString() yields the text "null", and that text is the user id the DAO query
     * gets.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        val data = MMKVUtils.getString("userInfo")
        Gson().fromJson(data, UserSelfModelBean::class.java)
    }

    internal val mAdapter: SelectGroupAdapter by lazy { SelectGroupAdapter() }

    // 在类中保存完整的session列表，用于搜索过滤
    private var originalSessionsList = listOf<SessionEntity>()

    // 跟踪已选择的群组ID
    private val selectedIds = mutableSetOf<String>()

    /**
     * 清除所有选中的群组并更新相关UI状态
     * 此方法用于重置群组选择状态，清空已选群组列表，并通知监听器更新UI
     */
    fun clearSelectedGroups() {
        // 清除适配器中的选择状态
        mAdapter.clearSelected()
        // 清空已选ID集合
        selectedIds.clear()

        // 通知监听器更新群聊（1）标题，已选数量为0
        listener?.onUpdateTitle(1, 0)
    }

    /**
     * An empty query restores the full list. Otherwise titles are matched by case-insensitive
     * substring, so "fam" keeps "Family Chat", and sessions with a null title are always dropped.
     * Filtering does not touch selectedIds. Before initData finishes, the full list is still
     * empty, so any search shows nothing.
     */
    fun filterData(searchText: String) {
        val filteredList = if (searchText.isEmpty()) {
            originalSessionsList // 如果搜索框为空，则显示所有群聊会话列表
        } else {
            originalSessionsList.filter { sessionEntity ->
                sessionEntity.sessionTitle?.contains(
                    searchText,
                    ignoreCase = true
                ) ?: false
            }
        }
        mAdapter.submitList(filteredList)
    }

    /**
     * The result comes from the adapter's own selection state, not from selectedIds.
     * clearSelectedGroups resets both.
     */
    fun getSelectedGroups(): List<SessionEntity> {
        return mAdapter.getSelectedGroups()
    }

    override fun initData() {
        super.initData()
        lifecycleAwareScope.launch(Dispatchers.IO) {
            val list = sessionDao.getGroupSessions(userInfo?.id.toString())
            // Stored before the main-thread update, so searches run after loading see the full
            // list.
            originalSessionsList = list

            ExtUtils.logE("Group sessions: " + GsonUtils.toJsonString(list))
            launch(Dispatchers.Main) {
                mAdapter.setOriginalItems(list)
                mAdapter.submitList(list)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter

        // 设置选择监听器
        mAdapter.setOnItemCheckedListener(object : SelectGroupAdapter.OnItemCheckedListener {
            override fun onItemCheckedChanged(item: SessionEntity, isChecked: Boolean) {
                val targetId = item.targetId
                // An item without a targetId cannot be tracked, so the title count stays as it
                // was.
                if (targetId == null) {
                    ExtUtils.logE("Session targetId is null")
                    return
                }

                // Because selectedIds is a set, checking the same targetId twice still counts it
                // once.
                if (isChecked) {
                    selectedIds.add(targetId)
                } else {
                    selectedIds.remove(targetId)
                }
                listener?.onUpdateTitle(
                    1, selectedIds.size
                )
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here at attach time means later listener calls can assume the host type.
        if (context !is OnRequestCountUpdateListener) {
            throw RuntimeException("$context must implement OnRequestCountUpdateListener")
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the listener?. calls do nothing.
        listener = null
    }
    interface OnRequestCountUpdateListener {
        /**
         * 更新标题信息
         * @param index 更新的标题索引
         * @param count 需要在标题中显示的数量
         */
        fun onUpdateTitle(index: Int, count: Int)
    }
}
