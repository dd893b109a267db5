/*
 * Shows a vertical list of reports in a RecyclerView, reusing the in-progress list's layout
 * binding; its own code requests no data, since initData only defers to the base class.
 */
package com.welsalix.data.vas.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalix.data.vas.base.BaseFragment
import com.welsalix.data.vas.databinding.FragmentReportListProgressBinding
import com.welsalix.data.vas.ui.adapter.FragmentReportAdapter
import com.welsalix.data.vas.viewModel.ReportViewModel

class ReportListCompleteFragment : BaseFragment<FragmentReportListProgressBinding, ReportViewModel>(
    FragmentReportListProgressBinding::inflate, ReportViewModel::class.java
) {

    /**
     * Created lazily on first use, which happens when initView attaches it, so binding exists by
     * then.
     */
    private val mAdapter by lazy { FragmentReportAdapter() }

    override fun initData() {
        super.initData()

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
    }

}
