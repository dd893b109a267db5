/*
 * Binds one complaint record per row: target name, reason, time and content through formatted
 * string resources, then an icon and feedback tip chosen by the complaint's status. Rows are
 * recycled, so every status branch, including the fallback, writes both the icon and the tip.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemFragmentReportBinding
import com.welsalix.data.vas.model.im.ComplaintPageBean

class FragmentReportAdapter :
    BaseQuickAdapter<ComplaintPageBean, FragmentReportAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, bean: ComplaintPageBean?) {
        val binding = holder.binding
        binding.reasonContent.text = bean?.targetName.toString()
        // The reason text comes from the bean's numType, which is given the context. The result is
        // inserted into the complaint_reason format string.
        binding.reasonTv.text = context.getString(R.string.complaint_reason, bean?.numType(context))
        // The time and content values are inserted into their format strings as the bean holds
        // them, without further formatting here.
        binding.timeTv.text = context.getString(R.string.complaint_time, bean?.createTime)
        binding.contentTv.text = context.getString(R.string.complaint_content, bean?.content)
        // Status 1 shows the in-progress icon and tip. Status 2 shows the ok icon only when
        // resolvedType is 1, otherwise the error icon, plus the summary. Other statuses clear the
        // icon and tip.
        if (bean?.status == 1) {
            binding.ivImage.setImageResource(R.mipmap.icon_report_progress)
            binding.feedbackTipTv.text = context.getString(R.string.feedback_tip)
        } else if (bean?.status == 2) {
            if (bean.resolvedType == 1) {
                binding.ivImage.setImageResource(R.mipmap.icon_report_ok)
            }else{
                binding.ivImage.setImageResource(R.mipmap.icon_report_error)
            }
            // For a resolved complaint the tip shows the bean's resolvedSummary instead of the
            // fixed feedback_tip string.
            binding.feedbackTipTv.text = bean.resolvedSummary
        } else {
            // Clearing the icon and tip stops a reused row from keeping the previous complaint's
            // status display.
            binding.ivImage.setImageDrawable(null)
            binding.feedbackTipTv.text = ""
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemFragmentReportBinding =
            ItemFragmentReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
