/*
 * Binds each SessionEntity to an ItemSessionListBinding row, turning nullable fields into display
 * text and badge state. A null item shows blank text and no badge. The only callback is a touch
 * listener, set through setOnItemTouchListener and reattached to the row on every bind.
 */
package com.welsalix.data.vas.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.databinding.ItemSessionListBinding
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.TimeUtils

/**
 * The sessions tab's list: title, last message, time, unread count and the do-not-disturb mark. A
 * do-not-disturb session shows a dot instead of its count. Touches on an item are handed to the
 * OnItemTouchListener, so the long-press menu can open where the finger is.
 */
class SessionListAdapter : BaseQuickAdapter<SessionEntity, SessionListAdapter.VH>() {

    interface OnItemTouchListener {
        fun onItemTouch(view: View, event: MotionEvent?)
    }

    private var onItemTouchListener: OnItemTouchListener? = null

    fun setOnItemTouchListener(listener: OnItemTouchListener) {
        onItemTouchListener = listener
    }

    /**
     * The touch listener never calls performClick. Because it returns false, the row still handles
     * clicks itself, and lint's warning is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: VH, position: Int, item: SessionEntity?) {
        val binding = holder.binding
        binding.tvTitle.text = item?.sessionTitle
        binding.tvContent.text = item?.lastMessage
        // A null time leaves the field empty instead of calling TimeUtils.
        binding.tvTime.text = item?.lastMessageTime?.let { TimeUtils.toTimeText(it) } ?: ""
        val unread = item?.unreadCount ?: 0
        // The badge shows only for a positive count. Its text is capped, so 150 shows 99+ and 7
        // shows 7.
        binding.badge.visibility = if (unread > 0) View.VISIBLE else View.GONE
        // Do-not-disturb sessions keep the badge visible but draw it as a dot.
        binding.badge.showAsDot = item?.isDnd == true
        binding.badge.text = if (unread > 99) "99+" else unread.toString()
        binding.ivDnd.visibility = if (item?.isDnd == true) View.VISIBLE else View.GONE
        ImageLoaderHelper.loadImage(
            context, binding.ivAvatar, item?.headImage, item?.sessionTitle ?: "", item?.isGroup == true,
            18f, 10f
        )
        // Returning false leaves the event unconsumed, so the row's normal click and long-click
        // handling still runs after the listener sees it.
        holder.itemView.setOnTouchListener { view, event ->
            onItemTouchListener?.onItemTouch(view, event)
            false
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The default binding argument inflates the row without attaching it to parent, since
     * RecyclerView attaches rows itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemSessionListBinding =
            ItemSessionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
