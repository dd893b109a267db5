/*
 * Binds each user row in the add-friend list: name, unique id label, avatar, online badge and an
 * action button whose look depends on relationship state. Avatar and button taps go to one
 * optional OnItemClickListener, which must be registered through setOnItemClickListener before any
 * tap is reported. Because rows are recycled, every bind rewrites each view property the button
 * states change.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemAddFriendBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class AddFriendAdapter :
    BaseQuickAdapter<UserSelfModelBean, AddFriendAdapter.VH>() {
    interface OnItemClickListener {

        fun onButtonClick(position: Int, bean: UserSelfModelBean?)

        fun onAvatarClick(position: Int, bean: UserSelfModelBean?)
    }

    /**
     * Stays null until setOnItemClickListener is called; until then taps on the avatar or button
     * do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: VH, position: Int, bean: UserSelfModelBean?) {
        val binding = holder.binding
        binding.tvTitle.text = bean?.nickName
        binding.tvUsername.text = "用户号: ${bean?.uniqueId}"
        ImageLoaderHelper.loadImage(
            context, binding.ivAvatar, bean?.headImage, bean?.nickName ?: "",false,
            18f,10f
        )
        // Click handlers are replaced on every bind and report the position and bean captured at
        // that bind.
        binding.ivAvatar.setOnClickListener {
            listener?.onAvatarClick(position, bean)
        }
        binding.btnAddFriend.setOnClickListener {
            listener?.onButtonClick(position, bean)
        }
        // The explicit GONE branch matters because holders are reused; without it a row for an
        // offline user could keep the badge left by an earlier online user.
        if (bean?.online == true) {
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.GONE
        }
        binding.badge.badgeColor = context.getColor(R.color.color_54D8A5)
        // A friend counts as added only when isFriend is true and deleted is false. For example,
        // isFriend=true, deleted=true, isSelfAlreadySend=false falls through to the plain add
        // button with its drawable background.
        if (bean?.isFriend == true && !bean.deleted) {
            binding.btnAddFriend.background = null
            binding.btnAddFriend.setTextColor(context.getColor(R.color.color_54D8A5))
            binding.btnAddFriend.text = context.getString(R.string.add_friend_text_already)
        } else if (bean?.isSelfAlreadySend == true) {
            // The background is cleared, so the button shows the pending state as plain colored
            // text, the same style as the already-friend state.
            binding.btnAddFriend.background = null
            binding.btnAddFriend.setTextColor(context.getColor(R.color.color_54D8A5))
            binding.btnAddFriend.text = context.getString(R.string.add_friend_text_waiting_verification)
        } else {
            // Every branch sets background, text color and text together, so a recycled button
            // never mixes styles from two states.
            binding.btnAddFriend.background = context.getDrawable(R.drawable.btn_add_friend_shape)
            binding.btnAddFriend.setTextColor(context.getColor(R.color.white))
            binding.btnAddFriend.text = context.getString(R.string.add_as_friend)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemAddFriendBinding =
            ItemAddFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
