/*
 * Binds group members into list rows that show an avatar, a display name and markers for muted,
 * owner, manager, the current user and online state. The current user is read once per adapter
 * from a JSON string stored under "userInfo" and parsed with Gson. Its id is compared with each
 * row's userId to decide the "me" marker. Each bind sets the visibility of every marker in both
 * directions, so a recycled row never keeps a marker from its previous item.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemGroupMembersListBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.MMKVUtils

class GroupMembersListAdapter : BaseQuickAdapter<GroupMembersEntity, GroupMembersListAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemGroupMembersListBinding = ItemGroupMembersListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * The value is parsed on first access and then reused for the adapter's lifetime, so later
     * changes to the stored string are not seen; if parsing yields null, every id lookup below is
     * null.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }


    override fun onBindViewHolder(holder: VH, position: Int, item: GroupMembersEntity?) {
        val binding = holder.binding

        // The label prefers a non-empty remarkNickName and otherwise uses showNickName, and it
        // goes to both the image loader and the name text.
        ImageLoaderHelper.loadImage(context, binding.ivAvatar, item?.headImage, "${if (item?.remarkNickName.isNullOrEmpty()) item?.showNickName else item?.remarkNickName}", false, 18f, 10f)
        binding.name.text = "${if (item?.remarkNickName.isNullOrEmpty()) item?.showNickName else item?.remarkNickName}"
        binding.tvMute.visibility = if (item?.isMuted == true) View.VISIBLE else View.GONE
        binding.tvIsGroupOwner.visibility = if (item?.isOwner == true) View.VISIBLE else View.GONE
        binding.tvIsManager.visibility = if (item?.isManager == true) View.VISIBLE else View.GONE
        // The comparison uses ==, so it is null-safe on both sides.
        binding.tvMe.visibility = if (item?.userId == userInfo?.id) View.VISIBLE else View.GONE
        if (item?.online == true) {
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.GONE
        }
        // The color is applied on every bind, whether or not the badge is visible.
        binding.badge.badgeColor = context.getColor(R.color.color_54D8A5)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)
}
