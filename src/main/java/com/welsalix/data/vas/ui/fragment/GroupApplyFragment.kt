/*
 * Shows a paged list of group join requests and lets the user approve or revoke each one. Pages
 * are requested through the view model with pageNum and pageSize maps, and the groupAuditList
 * observer either replaces the adapter's list (page 1) or appends to it, switching to an empty
 * view when a page has no records. Pull-to-refresh goes back to page 1, while a scroll listener
 * asks for the next page near the end of the list. A button click stores the row position and the
 * action, and the groupJoinAudit observer then patches that row and posts a RefreshEvent.
 */
package com.welsalix.data.vas.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.FragmentGroupApplyBinding
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.Record
import com.welsalix.data.vas.room.entity.GroupJoinAuditBean
import com.welsalix.data.vas.ui.adapter.GroupApplyAdapter
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.GroupChatViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupApplyFragment() :
    BaseFragment<FragmentGroupApplyBinding, GroupChatViewModel>(FragmentGroupApplyBinding::inflate, GroupChatViewModel::class.java) {

    /**
     * The no-argument primary constructor is the one the system uses to recreate the fragment;
     * this one only fills the arguments bundle that mType reads.
     */
    constructor(mType: Int) : this() {
        arguments = Bundle().apply { putInt("mType", mType) }
    }

    // Read from the arguments, which a fragment rebuilt by the system keeps.
    private val mType: Int get() = requireArguments().getInt("mType")

    private val userDao by lazy { MineApplication.appDatabase.userDao() }
    /**
     * Parsed on first access from the JSON string stored under "userInfo"; Gson gives null for a
     * null string.
     */
    private val userInfo by lazy {
        val userInfoJson = MMKVUtils.getString("userInfo")
        val gson = Gson()
        gson.fromJson(userInfoJson, UserSelfModelBean::class.java)
    }
    /**
     * Created on first use, which reads mType through requireArguments, so that call throws if no
     * arguments were set.
     */
    private val mAdapter by lazy {
        GroupApplyAdapter(mType)
    }

    /**
     * One-based page counter. Load-more advances it and refresh resets it to 1; the list observer
     * reads it to choose between replacing and appending.
     */
    var PAGE_NUM = 1

    var PAGE_SIZE = 10

    /**
     * Row whose audit response is awaited; -1 until a button has been clicked.
     */
    private var mPosition = -1
    /**
     * True for approve, false for revoke; decides which statuses the audit observer writes.
     */
    private var isAgree = false
    /**
     * Set before a load-more request and cleared on any list or error response, so scrolling
     * cannot fire the same page twice.
     */
    private var isLoading = false


    interface OnRequestCountUpdateListener {
        fun onUpdateTitle(count: Int, type: Int)
    }

    private var listener: OnRequestCountUpdateListener? = null
    /**
     * The host context must implement the listener interface, otherwise attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRequestCountUpdateListener) {
            listener = context
        } else {
            throw RuntimeException("$context 必须实现 OnRequestCountUpdateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Total count reported by the server, compared with the adapter's item count to stop paging.
     */
    private var mTotal = 0
    override fun initData() {
        super.initData()
        val params = mapOf(
            "pageNum" to PAGE_NUM,
            "pageSize" to PAGE_SIZE,
        )
        viewModel.groupAuditList(params)
        setupSwipeRefresh()
        setupLoadMore()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : GroupApplyAdapter.OnItemClickListener {
            override fun onButtonClick(
                position: Int,
                item: Record?
            ) {
                isAgree = true
                mPosition = position
                // Approval sends auditStatus 1; a null item sends -1 for both ids.
                viewModel.groupJoinAudit(GroupJoinAuditBean(auditReason = "", auditStatus = 1, groupId = item?.groupId ?: -1, id = item?.id ?: -1))
            }

            /**
             * 撤销
             *
             * @param position
             * @param item
             */
            override fun onRevokeButtonClick(
                position: Int,
                item: Record?
            ) {
                isAgree = false
                mPosition = position
                // Revocation sends auditStatus 2 and posts a RefreshEvent at once, and the audit
                // observer posts another when the response arrives.
                viewModel.groupJoinAudit(GroupJoinAuditBean(auditReason = "", auditStatus = 2, groupId = item?.groupId ?: -1, id = item?.id ?: -1))
                EventBus.getDefault().post(RefreshEvent("/ui/activity/GroupApplyActivity"))
            }

        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.groupAuditList.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
            mTotal = it.total
            // A null records list leaves both views and the adapter unchanged.
            it.records?.let { entityUserModel ->
                if (entityUserModel.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    // 显示空视图
                    binding.llEmpty.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llEmpty.llEmpty.visibility = View.GONE
                    // For example, after a refresh PAGE_NUM is 1 and the ten rows replace the
                    // list; after one load-more it is 2 and the next ten are appended.
                    if (PAGE_NUM == 1) {
                        mAdapter.submitList(it.records)
                    } else {
                        mAdapter.addAll(entityUserModel)
                    }
                }
            }
        }

        // Errors only clear the loading flags, so a later pull or scroll can send a new request.
        viewModel.errorMessage.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
        }
        viewModel.groupJoinAudit.observe(this) {
            // LiveData redelivers its last value to a new observer, so responses are ignored until
            // a button has set a position.
            if (mPosition == -1) return@observe
            EventBus.getDefault().post(RefreshEvent("/ui/activity/GroupApplyActivity"))
            // These local statuses differ from the ones sent: approval (sent as 1) is shown as
            // auditStatus 2 and joinStatus 2, and revocation (sent as 2) as auditStatus 3 and
            // joinStatus 0.
            if (isAgree) {
                mAdapter.getItem(mPosition)?.auditStatus = 2
                mAdapter.getItem(mPosition)?.joinStatus = 2
            } else {
                mAdapter.getItem(mPosition)?.auditStatus = 3
                mAdapter.getItem(mPosition)?.joinStatus = 0
            }
            mAdapter.notifyItemChanged(mPosition)
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_light,
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            PAGE_NUM = 1
            val params = mapOf(
                "pageNum" to PAGE_NUM,
                "pageSize" to PAGE_SIZE,
            )
            viewModel.groupAuditList(params)
        }
    }

    private fun setupLoadMore() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // With 10 items loaded, a last visible position of 7 gives 10 <= 10, so if mTotal
                // is 25, page 2 is requested; a refresh in progress also blocks paging.
                if (!isLoading && !binding.swipeRefreshLayout.isRefreshing && totalItemCount <= (lastVisibleItemPosition + 3)) {
                    if (mTotal > mAdapter.itemCount) {
                        PAGE_NUM += 1
                        isLoading = true
                        loadMoreData()
                    }
                }
            }
        })
    }

    private fun loadMoreData() {
        val params = mapOf(
            "pageNum" to PAGE_NUM,
            "pageSize" to PAGE_SIZE,
        )
        viewModel.groupAuditList(params)
    }
    /**
     * Runs on the main thread for each RefreshEvent posted to the default bus; apart from the page
     * check, it only logs.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onEventBusEvent(event: RefreshEvent) {
        ExtUtils.logE("收到消息RefreshEvent-----------")
        if (event.page == "/ui/activity/FriendRequestActivity") {

        }
    }
}
