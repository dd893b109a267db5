/*
 * Shows the current user's friends as a checkable list and reports selection counts to the host.
 * initData collects a Room flow on IO, puts remark names in place of nicknames, keeps the result
 * as the unfiltered list and hands it to the adapter on Main. filterData narrows that kept list by
 * search text. Check changes update a set of ids whose size goes to the listener, while
 * getSelectedFriends asks the adapter instead.
 */
package com.welsalix.data.vas.ui.fragment

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.FragmentSelectFriendBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.adapter.SelectFriendAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.FriendViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectFriendFragment :
    BaseFragment<FragmentSelectFriendBinding, FriendViewModel>(
        FragmentSelectFriendBinding::inflate,
        FriendViewModel::class.java
    ) {




    // 选中数量回调接口
    interface OnRequestCountUpdateListener{
        /**
         * In the calls shown, count is always 0 and selected carries the number of checked ids.
         */
        fun onUpdateTitle(count:Int,selected:Int)
    }
    private var listener:OnRequestCountUpdateListener?=null

    private val userDao by lazy { MineApplication.appDatabase.userDao() }

    private val userInfo: UserSelfModelBean? by lazy {
        val json = MMKVUtils.getString("userInfo")
        Gson().fromJson(json, UserSelfModelBean::class.java)
    }

    internal val mAdapter by lazy { SelectFriendAdapter() }
    var originalUserList: List<UserEntity> = emptyList()

    /**
     * A set, so checking the same id twice still counts once.
     */
    private val selectedIds = LinkedHashSet<String>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; any other context makes attachment throw.
        if(context is OnRequestCountUpdateListener){
            listener=context
        }else{
            throw RuntimeException("$context must implement OnRequestCountUpdateListener")
        }
    }

    /**
     * Clears the adapter's checks and the local ids together so both stay in step, then reports
     * zero.
     */
    fun clearSelectedFriends(){
        mAdapter.clearSelected()
        selectedIds.clear()
        listener?.onUpdateTitle(0,0)
    }

    override fun onDetach() {
        super.onDetach()
        listener=null
    }

    override fun initData() {
        super.initData()
        // If userInfo is null, the query receives the string "null".
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // 使用 observe 获取好友列表
            userDao.observeActiveAndManualApproveUsers(userInfo?.id.toString()).collectLatest { users ->
                val processedFriends = users.map {
                    // apply changes each entity in place, so a non-empty remark overwrites
                    // nickName on the stored object.
                    it.apply { nickName = if (!remarkNickName.isNullOrEmpty()) remarkNickName else nickName }
                }
                // Set on the IO thread; filterData reads it on the main thread.
                originalUserList = processedFriends
                withContext(Dispatchers.Main) {
                    mAdapter.setOriginalItems(processedFriends)
                    mAdapter.submitList(processedFriends)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter

        // 勾选状态变化时更新选中集合
        mAdapter.setOnItemCheckedListener(object : SelectFriendAdapter.OnItemCheckedListener{
            override fun onItemCheckedChanged(item: UserEntity, checked: Boolean) {
                // The set holds ids as strings, e.g. 42 becomes "42".
                val id =item.id. toString()
                if(checked) selectedIds.add(id)
                else selectedIds.remove(id)
                listener?.onUpdateTitle(0,selectedIds.size)
            }
        })
    }

    // 按昵称或备注名筛选
    fun filterData(searchText: String) {
        // Empty text restores the full list; matching ignores case, so "ann" matches "Anna".
        val filtered = if (searchText.isEmpty()) originalUserList
        else originalUserList.filter {
            (it.nickName?.contains(searchText, true)?:false) || (it.remarkNickName?.contains(searchText, true)?:false)
        }
        // Filtering leaves selectedIds untouched, so the count includes friends hidden by the
        // search.
        mAdapter.submitList(filtered)
    }

    /**
     * Reads the adapter's own selection, not selectedIds.
     */
    fun getSelectedFriends(): List<UserEntity> = mAdapter.getSelectedItems()
}
