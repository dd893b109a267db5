/*
 * Lists join-group applications with pull-to-refresh and scroll-triggered paging. Every request
 * goes through viewModel.groupApplyList with the current PAGE_NUM. Refreshing and the EventBus
 * handler reset it to 1, while scrolling near the end increments it. The groupApplyList observer
 * clears both loading flags, stores the total, and either replaces the list on page 1 or appends
 * to it on later pages. When groupJoinAudit reports, the item at mPosition gets new status values,
 * and the group apply screen is told to refresh.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityMineGroupApplyBinding
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.ui.adapter.MineGroupApplyAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ui/activity/MineGroupApplyActivity")
class MineGroupApplyActivity :
    BaseActivity<ActivityMineGroupApplyBinding, GroupChatViewModel>(ActivityMineGroupApplyBinding::inflate,
        GroupChatViewModel::class.java) {

    private val userDao: UserDao by lazy {
        MineApplication.appDatabase.userDao()
    }
    private val userInfo: UserSelfModelBean by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    private val mAdapter: MineGroupApplyAdapter by lazy {
        MineGroupApplyAdapter()
    }

    /**
     * This flag selects which pair of status values the groupJoinAudit observer writes.
     */
    private var isAgree = false
    /**
     * This is the total reported by the server. Paging stops once the adapter holds at least this
     * many items.
     */
    private var mTotal = 0
    /**
     * Set when a next page is requested and cleared by the list observer or the error observer, so
     * only one page load is in flight at a time.
     */
    private var isLoadingMore = false
    var PAGE_NUM = 1
    var PAGE_SIZE = 10000
    /**
     * Index of the item whose audit result is awaited. While it is -1, the audit observer does
     * nothing.
     */
    private var mPosition: Int = -1

    override fun initData() {
        super.initData()
        //获得入群申请列表
        viewModel.groupApplyList(mapOf("pageNum" to PAGE_NUM, "pageSize" to PAGE_SIZE))
        setupSwipeRefresh()
        setupLoadMore()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }

        binding.titleBar.setOnLeftClickListener {
            finish()
        }

    }

    /**
     * 加载更多
     */
    private fun loadMoreData() {
        viewModel.groupApplyList(mapOf("pageNum" to PAGE_NUM, "pageSize" to PAGE_SIZE))
    }

    /**
     * 设置加载更多
     */
    private fun setupLoadMore() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // No page is requested while pull-to-refresh runs, so page 1 and a later page are
                // never fetched together.
                if(!binding.swipeRefreshLayout.isRefreshing){
                    // Fires when the last visible row is within three rows of the end. For
                    // example, with 20 items and row 17 visible, 20 <= 17 + 3.
                    if(totalItemCount <= lastVisibleItem + 3){
                        if(mTotal > mAdapter.itemCount && !isLoadingMore){
                            isLoadingMore = true
                            PAGE_NUM++
                            loadMoreData()
                        }
                    }
                }
            }
        })
    }

    /**
     * 设置刷新
     */
    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_light,
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light
        )
        // Refresh starts again from page 1.
        binding.swipeRefreshLayout.setOnRefreshListener {
            PAGE_NUM = 1
            viewModel.groupApplyList(mapOf("pageNum" to PAGE_NUM, "pageSize" to PAGE_SIZE))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.groupApplyList.observe(this) {
            // Both flags are cleared on every reply, including one whose records are null.
            binding.swipeRefreshLayout.isRefreshing = false
            isLoadingMore = false
            mTotal = it.total
            //获得入群申请记录
            it.records?.let {
                // An empty reply hides the list even on a later page. Null records leave the view
                // unchanged.
                if (it.isEmpty()) {
                    binding.recyclerView.isVisible = false
                    binding.llEmpty.llEmpty.isVisible = true
                } else {
                    binding.recyclerView.isVisible = true
                    binding.llEmpty.llEmpty.isVisible = false
                    // Later pages are appended to the current items, so 10 shown plus 10 new gives
                    // 20. Page 1 replaces the items instead.
                    mAdapter.submitList(if (PAGE_NUM > 1) mAdapter.items + it else it)
                }
            }
        }

        viewModel.groupJoinAudit.observe(this) {
            if (mPosition == -1) {
                return@observe
            }
            // The group apply screen is asked to reload so it reflects the audit.
            EventBus.getDefault().post(RefreshEvent("/ui/activity/GroupApplyActivity"))
            // The agreed branch sets both statuses to 2. The refused branch sets auditStatus to 3
            // and joinStatus to 0.
            if (isAgree) {
                //已同意
                mAdapter.getItem(mPosition)?.auditStatus = 2
                mAdapter.getItem(mPosition)?.joinStatus = 2
            } else {
                //拒绝
                mAdapter.getItem(mPosition)?.auditStatus = 3
                mAdapter.getItem(mPosition)?.joinStatus = 0
            }
            mAdapter.notifyItemChanged(mPosition)
        }

        // A failed request also clears the flags, so refreshing or paging can be tried again.
        viewModel.errorMessage.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            isLoadingMore = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEventBusEvent(event: RefreshEvent) {
        // Only events addressed to this screen reload it, and the reload starts from page 1.
        if (event.page == "/ui/activity/MineGroupApplyActivity") {
            PAGE_NUM = 1
            viewModel.groupApplyList(mapOf("pageNum" to PAGE_NUM, "pageSize" to PAGE_SIZE))
        }
    }
}
