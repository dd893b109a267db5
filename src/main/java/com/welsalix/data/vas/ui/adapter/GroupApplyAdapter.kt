/*
 * Binds group join-application rows, each showing the group name, remark, inviter and invitee. It
 * picks which of three buttons to show from the row's auditStatus and joinStatus. Agree and refuse
 * taps are passed to one registered listener as onButtonClick and onRevokeButtonClick, with the
 * row's position and item. If no listener has been set, those taps are ignored.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.databinding.ItemGroupApplyBinding
import com.welsalix.data.vas.model.ui.Record
import com.welsalix.data.vas.utlis.ExtUtils.singleClick

class GroupApplyAdapter(private val mType: Int) :
    BaseQuickAdapter<Record, GroupApplyAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Record?) {
        val binding = holder.binding

        // 基础信息显示
        binding.tvUsername.text = "群名称:" + item?.groupName
        binding.tvApplyReason.setText("${item?.remark}")
        binding.tvInviter.text = "邀请人:" + item?.applyNickName//邀请人
        binding.tvInvitee.text = "被邀请人:" + item?.inviteeNickName//被邀请人

        // 根据业务状态重新排列按钮
        if (item?.auditStatus == 1) {
            // 1. 待处理：joinStatus=1
            if (item?.joinStatus == 1) {
                // Only auditStatus 1 together with joinStatus 1 shows agree and refuse. Every
                // branch sets the visibility of all three buttons, so a recycled holder never
                // keeps buttons from the row it showed before.
                binding.btnAgree.visibility = VISIBLE
                binding.btnRefuse.visibility = VISIBLE
                binding.btnProcessed.visibility = GONE
            }
            // 2. 已同意 → 已入群：joinStatus=2
            else if (item?.joinStatus == 2) {
                binding.btnAgree.visibility = GONE
                binding.btnRefuse.visibility = GONE
                binding.btnProcessed.visibility = VISIBLE
                // auditStatus 1 with joinStatus 2 ends with the same 已入群 label as auditStatus 2,
                // so the two states look identical in the list.
                binding.btnProcessed.text = "已入群" // 显示已入群
            }
            // 其他加入状态：全部隐藏
            else {
                // auditStatus 1 with any joinStatus other than 1 or 2, including null, hides every
                // button.
                binding.btnAgree.visibility = GONE
                binding.btnRefuse.visibility = GONE
                binding.btnProcessed.visibility = GONE
            }
        }
        // 3. auditStatus=2 → 已入群
        else if (item?.auditStatus == 2) {
            binding.btnAgree.visibility = GONE
            binding.btnRefuse.visibility = GONE
            binding.btnProcessed.visibility = VISIBLE
            binding.btnProcessed.text = "已入群"
        }
        // 4. 已拒绝：auditStatus=3
        else if (item?.auditStatus == 3) {
            // Statuses 3 and 4 differ only in the text placed on the processed button.
            binding.btnAgree.visibility = GONE
            binding.btnRefuse.visibility = GONE
            binding.btnProcessed.visibility = VISIBLE
            binding.btnProcessed.text = "已拒绝"
        }
        // 5. 已过期：auditStatus=4
        else if (item?.auditStatus == 4) {
            binding.btnAgree.visibility = GONE
            binding.btnRefuse.visibility = GONE
            binding.btnProcessed.visibility = VISIBLE
            binding.btnProcessed.text = "已过期"
        }
        // 其他审核状态：全部隐藏
        else {
            // Any auditStatus outside 1 to 4 hides all three buttons. This includes a null item,
            // whose auditStatus reads as null.
            binding.btnAgree.visibility = GONE
            binding.btnRefuse.visibility = GONE
            binding.btnProcessed.visibility = GONE
        }
        // Click handlers are attached on every bind, whatever the status. They can only fire while
        // their button is visible, because GONE views receive no taps.
        binding.btnAgree.singleClick {
            listener?.onButtonClick(position, item)
        }

        // 拒绝按钮点击
        binding.btnRefuse.singleClick {
            // A refuse tap reaches onRevokeButtonClick with the position captured when this row
            // was bound.
            listener?.onRevokeButtonClick(position, item)
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemGroupApplyBinding = ItemGroupApplyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onButtonClick(position: Int, item: Record?)

        fun onRevokeButtonClick(position: Int, item: Record?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
