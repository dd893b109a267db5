/*
 * Lets the user search for other users and lists the results, marking each one as a friend, a
 * deleted friend, or someone the user has already sent a request to. A submitted search goes to
 * the chat view model. Its result is checked against the current user's stored contacts from the
 * Room DAO on an IO coroutine, then submitted to the adapter on the main thread without the
 * current user. A DAO flow reapplies the friend flags whenever the stored contacts change, and
 * every new friend-request list reruns the last search. The request list is reloaded on each
 * resume.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityAddFriendListBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.FriendRequestListBean
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.ui.adapter.AddFriendAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.SoftKeyboardManager
import com.welsalix.data.vas.viewModel.ChatViewModel
import com.welsalix.data.vas.viewModel.FriendViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@Route(path = "/ui/activity/AddFriendListActivity")
class AddFriendListActivity : BaseActivity<ActivityAddFriendListBinding, ChatViewModel>(ActivityAddFriendListBinding::inflate, ChatViewModel::class.java) {

    /**
     * Assigned in initView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var friendViewModel: FriendViewModel

    /**
     * Last raw search result, which still includes the current user, kept so the DAO flow can
     * recompute flags on it; null until the first result arrives.
     */
    var searchFriendList: List<UserSelfModelBean>? = null
    private val softKeyboardManager by lazy { SoftKeyboardManager(this) }
    internal val adapter by lazy { AddFriendAdapter() }
    internal val userDao: UserDao by lazy {
        MineApplication.appDatabase.userDao()
    }
    /**
     * Parsed once, on first access, from the stored JSON, so later changes to the stored value are
     * not seen here.
     */
    internal val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }
    /**
     * Requests whose sender is the current user, replaced wholesale on each request-list update;
     * used to set isSelfAlreadySend.
     */
    var sendRequests = mutableListOf<FriendRequestListBean>()

    /**
     * Set on every submit action even when empty; an empty value means no search is run and no
     * rerun happens.
     */
    private var searchText = ""

    override fun initData() {
        super.initData()

        // Search, send, go and done IME actions, or a hardware Enter key-down, all count as
        // submit; the event is consumed even when the text is empty.
        binding.searchView.etSearch.setOnEditorActionListener { v, actionId, event ->
            val isR = (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (actionId == EditorInfo.IME_ACTION_GO)
                    || (actionId == EditorInfo.IME_ACTION_DONE))
            // event is null for IME actions, so isE falls back to false.
            val isE = event?.run {
                keyCode == KeyEvent.KEYCODE_ENTER && action == KeyEvent.ACTION_DOWN
            } ?: false

            if (isR || isE) {
                searchText = binding.searchView.etSearch.text.toString()
                if (searchText.isNotEmpty()) {
                    viewModel.userSearch(searchText)
                    softKeyboardManager.hideSoftKeyboard(binding.searchView.etSearch)
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        friendViewModel = ViewModelProvider(this).get(FriendViewModel::class.java)

        binding.run {
            titleBar.setOnLeftClickListener { finish() }
            tvCancel.setOnClickListener { finish() }
            lvFriends.layoutManager = LinearLayoutManager(this@AddFriendListActivity)
            adapter.setOnItemClickListener(object : AddFriendAdapter.OnItemClickListener {
                override fun onAvatarClick(position: Int, data: UserSelfModelBean?) {
                    // The item is read again by position rather than from data; if it is missing,
                    // id -1 and an empty nickname are passed.
                    val item = adapter.getItem(position) as? UserSelfModelBean
                    navigate("/ui/activity/PrivateFriendInfoActivity", Bundle().apply {
                        putLong("item_id", item?.id ?: -1)
                        putString("nickName", item?.nickName ?: "")
                    })
                }

                override fun onButtonClick(position: Int, data: UserSelfModelBean?) {
                    val item = adapter.getItem(position) as? UserSelfModelBean
                    // Only a current, non-deleted friend is ignored; a deleted friend can be added
                    // again.
                    if (item != null && item.isFriend && !item.deleted)
                        return
                    navigate("/ui/activity/AddFriendActivity", Bundle().apply {
                        putLong("item_id", item?.id ?: -1)
                        putString("nickName", item?.nickName ?: "")
                        putBoolean("isManualApprove", item?.isManualApprove == true)
                    })
                }
            })
            lvFriends.adapter = adapter
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.userSearch.observe(this) {
            lifecycleAwareScope.launch(Dispatchers.IO) {
                searchFriendList = it
                val userList = userDao.getAllUsers(userInfo?.id.toString())
                withContext(Dispatchers.Main) {
                    // Flags are set in place on the same objects held in searchFriendList. For
                    // example, if the stored contacts are id 5 (deleted) and id 7, a result with
                    // id 5 gets isFriend true and deleted true, while id 9 gets both false.
                    it.forEach { user ->
                        user.run {
                            isFriend = userList.any { it.id == user.id }
                            deleted = userList.find { it.id == user.id }?.deleted ?: false
                            isSelfAlreadySend = sendRequests.any { it.recvId == user.id }
                        }
                    }
                    adapter.submitList(it.filter { it.id != userInfo?.id })
                }
            }
        }

        // collectLatest cancels an unfinished pass when newer contacts arrive; isSelfAlreadySend
        // is not recomputed here.
        lifecycleAwareScope.launch(Dispatchers.IO) {
            userDao.observeGetAllUsers(userInfo?.id.toString()).collectLatest { new ->
                friendViewModel.friendRequestList()
                withContext(Dispatchers.Main) {
                    searchFriendList?.forEach { user ->
                        user.run {
                            isFriend = new.any { it.id == user.id }
                            deleted = new.find { it.id == user.id }?.deleted ?: false
                        }
                    }
                    // Before any search, searchFriendList is null, so null is submitted.
                    adapter.submitList(searchFriendList?.filter { it.id != userInfo?.id })
                }
            }
        }

        friendViewModel.friendRequestList.observe(this) {
            sendRequests = it.filter { it.sendId == userInfo?.id }.toMutableList()

            // Reruns the search so isSelfAlreadySend reflects the new requests.
            if (searchText.isNotEmpty()) {
                viewModel.userSearch(searchText)
                softKeyboardManager.hideSoftKeyboard(binding.searchView.etSearch)
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // The reload reaches the observer above, so returning to this screen also refreshes the
        // search results.
        friendViewModel.friendRequestList()
    }
}
