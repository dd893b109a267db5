/*
 * Shows the signed-in user's friend list from the Room database, with a search box, a
 * friend-request badge and navigation to related screens. initData opens a Flow keyed by the user
 * id parsed from the JSON stored under "userInfo", and each emission is cached in userList and
 * pushed to the adapter. Search filters that cached list, not the database. The badge count comes
 * from MMKV and is reread when a RefreshEvent for the friend-request page arrives.
 */
package com.welsalix.data.vas.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.FragmentFriendBinding
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.adapter.FriendListAdapter
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendFragment : BaseFragment<FragmentFriendBinding, NoOpViewModel>(
    FragmentFriendBinding::inflate,
    NoOpViewModel::class.java
) {
    private val mAdapter by lazy { FriendListAdapter(requireContext()) }
    private val userInfo by lazy { Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java) }
    private val userDao by lazy { MineApplication.appDatabase.userDao() }
    /**
     * Holds the latest database emission with remark names applied, so search filters the same
     * names the list shows.
     */
    var userList:List<UserEntity> = emptyList()
    private fun initBadge() {
        val size = MMKVUtils.getInt("friendRequestListSize")
        if (size > 0) {
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.GONE
        }

        // Example: a stored size of 150 shows "99+", and 7 shows "7".
        binding.badge.text = if (size > 99) "99+" else size.toString()

    }


    override fun initData() {
        super.initData()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setOverlayStyle_Center()
        binding.recyclerView.showAllLetter(false)
        binding.recyclerView.adapter = mAdapter
        lifecycleAwareScope.launch(Dispatchers.Main) {
            // collectLatest handles every database change, so edits to friends refresh the list
            // without another call.
            userDao.observeActiveAndManualApproveUsers(userInfo?.id.toString()).collectLatest {
                // Show the remark name in place of the nickname when one is set
                userList = it.map {
                    // map returns the same entity objects after changing nickName, so setDatas(it)
                    // below gets the remark names too.
                    if (!it.remarkNickName.isNullOrEmpty()) {
                        it.nickName=it.remarkNickName
                    }else{
                        it.nickName=it.nickName
                    }
                    it
                }
               mAdapter.setDatas(it)
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        binding.titleBar.setOnRightClickListener {
            navigate("/ui/activity/AddFriendListActivity")
        }
        initBadge()
        //item 点击
        mAdapter.setOnItemContentClickListener { itemView, datas, position, friendInfoData ->
            val bundle = Bundle()
            // The entity id goes to the detail screen under the key "item_id".
            bundle.putLong("item_id", friendInfoData.id)
            navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
        }
        binding.searchView.setOnSearch { query ->
            val filtered = userList.filter { it.nickName?.contains(query, ignoreCase = true)==true }
            mAdapter.setDatas(filtered)
        }

        binding.llFriendRequest.singleClick {
            navigate("/ui/activity/FriendRequestActivity")
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEventBusEvent(event: RefreshEvent) {
        // Only the friend-request page's event rereads the badge; any other page is ignored.
        when (event.page) {
            "/ui/activity/FriendRequestActivity" -> {
                initBadge()
            }

        }
    }


}
