/*
 * Feeds the indexablerv list with two row kinds: content rows for each UserEntity and title rows
 * for each index letter. The library decides when to create and bind each kind and supplies the
 * index title string. The constructor's context is kept for inflating layouts, reading colors and
 * loading avatars, since these callbacks get no context of their own.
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

import me.yokeyword.indexablerv.IndexableAdapter

class FriendListAdapter(context: Context) : IndexableAdapter<UserEntity>() {
    private val mInflater = LayoutInflater.from(context)
    private val mContext = context

    /**
     * Looks up its child views once, when the holder is created, so binding only sets values.
     */
    class ContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val ivAvatar: RoundedImageView = itemView.findViewById(R.id.iv_avatar)
        val badge: CustomBadge = itemView.findViewById(R.id.badge)
    }

    class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById(R.id.tv_item)
    }

    /**
     * Content rows use item_friend_view, the same layout FriendListHeaderAdapter uses for its
     * rows.
     */
    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.item_friend_view, parent, false)
        return ContentVH(view)
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: UserEntity) {
        // The cast holds only because onCreateContentViewHolder returns a ContentVH for every
        // content row.
        val vh = holder as ContentVH
        vh.tvTitle.text = entity.nickName
        ImageLoaderHelper.loadImage(
            mContext,
            vh.ivAvatar,
            entity.headImage,
            entity.nickName ?: "",false,
            18f,10f
        )
        // online is compared with true, so both false and null hide the badge. The else branch
        // resets rows that showed a badge for an earlier user.
        if(entity.online == true){
            vh.badge.visibility = View.VISIBLE
        }else{
            vh.badge.visibility = View.GONE
        }

        vh.badge.badgeColor = mContext.getColor(R.color.color_54D8A5)
    }

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.item_header_view, parent, false)
        return IndexVH(view)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        // Title rows come from onCreateTitleViewHolder, which always builds an IndexVH, so this
        // cast matches.
        val vh = holder as IndexVH
        vh.tv.text = indexTitle
        // Each title row's background is set to a fixed light color from resources on every bind.
        vh.tv.setBackgroundColor(mContext.getColor(R.color.color_f6f6f6))
    }
}
