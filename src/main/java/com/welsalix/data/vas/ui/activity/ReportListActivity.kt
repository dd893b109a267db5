/*
 * Hosts two report lists in a tabbed pager: a ReportListProgressFragment built with 1 under the
 * in-progress title, and one built with 2 under the processed title. The pager adapter is attached
 * to the view pager and tab strip first, then filled, and the tab strip is refreshed afterwards.
 */
package com.welsalix.data.vas.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.databinding.ActivityReportListBinding
import com.welsalix.data.vas.ui.adapter.SelectPagerAdapter
import com.welsalix.data.vas.ui.fragment.ReportListProgressFragment
import com.welsalix.data.vas.viewModel.ReportViewModel

@Route(path = "/ui/activity/ReportListActivity")
class ReportListActivity : BaseActivity<ActivityReportListBinding, ReportViewModel>(
    ActivityReportListBinding::inflate,
    ReportViewModel::class.java
) {
    private var reportListProgressFragment: ReportListProgressFragment? = null;
    private var reportListCompleteFragment: ReportListProgressFragment? = null;
    /**
     * Assigned in initView, so reading it before then throws.
     */
    lateinit var adapter: SelectPagerAdapter;

    override fun enableRootViewPaddingAdjust(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        reportListProgressFragment = ReportListProgressFragment(1);
        reportListCompleteFragment =ReportListProgressFragment(2);
        adapter =  SelectPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter;
        binding.tabLayout.setViewPager(binding.viewPager);
        // Tabs follow the order of the addFragment calls, so the first tab holds the list built
        // with 1.
        adapter.addFragment(reportListProgressFragment!!,"处理中")
        adapter.addFragment(reportListCompleteFragment!!,"已处理")
        // The tab strip was bound while the adapter was still empty, so it has to be refreshed
        // here to create tabs for the two fragments.
        binding.tabLayout.notifyDataSetChanged();




    }


}
