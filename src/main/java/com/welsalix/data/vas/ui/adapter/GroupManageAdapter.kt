/*
 * Binds group-member rows that show a display name, an avatar and an online badge. Row taps and
 * button taps are forwarded to one registered listener. The display name is the remark nickname
 * when it is non-empty, otherwise the shown nickname, and the same choice supplies the avatar's
 * name argument.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemGroupManageBinding
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class GroupManageAdapter : BaseQuickAdapter<GroupMembersEntity, GroupManageAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GroupMembersEntity?) {
        val binding = holder.binding
        // For example, remarkNickName "" with showNickName "abc" displays abc, because an empty
        // remark counts as absent just like a null one.
        binding.tvTitle.setText(if (!item?.remarkNickName.isNullOrEmpty()) item?.remarkNickName else item?.showNickName)

        ImageLoaderHelper.loadImage(
            context,
            binding.ivAvatar,
            item?.headImage,
            if (!item?.remarkNickName.isNullOrEmpty()) item?.remarkNickName!! else item?.showNickName.toString(),
            false,
            18f,
            10f
        )

        // A tap anywhere on the row goes through singleClick to onAvatarClick. The add button uses
        // a plain click listener and reports onButtonClick. Both are dropped while no listener is
        // registered.
        binding.root.singleClick {
            listener?.onAvatarClick(position,item)
        }
        binding.btnAddFriend.setOnClickListener {
            listener?.onButtonClick(position,item)
        }

        // A null online value counts as offline and hides the badge. The badge colour is set again
        // on every bind.
        binding.badge.setVisibility(if (item?.online ?: false) View.VISIBLE else View.GONE)
        binding.badge.badgeColor = context.getColor(R.color.color_54D8A5)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemGroupManageBinding = ItemGroupManageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onAvatarClick(position: Int, item: GroupMembersEntity?)
        fun onButtonClick(position: Int, item: GroupMembersEntity?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
