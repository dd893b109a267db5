/*
 * Shows one row per chat session, with its title and an avatar loaded from the session's head
 * image. The session title is also passed to the image loader, along with a flag telling it
 * whether the session is a group.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.databinding.ItemChatGroupBinding
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class ChatGroupAdapter :
    BaseQuickAdapter<SessionEntity, ChatGroupAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, entity: SessionEntity?) {
        val binding = holder.binding
        binding.tvTitle.text = entity?.sessionTitle
        // A null entity is passed to the loader as a null image, an empty title and a false group
        // flag.
        ImageLoaderHelper.loadImage(
            context, binding.ivAvatar, entity?.headImage, entity?.sessionTitle ?: "",entity?.isGroup == true,
            18f,10f
        )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemChatGroupBinding =
            ItemChatGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
