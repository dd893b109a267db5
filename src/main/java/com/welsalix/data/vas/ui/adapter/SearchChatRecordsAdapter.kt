/*
 * Binds chat Message items into session-list rows for search results, with the nickname as title,
 * the formatted send time, a content line chosen by message type, and an avatar. VH inflates
 * ItemSessionListBinding once when the holder is created, and onBindViewHolder rewrites every
 * field of that binding on each bind.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.ItemSessionListBinding
import com.welsalix.data.vas.model.im.ImFileMessageBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.TimeUtils

/**
 * Description -> 聊天记录
 */
// 1️⃣ 定义 BaseAdapter
class SearchChatRecordsAdapter(private var isGroup: Boolean? = false) : BaseQuickAdapter<Message, SearchChatRecordsAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: Message?) {
        val binding = holder.binding
        binding.tvTitle.text = item?.nickName.orEmpty()
        // A missing sendTime is passed to TimeUtils as 0L, so the row still gets a time text
        // instead of staying blank.
        binding.tvTime.text = TimeUtils.toTimeText(item?.sendTime ?: 0L,true)
        // type picks the content text: TEXT shows the content as is, FILE shows the parsed file
        // name after a "[文件] " prefix, and any other type falls back to the raw content.
        if (item?.type == MessageType.TEXT.value) {
            binding.tvContent.text = item.content.orEmpty()
        } else if (item?.type == MessageType.FILE.value) {
            // The content string is parsed as JSON into ImFileMessageBean, and only its name field
            // is shown.
            val imFileMessageBean = GsonUtils.parserJsonToBean(item.content.toString(), ImFileMessageBean::class.java)
            binding.tvContent.text = ("[文件] " + imFileMessageBean.name).orEmpty()
        } else {
            binding.tvContent.text = item?.content.orEmpty()
        }

        // A null isGroup counts as false here because only an exact true passes the check; the two
        // trailing floats are passed through to ImageLoaderHelper unchanged.
        ImageLoaderHelper.loadImage(context, binding.ivAvatar, item?.headImageThumb, item?.nickName.orEmpty(), isGroup == true, 18f, 10f)
        // The badge is set to GONE on every bind, so a recycled row never shows a badge left over
        // from earlier use.
        binding.badge.visibility = View.GONE
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    // 2️⃣ ViewHolder（使用 ViewBinding）
    class VH(parent: ViewGroup, val binding: ItemSessionListBinding = ItemSessionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
