/*
 * Shows group members as checkable rows for picking several at once, and a mode number from the
 * constructor decides which members appear already ticked and locked. Ticked state lives in
 * selectedMap, keyed by user id, so it survives row recycling. Each tap flips the map entry, tells
 * the registered listener and rebinds that row. selectAll, deselectAll and getSelectedItems work
 * only over the list given to setOriginalItems, so that list must be set to the members the
 * adapter shows before those helpers give meaningful results.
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
import com.welsalix.data.vas.databinding.ItemInviteFriendsBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.MMKVUtils

/**
 * mFromType picks the locking rule in onBindViewHolder: 0 locks members flagged isSelected, 2
 * locks muted members, 4 locks managers, and any other value locks none.
 */
class InviteFriendsAdapter(private val mFromType: Int) :
    BaseQuickAdapter<GroupMembersEntity, InviteFriendsAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemInviteFriendsBinding = ItemInviteFriendsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    interface OnItemCheckedListener {
        fun onItemCheckedChanged(item: GroupMembersEntity, isChecked: Boolean)
    }

    private var onItemCheckedListener: OnItemCheckedListener? = null

    fun setOnItemCheckedListener(listener: OnItemCheckedListener) {

        onItemCheckedListener = listener

    }

    /**
     * Parsed once, on first access during a bind, from the JSON stored under "userInfo"; only its
     * id is read, to tag the current user's own row.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    /**
     * The key is userId, or -1 when the id is null, so all members without an id share one entry
     * and toggle together.
     */
    private val selectedMap = mutableMapOf<Long, Boolean>()
    /**
     * Set only by setOriginalItems; bulk selection and getSelectedItems read this list, not the
     * items the adapter displays.
     */
    private var originalItems: List<GroupMembersEntity> = emptyList()

    override fun onBindViewHolder(viewHolder: VH, i: Int, groupMembersEntity: GroupMembersEntity?) {

        val bind = viewHolder.binding

        // The remark name wins when it is non-empty; otherwise the shown nickname is used, and an
        // empty string if the item is null.
        val name =
            if (groupMembersEntity?.remarkNickName.isNullOrEmpty()) {
                groupMembersEntity?.showNickName ?: ""
            } else {
               groupMembersEntity?.remarkNickName ?: ""
            }
        bind.tvTitle.text = name
        ImageLoaderHelper.loadImage(context, bind.ivAvatar, groupMembersEntity?.headImage, name, true, 18.0f, 10.0f)

        // Locked rows get the selected icon and are disabled so taps cannot toggle them; every
        // branch resets all five properties because recycled rows would otherwise keep the
        // previous member's locked look.
        if (mFromType == 0){
            if (groupMembersEntity?.isSelected == true){
                bind.checkbox.buttonDrawable = context.getDrawable(R.mipmap.icon_item_selected)
                bind.checkbox.isEnabled = false
                bind.checkbox.isFocusable = false
                bind.root.isEnabled = false
                bind.root.isFocusable = false
            }else{
                bind.checkbox.buttonDrawable = context.getDrawable(R.drawable.shape_selected)
                bind.checkbox.isEnabled = true
                bind.checkbox.isFocusable = true
                bind.root.isEnabled = true
                bind.root.isFocusable = true
            }
        }else if (mFromType == 2){ // 解除禁言
            if (groupMembersEntity?.isMuted == true){
                bind.checkbox.buttonDrawable = context.getDrawable(R.mipmap.icon_item_selected)
                bind.checkbox.isEnabled = false
                bind.checkbox.isFocusable = false
                bind.root.isEnabled = false
                bind.root.isFocusable = false
            }else{
                bind.checkbox.buttonDrawable = context.getDrawable(R.drawable.shape_selected)
                bind.checkbox.isEnabled = true
                bind.checkbox.isFocusable = true
                bind.root.isEnabled = true
                bind.root.isFocusable = true
            }
        }else if (mFromType == 4){//移除管理员

            if (groupMembersEntity?.isManager == true){
                bind.checkbox.buttonDrawable = context.getDrawable(R.mipmap.icon_item_selected)
                bind.checkbox.isEnabled = false
                bind.checkbox.isFocusable = false
                bind.root.isEnabled = false
                bind.root.isFocusable = false
            }else{
                bind.checkbox.buttonDrawable = context.getDrawable(R.drawable.shape_selected)
                bind.checkbox.isEnabled = true
                bind.checkbox.isFocusable = true
                bind.root.isEnabled = true
                bind.root.isFocusable = true
            }
        }else{
            bind.checkbox.buttonDrawable = context.getDrawable(R.drawable.shape_selected)
            bind.checkbox.isEnabled = true
            bind.checkbox.isFocusable = true
            bind.root.isEnabled = true
            bind.root.isFocusable = true
        }


        groupMembersEntity?.let { item ->
            val key = item.userId ?: -1L
            // A missing map entry reads as unchecked.
            val isChecked = selectedMap[key] == true
            bind.checkbox.isChecked = isChecked

            // isChecked is captured at bind time, so the new state is its inverse;
            // notifyItemChanged rebinds the row so the next tap captures the updated value.
            // Example: a row bound unchecked writes true and rebinds as checked, and the next tap
            // then writes false.
            bind.checkbox.setOnClickListener {
                val newState = !isChecked
                selectedMap[key] = newState
                onItemCheckedListener?.onItemCheckedChanged(item, newState)
                notifyItemChanged(viewHolder.adapterPosition)
            }

            // Same toggle for a tap anywhere on the row, which also sets the checkbox directly so
            // it changes before the rebind.
            bind.root.setOnClickListener {
                val newState = !isChecked
                selectedMap[key] = newState
                bind.checkbox.isChecked = newState
                onItemCheckedListener?.onItemCheckedChanged(item, newState)
                notifyItemChanged(viewHolder.adapterPosition)
            }
        }

        bind.apply {

            tvMute.visibility = if (groupMembersEntity?.isMuted == true)View.VISIBLE else View.GONE
            tvIsGroupOwner.visibility = if (groupMembersEntity?.isOwner == true)View.VISIBLE else View.GONE
            tvIsManager.visibility = if (groupMembersEntity?.isManager == true)View.VISIBLE else View.GONE
            // The "me" tag shows when the member's userId equals the stored user's id.
            tvMe.visibility = if(groupMembersEntity?.userId == userInfo?.id) View.VISIBLE else View.GONE

            if (groupMembersEntity?.online == true){
                // 显示在线圆点
                badge.visibility = View.VISIBLE
            }else{
                badge.visibility = View.GONE
            }
            badge.badgeColor = context.getColor(R.color.color_54D8A5)

        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    /**
     * Returns the members of originalItems whose map entry is true, in that list's order; the
     * result is empty if setOriginalItems was never called.
     */
    fun getSelectedItems(): List<GroupMembersEntity> {
        return originalItems.filter { selectedMap[it.userId ?: -1L] == true }
    }

    // 取消全选
    fun deselectAll() {
        // Only members in originalItems are cleared; entries for other ids stay as they are.
        originalItems.forEach { item ->
            selectedMap[item.userId ?: -1L] = false
        }
        // All rows are redrawn first, then the listener is called once with the first member
        // rather than once per member; when originalItems is empty, the elvis return leaves the
        // function before that call.
        notifyDataSetChanged()
        // 触发回调
        onItemCheckedListener?.onItemCheckedChanged(originalItems.firstOrNull() ?: return, false)
    }

    // 全选
    fun selectAll() {
        originalItems.forEach { item ->
            selectedMap[item.userId ?: -1L] = true
        }
        // As in deselectAll, there is one callback with the first member, and none for an empty
        // list.
        notifyDataSetChanged()
        // 触发回调
        onItemCheckedListener?.onItemCheckedChanged(originalItems.firstOrNull() ?: return, true)
    }

    /**
     * For members with an id, existing ticks are kept and only new ids get an unticked entry, so
     * calling this again after a list refresh keeps their earlier choices.
     */
    fun setOriginalItems(items: List<GroupMembersEntity>) {
        originalItems = items
        items.forEach { item ->
            if (!selectedMap.containsKey(item.userId)) {
                selectedMap[item.userId ?: -1L] = false
            }
        }
    }
}
