/*
 * Serves two tabs of friend requests, chosen by mType: 0 shows requests the user received, 1 shows
 * requests the user sent. Both tabs fetch the same full list through FriendViewModel and filter it
 * locally against the id of the user stored in MMKV. After each result, the host activity gets the
 * count through OnRequestCountUpdateListener; onAttach rejects any host that lacks it. A recall
 * result, or a RefreshEvent for the request screen's route, triggers a refetch, which runs the
 * same filter again.
 */
package com.welsalix.data.vas.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.FragmentReceivedBinding
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.FriendRequestListBean
import com.welsalix.data.vas.ui.adapter.FriendRequestAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.FriendViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReceivedFragment() :
    BaseFragment<FragmentReceivedBinding, FriendViewModel>(
        FragmentReceivedBinding::inflate,
        FriendViewModel::class.java
    ) {

    /**
     * Stores the tab type in arguments so it survives when the system rebuilds the fragment
     * through the no-argument constructor.
     */
    constructor(mType: Int) : this() {
        arguments = Bundle().apply { putInt("mType", mType) }
    }

    // Read from the arguments, which a fragment rebuilt by the system keeps.
    private val mType: Int get() = requireArguments().getInt("mType")

    private val userDao by lazy { MineApplication.appDatabase.userDao() }
    /**
     * Parsed on first access and then kept for the fragment's lifetime, so the filter always
     * compares against this snapshot.
     */
    private val userInfo by lazy {
        Gson().fromJson<UserSelfModelBean>(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }
    /**
     * Lazy because mType reads requireArguments, which is valid only once the arguments are set.
     */
    private val mAdapter by lazy {
        FriendRequestAdapter(
            mType
        )
    }

    /**
     * Set in onAttach and cleared in onDetach, so results that arrive while detached report to no
     * one.
     */
    private var listener: OnRequestCountUpdateListener? = null

    override fun initData() {
        super.initData()
        viewModel.friendRequestList(
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // The button callback opens the profile with fromType 0 and sendId in both tabs, while a
        // revoke sends the request id as a string.
        mAdapter.setOnItemClickListener(object : FriendRequestAdapter.OnItemClickListener {
            override fun onButtonClick(position: Int, item: FriendRequestListBean?) {
                val bundle = Bundle()
                bundle.putInt("fromType", 0)
                bundle.putLong("item_id", item?.sendId ?: -1)
                bundle.putSerializable("fromData", item)
                navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
            }

            override fun onRevokeButtonClick(position: Int, item: FriendRequestListBean?) {
                viewModel.friendRequestRecall("${item?.id}")
            }

        })
        // A row tap passes the other party's id: sendId on tab 0 and recvId on tab 1, or -1 when
        // the item is null. Other mType values do nothing.
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = mAdapter.getItem(i)
            if (mType == 0) {
                val bundle = Bundle()
                bundle.putInt("fromType", 0)
                bundle.putLong("item_id", item?.sendId ?: -1)
                bundle.putSerializable("fromData", item)
                navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
            } else if (mType == 1) {
                val bundle = Bundle()
                bundle.putInt("fromType", 1)
                bundle.putLong("item_id", item?.recvId ?: -1)
                bundle.putSerializable("fromData", item)
                navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // For example, with a user id of 5, tab 0 keeps requests whose recvId is 5 and tab 1 keeps
        // those whose sendId is 5. Any other mType shows the full list.
        viewModel.friendRequestList.observe(this@ReceivedFragment) { response ->
            // 处理成功响应

            val filterList =
                if (userInfo?.id == null) {
                    emptyList() // 还没登录，不展示任何请求
                } else if (mType == 0) {
                    response.filter {  it.recvId == userInfo?.id }
                } else if (mType == 1) {
                    response.filter { it.sendId == userInfo?.id }
                } else {
                    response
                }
            // The empty view's message depends on the tab: tab 0 uses the received text, and every
            // other value uses the sent text.
            if (filterList.isEmpty()){
                binding.recyclerView.visibility = View.GONE
                binding.llEmpty.llEmpty.visibility = View.VISIBLE
                if (mType==0){
                    binding.llEmpty.tvText.setText("您未收到申请")
                }else{
                    binding.llEmpty.tvText.setText("您未发起申请")
                }
            }else{
                binding.recyclerView.visibility = View.VISIBLE
                binding.llEmpty.llEmpty.visibility = View.GONE
            }
            mAdapter.submitList(filterList)


            // Only the received count is saved to MMKV.
            if (mType == 0) {
                MMKVUtils.putInt("friendRequestListSize", filterList.size ?: 0)
            }
            // Lets the host update the title of this tab with the filtered count.
            listener?.onUpdateTitle(mType, filterList.size ?: 0)
        }

        // Any recall result triggers a full refetch, whatever its content.
        viewModel.friendRequestRecall.observe(this){

            viewModel.friendRequestList()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host does not implement the interface, so a missing host fails at attach
        // time instead of silently dropping counts.
        listener = if (context is OnRequestCountUpdateListener) {
            context
        } else {
            throw RuntimeException("$context 必须实现 OnRequestCountUpdateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnRequestCountUpdateListener {
        fun onUpdateTitle(tabIndex: Int, count: Int)
    }


    /**
     * Runs on the main thread. Only a RefreshEvent whose page is the request screen's route
     * refetches; every other RefreshEvent is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEventBusEvent(event: RefreshEvent) {
        ExtUtils.logE("收到消息RefreshEvent-----------")
        when (event.page) {
            "/ui/activity/FriendRequestActivity" -> {
                viewModel.friendRequestList()
            }
        }
    }
}
