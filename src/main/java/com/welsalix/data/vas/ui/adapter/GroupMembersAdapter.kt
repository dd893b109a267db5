/*
 * Binds group member entries to cells that show an avatar and a name, where the first four
 * imageType values become fixed drawable tiles and every other value becomes a member with a
 * loaded avatar. onCreateViewHolder builds a holder whose binding comes from VH's default
 * argument, and onBindViewHolder picks the cell content from imageType alone.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemGroupMembersBinding
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper

class GroupMembersAdapter : BaseQuickAdapter<GroupMembersEntity, GroupMembersAdapter.VH>() {
    /**
     * The default argument inflates the layout with attachToParent false, so callers pass only the
     * parent and RecyclerView attaches the view itself.
     */
    class VH(parent: ViewGroup, val binding: ItemGroupMembersBinding = ItemGroupMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * The item may be null here; then item?.imageType is null and no numbered branch matches.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: GroupMembersEntity?) {
        val binding = holder.binding
        // imageType 0..3 are the action tiles (add, remove, mute, unmute); anything else is a member
        when (item?.imageType) {
            // Tile branches only set the name and a drawable, replacing any avatar a recycled
            // holder showed before.
            0 -> {
                binding.name.text = item.showNickName
                binding.ivAvatar.setImageResource(R.drawable.bg_dotted_line_add)
            }

            1 -> {
                binding.name.text = item.showNickName
                binding.ivAvatar.setImageResource(R.drawable.bg_dotted_line_remove)
            }

            2 -> {
                binding.name.text = item.showNickName
                binding.ivAvatar.setImageResource(R.drawable.bg_dotted_line_mute)
            }

            3 -> {
                binding.name.text = item.showNickName
                binding.ivAvatar.setImageResource(R.drawable.bg_dotted_line_unmute)
            }

            else -> {
                // A null item also lands here. A null or empty remarkNickName falls back to showNickName,
                // and the same label is passed to the image loader.
                ImageLoaderHelper.loadImage(context, binding.ivAvatar, item?.headImage, "${if (item?.remarkNickName.isNullOrEmpty()) item?.showNickName else item?.remarkNickName}", false, 18f, 10f)
                // For example, remarkNickName "" with showNickName "Ann" shows "Ann"; if both are
                // null, the string template renders the text "null".
                binding.name.text = "${if (item?.remarkNickName.isNullOrEmpty()) item?.showNickName else item?.remarkNickName}"
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)
}
