/*
 * Shows a paged list of complaints for the status stored in the arguments, with pull-to-refresh
 * and loading on scroll. loadData asks ReportViewModel for the page starting at maxPageId, and the
 * observer on complaintPage handles each reply: it stops the spinner, shows the empty view for a
 * blank first page, replaces or appends the adapter list, and moves the paging cursor. pageNum,
 * maxPageId, hasMoreData and isLoading are shared by the refresh listener, the scroll listener and
 * that observer, and isLoading keeps one request outstanding at a time.
 */
package com.welsalix.data.vas.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.databinding.FragmentReportListProgressBinding
import com.welsalix.data.vas.ui.adapter.FragmentReportAdapter
import com.welsalix.data.vas.viewModel.ReportViewModel

class ReportListProgressFragment() : BaseFragment<FragmentReportListProgressBinding, ReportViewModel>(
    FragmentReportListProgressBinding::inflate, ReportViewModel::class.java
) {

    /**
     * The no-argument constructor is what the system calls when it rebuilds the fragment, so this
     * one stores the status only in the arguments bundle.
     */
    constructor(mStatus: Int) : this() {
        arguments = Bundle().apply { putInt("mStatus", mStatus) }
    }

    // Read from the arguments, which a fragment rebuilt by the system keeps.
    private val mStatus: Int get() = requireArguments().getInt("mStatus")

    private var pageNum = 0
    private val pageSize = 10
    /**
     * Start offset sent with each request, kept at pageNum * pageSize + 1.
     */
    private var maxPageId = 0
    private var hasMoreData = true
    private var isLoading = false

    private val mAdapter by lazy { FragmentReportAdapter() }

    private fun initSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Resetting the cursor and emptying the list makes the observer treat the reply as
            // page 0; if a request is still in flight, loadData returns and that reply ends the
            // spinner.
            pageNum = 0
            maxPageId = 0
            hasMoreData = true
            mAdapter.submitList(emptyList())
            loadData()
        }
    }

    private fun loadData() {
        // isLoading is cleared only in the observer.
        if (isLoading) return

        isLoading = true
        viewModel.complaintPage(maxPageId, mStatus)
    }

    private fun setupLoadMoreListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Loads once the visible items reach the second-to-last item, e.g. 6 visible
                    // from position 3 in 10 items gives 9 >= 9.
                    if (!isLoading && hasMoreData && visibleItemCount + firstVisibleItemPosition >= totalItemCount - 1) {
                        loadData()
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()

        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mAdapter.getItem(position)
            val bundle = Bundle()
            // -1 is passed when no item exists at the position.
            bundle.putLong("item_id", item?.id ?: -1L)
            navigate("/ui/activity/ReportDetailsActivity", bundle)
        }

        // 初始化下拉刷新
        initSwipeRefresh()
        // 初始化上拉加载更多
        setupLoadMoreListener()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.complaintPage.observe(this) { data ->

            binding.swipeRefreshLayout.isRefreshing = false
            // Cleared before anything else, so a reply of any size lets the next load start.
            isLoading = false

            // A null reply is handled as an empty page.
            val newData = data ?: emptyList()

            // 处理空数据
            if (pageNum == 0 && newData.isEmpty()) {
                binding.llEmpty.llEmpty.visibility = View.VISIBLE
                binding.llEmpty.tvText.text = getString(R.string.text_no_data)
            } else {
                binding.llEmpty.llEmpty.visibility = View.GONE
            }

            if (pageNum == 0) {
                mAdapter.submitList(newData)
            } else {
                mAdapter.addAll(newData)
            }

            // A page shorter than 10 marks the end; after a full page pageNum goes from 0 to 1 and
            // maxPageId becomes 11, while a 7-item page leaves the cursor unchanged.
            hasMoreData = newData.size >= pageSize
            if (hasMoreData) {
                pageNum++
                maxPageId = pageNum * pageSize + 1
            }
        }
    }

}
