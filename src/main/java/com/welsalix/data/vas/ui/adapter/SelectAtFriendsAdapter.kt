/*
 * Backs a list of group members that can be picked, keeping each member's checked state in a map
 * keyed by userId. This map is separate from the bound items, so recycled rows read their state
 * back on every bind. Callers pass the full list to setOriginalItems first, which seeds the map.
 * selectAll, selectAllMembers and deselectAll then rewrite the map over that list and refresh
 * every row. A row tap flips one entry, notifies the listener and rebinds that row, while a true
 * entry under -1L blocks taps on every other member.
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
import com.welsalix.data.vas.databinding.ItemSelectAtFriendsBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.ToastUtil

class SelectAtFriendsAdapter : BaseQuickAdapter<GroupMembersEntity, SelectAtFriendsAdapter.VH>() {
    
    // 使用 Map 来保存选中状态，适合 RecyclerView 的快速复用机制
    private val selectedMap = mutableMapOf<Long, Boolean>()
    /**
     * The bulk methods and selectedItems iterate this list, not the adapter's current items, so it
     * must be set before they have any effect.
     */
    private var originalItems: List<GroupMembersEntity> = emptyList()
    
    /**
     * 设置原始数据列表
     * @param items 原始数据列表
     */
    fun setOriginalItems(items: List<GroupMembersEntity>) {
        // Existing entries are kept, so a member already checked stays checked when the list is
        // passed again; only unseen ids are added as false.
        originalItems = items
        // 初始化选中状态Map
        items.forEach { friend ->
            if (!selectedMap.containsKey(friend.userId)) {
                // A null userId is stored under -1L, the same key the click handler reads as the
                // "all" entry.
                selectedMap[friend.userId?: -1L] = false
            }
        }
    }
    
    /**
     * 获取选中的项
     * @return 选中的GroupMembersEntity列表
     */
    val selectedItems: List<GroupMembersEntity> get() {
        // The result keeps the order of originalItems, not the order in which rows were tapped; a
        // member with a null userId counts as checked whenever the -1L entry is true.
        return originalItems.filter { 
            selectedMap[it.userId ?: -1L] == true 
        }
    }

    /**
     * 选中全部
     */
    fun selectAll() {
        // This also sets the -1L entry to true when the list holds that item, and from then on
        // taps on other members only show the tip.
        originalItems.forEach { friend ->
         selectedMap[friend.userId?: -1L] = true
        }
        // 通知数据已更新，确保所有项目都正确显示选中状态
        notifyDataSetChanged()
    }
    /**
     * 取消除“全部”项（userId 为 -1）以外所有成员的选中状态
     */
    fun selectAllMembers() {
        // The -1L entry itself keeps whatever value it had.
        originalItems.forEach { friend ->
            if(friend.userId != -1L){
                selectedMap[friend.userId?: -1L] = false
            }
        }
        // 通知数据已更新，确保所有项目都正确显示选中状态
        notifyDataSetChanged()
    }
    
    /**
     * 取消全部选中
     */
    fun deselectAll() {
        originalItems.forEach { friend ->
            selectedMap[friend.userId?: -1L] = false
        }
        // 通知数据已更新，确保所有项目都正确显示未选中状态
        notifyDataSetChanged()
    }

    /**
     * 选中状态变化监听器接口
     */
    interface OnItemCheckedListener {
        fun onItemCheckedChanged(item: GroupMembersEntity, isChecked: Boolean)
    }
    /**
     * 选中状态变化监听器
     */
    private var onItemCheckedListener: OnItemCheckedListener? = null
    fun setOnItemCheckedListener(listener: OnItemCheckedListener) {
        onItemCheckedListener = listener
    }

    // ViewHolder类
    class VH(
        parent: ViewGroup,
        val binding: ItemSelectAtFriendsBinding = ItemSelectAtFriendsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
    private val userInfo: UserSelfModelBean by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }
    override fun onBindViewHolder(holder: VH, position: Int, data: GroupMembersEntity?) {
        val binding = holder.binding
        // 绑定数据逻辑
        // 用户昵称
        val nickName =
            if (data?.remarkNickName.isNullOrEmpty()) {
                data?.showNickName ?: ""
            }else{
                data?.remarkNickName ?: ""
            }
        binding.apply {
            tvTitle.text = nickName
            // 设置头像
            ImageLoaderHelper.loadImage(
                context,
                ivAvatar,
                data?.headImage,
                nickName,
                true,
                18f,
                10f
            )
            // When the item's own isSelected flag is true, the row gets the selected icon and is
            // disabled, so its click listener does not fire; this flag is separate from
            // selectedMap.
            if(data?.isSelected==true){
                checkbox.buttonDrawable = context.getDrawable(R.mipmap.icon_item_selected)
                checkbox.isEnabled = false
                checkbox.isFocusable = false
                root.isEnabled=false
                root.isFocusable=false
            }else{
                checkbox.buttonDrawable = context.getDrawable(R.drawable.shape_selected)
                checkbox.isEnabled = true
                checkbox.isFocusable = true
                root.isEnabled=true
                root.isFocusable=true
            }
            if (data != null) {
                // 设置选中状态
                val targetId = data.userId ?: -1L
                val isSelected = selectedMap[targetId] == true
                checkbox.isChecked = isSelected
                // Taps on the box itself are ignored, so all toggling goes through the row
                // listener below.
                checkbox.isClickable = false
                
                // 设置整个item的点击事件
                root.setOnClickListener {
                    // 如果“全部”已被选中，则提示并不处理其他项
                    if (selectedMap[-1L] == true && data.userId != -1L) {
                        ToastUtil.show(
                            context,
                            context.getString(R.string.select_all_tip)
                        )
                        return@setOnClickListener
                    }
                    // Toggles from the state captured at bind time; notifyItemChanged rebinds the
                    // row, so the next tap sees the new value. For example, an unchecked member
                    // becomes true on the first tap and false on the second.
                    val newSelectedState = !isSelected
                    selectedMap[data.userId?: -1L] = newSelectedState
                    checkbox.isChecked = newSelectedState
                    onItemCheckedListener?.onItemCheckedChanged(data, newSelectedState)
                    // 通知适配器数据已更新，刷新当前项的适配器位置
                    notifyItemChanged(holder.adapterPosition)
                }
            }
            // 设置 Badge 可见性
            if(data?.online==true ){
                badge.visibility = View.VISIBLE
            }else{
                badge.visibility = View.GONE
            }
            // 设置 Badge 背景颜色
            badge.badgeColor = context.getColor(R.color.color_54D8A5)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
