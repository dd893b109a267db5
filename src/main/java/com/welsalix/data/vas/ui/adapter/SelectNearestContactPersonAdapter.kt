/*
 * Shows recent sessions with a title, a preview line, an avatar and a checkbox, and tracks ticks
 * in a map keyed by the nullable targetId. Because null is a valid key, all sessions with a null
 * targetId share one entry and tick together. setOriginalItems must be given the list that
 * getSelectedItems, selectAll and deselectAll work on. Row and checkbox taps flip the stored
 * value, call the listener and rebind the row so the click handlers read the new value.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemSelectNearestContactPersonBinding
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class SelectNearestContactPersonAdapter : BaseQuickAdapter<SessionEntity, SelectNearestContactPersonAdapter.VH>() {

    // Selection state keyed by targetId
    private val selectedMap = mutableMapOf<String?, Boolean>()
    private var onItemCheckedListener: OnItemCheckedListener? = null
    fun setOnItemCheckedListener(listener: OnItemCheckedListener) {
        onItemCheckedListener = listener
    }

    private var originalItems: List<SessionEntity> = emptyList()

    /**
     * New ids start as false, and ids already in the map keep their value, so passing the list
     * again does not clear ticks.
     */
    fun setOriginalItems(items: List<SessionEntity>) {
        originalItems = items
        items.forEach {
            if (!selectedMap.containsKey(it.targetId)) {
                selectedMap[it.targetId] = false
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SessionEntity?) {
        val binding = holder.binding
        val title: String
        val content: String
        // isSystem != false is true for both true and null, so a session whose isSystem is unknown
        // is shown as a system chat with the fixed title.
        if (item == null || item.isSystem != false) {
            // System session
            title = context.getString(R.string.text_system_chat)
            content = item?.lastMessage ?: ""
        } else {
            title = item.sessionTitle ?: ""
            // For a group the preview is the sender and the message joined by a colon, for example
            // "Ann" and "hi" give "Ann:hi". A missing nickname gives ":hi".
            content = if (item.isGroup == true) {
                (item.sendNickName ?: "") + ":" + (item.lastMessage ?: "")
            } else {
                item.lastMessage ?: ""
            }
        }
        binding.tvTitle.text = title
        binding.tvContent.text = content

        // Only a session with isSystem exactly false gets a loaded avatar. Null and system
        // sessions fall back to the bundled default image.
        if (item != null && item.isSystem == false) {
            // Regular session: load its avatar
            ImageLoaderHelper.loadImage(
                context,
                binding.ivAvatar,
                item.headImage,
                item.sessionTitle ?: "",
                item.isGroup == true,
                18f,
                10f
            )
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.ic_avatar)
        }

        if (item != null) {
            val id = item.targetId
            val isSelected = selectedMap[id] ?: false
            binding.checkbox.isChecked = isSelected

            // isSelected is captured at bind time, and notifyItemChanged rebinds the row so the
            // next tap reads the updated value.
            binding.checkbox.setOnClickListener {
                val newValue = !isSelected
                selectedMap[id] = newValue
                onItemCheckedListener?.onItemCheckedChanged(item, newValue)
                notifyItemChanged(holder.adapterPosition)
            }

            // A tap on the row behaves like a checkbox tap and also updates the checkbox at once.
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
        val binding: ItemSelectNearestContactPersonBinding = ItemSelectNearestContactPersonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The order follows originalItems, and it includes every item sharing a ticked key, including
     * all items with a null targetId.
     */
    fun getSelectedItems(): List<SessionEntity> {
        return originalItems.filter { selectedMap[it.targetId] == true }
    }

    /**
     * The listener gets one call, for the first item only, not one call per item. With an empty
     * list it is not called.
     */
    fun selectAll() {
        originalItems.forEach { selectedMap[it.targetId] = true }
        notifyDataSetChanged()
        onItemCheckedListener?.let { listener ->
            originalItems.firstOrNull()?.let { listener.onItemCheckedChanged(it, true) }
        }
    }

    /**
     * This mirrors selectAll. One listener call with the first item reports false, and nothing is
     * reported if the list is empty.
     */
    fun deselectAll() {
        originalItems.forEach { selectedMap[it.targetId] = false }
        notifyDataSetChanged()
        onItemCheckedListener?.let { listener ->
            originalItems.firstOrNull()?.let { listener.onItemCheckedChanged(it, false) }
        }
    }

    interface OnItemCheckedListener {
        fun onItemCheckedChanged(item: SessionEntity, isChecked: Boolean)
    }
}
