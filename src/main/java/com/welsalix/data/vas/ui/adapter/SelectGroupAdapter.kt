/*
 * Shows a list of sessions, each row with a title, an avatar and a checkbox, and keeps which rows
 * are ticked in a map keyed by targetId rather than in the views, so ticks survive row recycling.
 * setOriginalItems sets the list that clearSelected and getSelectedGroups walk. A tap on a row or
 * its checkbox flips the stored value, tells the listener and rebinds that row.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.databinding.ItemSelectFriendBinding
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class SelectGroupAdapter : BaseQuickAdapter<SessionEntity, SelectGroupAdapter.VH>() {

    // Selection state keyed by targetId
    private val selectedMap = mutableMapOf<String, Boolean>()
    private var onItemCheckedListener: OnItemCheckedListener? = null
    fun setOnItemCheckedListener(listener: OnItemCheckedListener) {
        onItemCheckedListener = listener
    }

    private var originalItems: List<SessionEntity> = emptyList()

    /**
     * Adds false only for ids not yet in the map, so passing the list again keeps earlier ticks;
     * items with a null targetId are skipped and get no entry.
     */
    fun setOriginalItems(items: List<SessionEntity>) {
        originalItems = items
        items.forEach {
            val groupId = it.targetId ?: return@forEach
            if (!selectedMap.containsKey(groupId)) {
                selectedMap[groupId] = false
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SessionEntity?) {
        val binding = holder.binding
        val name = item?.sessionTitle
        binding.tvTitle.text = name
        // If sessionTitle is null, name.toString() passes the text "null" to the loader.
        ImageLoaderHelper.loadImage(
            context,
            binding.ivAvatar,
            item?.headImage,
            name.toString(),
            true,
            18f,
            10f
        )

        // Rows whose targetId is null get no checkbox state and no click handling.
        item?.targetId?.let { id ->
            // Show the stored selection state
            val isSelected = selectedMap[id] ?: false
            binding.checkbox.isChecked = isSelected

            // isSelected is the value read at bind time, so notifyItemChanged must rebind the row;
            // otherwise a second click would write the same value again instead of flipping it.
            binding.checkbox.setOnClickListener {
                val newValue = !isSelected
                selectedMap[id] = newValue
                onItemCheckedListener?.onItemCheckedChanged(item, newValue)
                notifyItemChanged(holder.adapterPosition)
            }

            // A tap anywhere on the row acts like a checkbox tap, and it also sets the checkbox at
            // once, before the rebind.
            binding.root.setOnClickListener {
                val newValue = !isSelected
                selectedMap[id] = newValue
                binding.checkbox.isChecked = newValue
                onItemCheckedListener?.onItemCheckedChanged(item, newValue)
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemSelectFriendBinding = ItemSelectFriendBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Resets only ids found in originalItems, then redraws every row because many may change.
     */
    fun clearSelected() {
        originalItems.forEach {
            val id = it?.targetId ?: return@forEach
            selectedMap[id] = false
        }
        notifyDataSetChanged()
    }

    /**
     * Reads ticks for originalItems only; an id ticked from the displayed rows but absent from
     * originalItems is not returned.
     */
    fun getSelectedGroups(): List<SessionEntity> {
        // Keeps the order of originalItems
        return originalItems.filter {
            val id = it.targetId
            id != null && selectedMap[id] == true
        }
    }

    interface OnItemCheckedListener {
        fun onItemCheckedChanged(item: SessionEntity, isChecked: Boolean)
    }
}
