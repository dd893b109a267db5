/*
 * Shows one complaint report. When data is loaded, it asks the ReportViewModel for the report
 * matching the routed item id. When the view model's complaintInfo data emits, it fills the text
 * views and hands the image list to a three-column grid adapter. The id comes in through the
 * item_id route extra, which the injector writes into itemId.
 */
package com.welsalix.data.vas.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.databinding.ActivityReportDetailsBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.ui.adapter.ImageAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.viewModel.ReportViewModel
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/ReportDetailsActivity")
class ReportDetailsActivity :
    BaseActivity<ActivityReportDetailsBinding, ReportViewModel>(ActivityReportDetailsBinding::inflate,ReportViewModel::class.java)  {

    /**
     * Starts at -1 and stays -1 when the launching intent has no item_id extra, because the
     * injector uses the current value as its fallback.
     */
    @JvmField
    @Autowired(name = "item_id")
    var itemId: Long? = -1;

    private val userInfo: UserSelfModelBean  by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }
    private val adapter: ImageAdapter by lazy {  ImageAdapter() }

    override fun enableRootViewPaddingAdjust(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // A null itemId is also sent as -1, so the view model always gets a non-null id.
        viewModel.complaintInfo(itemId?:-1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // Lays the report images out three per row.
        binding.recyclerView.layoutManager =  GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // With nested scrolling off, the list does not take nested scroll events itself.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)



    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.complaintInfo.observe(this){
            // Status 1 shows the in-progress text with the creation time. Status 2 shows the
            // resolution type with the resolution time. Any other status leaves both views
            // unchanged.
            when(it.status){
                1 -> {
                    binding.tvResolvedStatus.text = getString(R.string.text_complaint_progress)
                    binding.tvResolvedTime.text = it.createTime
                }
                2 ->{
                    binding.tvResolvedStatus.text = it.numResolvedType(this)
                    binding.tvResolvedTime.text = it.resolvedTime
                }
            }
            binding.contentTv.text = it.content
            binding.objectTv.text = it.targetName
            binding.reasonTv.text = it.numType(this)
            binding.timeTv.text = it.createTime
            binding.tvCreateTime.text = it.createTime
            // submitList replaces the grid's contents with this report's images.
            adapter.submitList(it.images)

        }
    }



}
