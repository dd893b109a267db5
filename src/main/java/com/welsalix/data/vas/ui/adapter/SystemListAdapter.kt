/*
 * Binds each SystemEntity to an ItemSystemListBinding row: title, intro, formatted send time and a
 * Glide-loaded cover. The binding is created once in the VH constructor, so onBindViewHolder only
 * fills views.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemSystemListBinding
import com.welsalix.data.vas.room.entity.SystemEntity
import com.welsalix.data.vas.utlis.TimeUtils

/** The system notices: cover image, title, intro and send time. */
class SystemListAdapter : BaseQuickAdapter<SystemEntity, SystemListAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: SystemEntity?) {
        val binding = holder.binding
        binding.tvTitle.text = item?.title
        binding.tvContent.text = item?.intro
        // A null, zero or negative sendTime leaves the time empty instead of going to TimeUtils.
        binding.tvTime.text = item?.sendTime?.takeIf { it > 0 }?.let { TimeUtils.toTimeText(it) } ?: ""
        // ic_image_error serves as the placeholder while loading and as the image for a failed
        // load or a null URL.
        Glide.with(context).load(item?.coverUrl).placeholder(R.mipmap.ic_image_error).error(R.mipmap.ic_image_error).into(binding.image)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Inflates without attaching to parent, because RecyclerView adds the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemSystemListBinding =
            ItemSystemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
