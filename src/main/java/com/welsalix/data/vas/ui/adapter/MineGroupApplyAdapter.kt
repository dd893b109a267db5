/*
 * Lists group-join invitation records, each showing the group name, reason text, inviter and
 * invitee, plus a status label taken from joinStatus. The agree and refuse buttons are hidden for
 * every status, so the processed label is the only control whose state changes per row. A click
 * listener can be registered and is held in a field.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.databinding.ItemGroupApplyBinding
import com.welsalix.data.vas.model.ui.Record

class MineGroupApplyAdapter : BaseQuickAdapter<Record, MineGroupApplyAdapter.VH>() {

    // 元素点击结果监听接口
    interface OnItemClickListener {
        fun onButtonClick(position: Int, item: Record?)
        fun onRevokeButtonClick(position: Int, item: Record?)
    }

    private var listener: OnItemClickListener? = null

    class VH(
        parent: ViewGroup,
        val binding: ItemGroupApplyBinding = ItemGroupApplyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: Record?) {
        val binding = holder.binding
        binding.tvUsername.text = "群名称:" + item?.groupName
        binding.tvApplyReason.text = "${item?.remark}"
        binding.tvInviter.text = "邀请人:" + item?.applyNickName
        binding.tvInvitee.text = "被邀请人:" + item?.inviteeNickName

        /**
         * Each branch sets all three buttons' visibility because recycled rows keep whatever the
         * previous record set; statuses 0, 1 and 2 show the label with their matching text.
         */
        if (item?.joinStatus == 0) { // 未入群
            binding.btnAgree.visibility = View.GONE
            binding.btnRefuse.visibility = View.GONE
            binding.btnProcessed.visibility = View.VISIBLE
            binding.btnProcessed.text = "未入群"
        } else if(item?.joinStatus == 1){ // 待审核
            binding.btnAgree.visibility = View.GONE
            binding.btnRefuse.visibility = View.GONE
            binding.btnProcessed.visibility = View.VISIBLE
            binding.btnProcessed.text = "待审核"
        } else if(item?.joinStatus == 2){ // 已入群
            binding.btnAgree.visibility = View.GONE
            binding.btnRefuse.visibility = View.GONE
            binding.btnProcessed.visibility = View.VISIBLE
            binding.btnProcessed.text = "已入群"
        }else{
            // Any other status, including a null item, hides the label too, so the row shows no
            // button.
            binding.btnAgree.visibility = View.GONE
            binding.btnRefuse.visibility = View.GONE
            binding.btnProcessed.visibility = View.GONE
        }


    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
