/*
 * Backs a selectable list of users, storing each row's checked state in a map keyed by the string
 * that ExtUtils.getTargetId returns for the user's id with type false. setOriginalItems seeds the
 * map and gives deselectAll, clearSelected and getSelectedItems the list they walk. A tap on the
 * checkbox or on the row flips one entry, notifies the listener and rebinds that row.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.databinding.ItemSelectFriendBinding
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class SelectFriendAdapter : BaseQuickAdapter<UserEntity, SelectFriendAdapter.VH>() {
    
    // 使用 Map 来保存选中状态，适合 RecyclerView 的快速复用机制
    private val selectedMap = mutableMapOf<String, Boolean>()

    private var originalItems: List<UserEntity> = emptyList()
    /**
     * 设置原始数据列表
     * @param items 原始数据列表
     */
    fun setOriginalItems(items: List<UserEntity>) {
        // Earlier entries are kept, so setting the list again preserves checks for ids that are
        // still present.
        originalItems = items
        // 初始化选中状态Map
        items.forEach { friend ->
            val groupId = ExtUtils.getTargetId(
                friend.id.toString(),
                type = false
            )
            if (!selectedMap.containsKey(groupId)) {
                selectedMap[groupId] = false
            }
        }
    }
    
    /**
     * 获取选中的项
     * @return 选中的UserEntity列表
     */
    fun getSelectedItems(): List<UserEntity> {
        // The order follows originalItems; users whose key was never written count as unchecked.
        return originalItems.filter {
            selectedMap[ExtUtils.getTargetId(it.id.toString(), false)] == true
         }
    }
    
    /**
     * 取消全部选中
     */
    fun deselectAll() {
        originalItems.forEach { friend ->
             selectedMap.put(ExtUtils.getTargetId(friend.id.toString(), false),false)
        }
        // 通知数据已更新，确保所有项目都正确显示未选中状态
        notifyDataSetChanged()
    }

    /**
     * Writes false for every user in originalItems and redraws all rows, the same effect
     * deselectAll has.
     */
    fun clearSelected(){
        originalItems.forEach { friend ->
            if (friend != null) {
                selectedMap[ExtUtils.getTargetId(friend.id.toString(),false)] = false
            }
        }
        // 通知数据已更新，确保所有项目都正确显示未选中状态
        notifyDataSetChanged()
    }

        /**
         * 选中状态变化监听器接口
         */
        interface OnItemCheckedListener {
            fun onItemCheckedChanged(item: UserEntity, isChecked: Boolean)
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
        val binding: ItemSelectFriendBinding = ItemSelectFriendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The remark name is shown unless it is null or an empty string; in that case nickName is used.
     */
    override fun onBindViewHolder(holder: VH, position: Int, data: UserEntity?) {
        val binding = holder.binding
        // 绑定数据逻辑
        val nickName =
            if (data?.remarkNickName.isNullOrEmpty()) data?.nickName
            else  data?.remarkNickName

        binding.apply {
            tvTitle.text = nickName

            // 设置头像
            ImageLoaderHelper.loadImage(
                context,
                ivAvatar,
                data?.headImage,
                nickName.toString(),
                false,
                18f,
                10f
            )
            if (data != null) {
                // 设置选中状态
                val targetId = ExtUtils.getTargetId(data.id.toString(), type = false)
                // Rows read their state only from the map, so a recycled view never shows a
                // previous user's check.
                val isSelected = selectedMap[targetId] == true
                checkbox.isChecked = isSelected
                
                // 设置复选框点击事件
                checkbox.setOnClickListener {
                    val newSelectedState = !isSelected
                    selectedMap[targetId] = newSelectedState
                    onItemCheckedListener?.onItemCheckedChanged(data, newSelectedState)
                    // 通知适配器数据已更新，刷新当前项的适配器位置
                    notifyItemChanged(holder.adapterPosition)
                }
                
                // 设置整个item的点击事件
                root.setOnClickListener {
                    // Applies the same toggle as the checkbox handler, based on the value captured
                    // at this bind; the row also sets the checkbox directly, since a row tap does
                    // not toggle it.
                    val newSelectedState = !isSelected
                    selectedMap[targetId] = newSelectedState
                    checkbox.isChecked = newSelectedState
                    onItemCheckedListener?.onItemCheckedChanged(data, newSelectedState)
                    // 通知适配器数据已更新，刷新当前项的适配器位置
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
