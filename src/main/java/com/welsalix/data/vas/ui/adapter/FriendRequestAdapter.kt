/*
 * Binds friend-request rows in a RecyclerView list, showing either the sender's or the receiver's
 * nickname and avatar depending on the mode passed to the constructor, with the item's remark
 * underneath. The same mode sets the action button's label and colours, and decides which callback
 * a tap on that button reaches. Taps are forwarded through a single listener, so they do nothing
 * until setOnItemClickListener has been called.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemFriendRequestBinding
import com.welsalix.data.vas.model.ui.FriendRequestListBean
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class FriendRequestAdapter(private val mType: Int) :
    BaseQuickAdapter<FriendRequestListBean, FriendRequestAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: FriendRequestListBean?) {
        val binding = holder.binding
        // Mode 0 reads the send* fields and mode 1 reads the recv* fields. For any other mode, the
        // title, remark and avatar are not written here. A null item or nickname passes an empty
        // string as the avatar's name argument.
        if (mType == 0) {
            binding.tvTitle.text = item?.sendNickName
            binding.tvUsername.text = item?.remark
            ImageLoaderHelper.loadImage(
                context, binding.ivAvatar,
                item?.sendHeadImage, item?.sendNickName ?: "", false, 18f, 10f
            )
        } else if (mType == 1) {
            binding.tvTitle.text = item?.recvNickName
            binding.tvUsername.text = item?.remark
            ImageLoaderHelper.loadImage(
                context, binding.ivAvatar,
                item?.recvHeadImage, item?.recvNickName ?: "", false, 18f, 10f
            )
        }
        // In mode 0 a tap goes to onButtonClick, and in mode 1 it goes to onRevokeButtonClick.
        // With no listener set, or with any other mode, the tap is dropped.
        binding.btnAddFriend.setOnClickListener {
            if (mType == 0) {
                listener?.onButtonClick(position, item)
            } else if (mType == 1) {
                listener?.onRevokeButtonClick(position, item)
            }
        }
        // Mode 0 gets a light grey 查看 button with dark text, and mode 1 gets a red 撤回 button with
        // white text. Other modes leave the button's styling as it is.
        if (mType == 0) {
            binding.btnAddFriend.backgroundTintList = ColorStateList.valueOf(
                context.getColor(R.color.color_f8f8f8)
            )
            binding.btnAddFriend.text = "查看"
            binding.btnAddFriend.setTextColor(context.getColor(R.color.color_333333))
        } else if (mType == 1) {
            binding.btnAddFriend.backgroundTintList = ColorStateList.valueOf(
                context.getColor(R.color.color_E43D33)
            )
            binding.btnAddFriend.text = "撤回"
            binding.btnAddFriend.setTextColor(context.getColor(R.color.white))
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemFriendRequestBinding = ItemFriendRequestBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onButtonClick(position: Int, item: FriendRequestListBean?)

        fun onRevokeButtonClick(position: Int, item: FriendRequestListBean?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
