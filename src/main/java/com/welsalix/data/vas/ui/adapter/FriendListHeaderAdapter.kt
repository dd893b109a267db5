/*
 * Supplies a fixed header section to the indexablerv list: the base class receives the index, its
 * title and the list of users to show. Each user is bound into the same item_friend_view layout
 * used by FriendListAdapter, with name, avatar and badge color. The view type it reports comes
 * from a private constant, returned by getItemViewType.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsalix.data.vas.R
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.widget.CustomBadge
import com.welsalix.data.vas.widget.RoundedImageView

import me.yokeyword.indexablerv.IndexableHeaderAdapter

class FriendListHeaderAdapter(
    context: Context,
    index: String,
    indexTitle: String,
    data: List<UserEntity>
) : IndexableHeaderAdapter<UserEntity>(index, indexTitle, data) {
    private val mInflater = LayoutInflater.from(context)
    private val mContext = context
    /**
     * A fixed value of 1, the only view type this header reports to the library.
     */
    private val HEADER_TYPE = 1

    class ContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val ivAvatar: RoundedImageView = itemView.findViewById(R.id.iv_avatar)
        val badge: CustomBadge = itemView.findViewById(R.id.badge)
    }

    override fun getItemViewType(): Int {
        return HEADER_TYPE
    }

    override fun onCreateContentViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.item_friend_view, group, false)
        return ContentVH(view)
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder?,
        entity: UserEntity?
    ) {
        // The holder is cast on the assumption that it was built by onCreateContentViewHolder.
        val vh = holder as ContentVH
        vh.tvTitle.text = entity?.nickName
        ImageLoaderHelper.loadImage(
            mContext, vh.ivAvatar, entity?.headImage, entity?.nickName ?: "",false,
            18f,10f
        )
        // Only the badge color is set; unlike FriendListAdapter, this method does not change the
        // badge's visibility.
        vh.badge.badgeColor = mContext.getColor(R.color.color_54D8A5)
    }
}
