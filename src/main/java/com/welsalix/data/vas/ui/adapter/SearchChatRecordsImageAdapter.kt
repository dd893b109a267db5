/*
 * Lays out image and video search results in a list split by date headers. Each TimeGroupItem's
 * itemType picks the row kind. Type 0 is a header whose IndexVH shows the date text. Type 1 is a
 * content cell whose ContentVH shows a square thumbnail loaded with Glide, with a play icon for
 * videos. The keys passed to addItemType must match the values returned by the onItemViewType
 * mapping, because the adapter uses that mapping to pick which registered listener creates and
 * binds each row.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.common.utils.getPx2dp
import com.welsalix.data.vas.databinding.ItemImageHeaderViewBinding
import com.welsalix.data.vas.databinding.ItemRecordsImageViewBinding
import com.welsalix.data.vas.model.im.ImImageMessageBean
import com.welsalix.data.vas.model.im.ImVideoMessageBean
import com.welsalix.data.vas.model.im.TimeGroupItem
import com.welsalix.data.vas.net.okWs.GsonHelper
import com.welsalix.data.vas.net.okWs.MessageType

class SearchChatRecordsImageAdapter(data: List<TimeGroupItem>) : BaseMultiItemAdapter<TimeGroupItem>(data) {

    /**
     * Registers both row kinds and the position-to-type mapping once, at construction, before any
     * row is bound.
     */
    init {

        registerHeaderViewType()   // 注册 Header ViewType
        registerRecordsImageViewType()    // 注册 Content ViewType
        setupItemViewTypeLogic()           // 定义 ViewType 映射逻辑
    }

    /**
     * 注册 Header（日期标题）的 ViewType
     */
    private fun registerHeaderViewType() {


        // Key 0 is what the type mapping returns for itemType 0, so every header row is created
        // and bound by this listener.
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TimeGroupItem, RecyclerView.ViewHolder> {


            override fun onBind(holder: RecyclerView.ViewHolder, i: Int, item: TimeGroupItem?) {
                // The cast holds because onCreate below is the only source of holders for this
                // type.
                val indexVH = holder as IndexVH
                // A type-0 item that is not a GroupHeader leaves the text from whatever item the
                // recycled holder showed before.
                if (item != null && item is TimeGroupItem.GroupHeader) {
                    indexVH.tv.text = item.date
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
                val binder = ItemImageHeaderViewBinding.inflate(LayoutInflater.from(context), parent, false)
                return IndexVH(binder.getRoot())
            }


        })

    }

    /**
     * 注册 Content（图片项）的 ViewType
     */
    private fun registerRecordsImageViewType() {


        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TimeGroupItem, RecyclerView.ViewHolder> {


            override fun onBind(holder: RecyclerView.ViewHolder, i: Int, item: TimeGroupItem?) {
                val contentVH = holder as ContentVH
                if (item != null) {

                    // The size is a third of the screen width in integer pixels, minus
                    // getPx2dp(100F). For example, a 1080 px width gives 360, and if
                    // getPx2dp(100F) returned 30 the side would be 330.
                    val size = context.getResources().getDisplayMetrics().widthPixels / 3 - getPx2dp(100F)
                    val layoutParams = contentVH.ivImage.getLayoutParams()
                    layoutParams.width = size
                    layoutParams.height = size
                    // Width and height are set to the same size on every bind, so each cell is
                    // square before Glide loads into it.
                    contentVH.ivImage.setLayoutParams(layoutParams)

                    if (item is TimeGroupItem.GroupContent) {

                        // type is compared as Int on both sides. A null type, or any type
                        // other than IMAGE or VIDEO, loads nothing and leaves ivPlay as it was.
                        if (item.message.type != null && item.message.type!!.toInt() == MessageType.IMAGE.value.toInt()) {
                            // If parsing gives no bean or no thumbUrl, toString turns the null
                            // into the text "null", and the ic_image_error drawable is the
                            // fallback when that load fails.
                            val bean: ImImageMessageBean? = GsonHelper.fromJson(item.message.content.toString(), ImImageMessageBean::class.java)
                            Glide.with(context).load(bean?.thumbUrl.toString()).error(R.mipmap.ic_image_error).into(contentVH.ivImage)
                            // ivPlay is set in both branches because a holder can be reused
                            // between image and video rows.
                            contentVH.ivPlay.setVisibility(View.GONE)
                        } else if (item.message.type != null && item.message.type!!.toInt() == MessageType.VIDEO.value.toInt()) {
                            val bean: ImVideoMessageBean? = GsonHelper.fromJson(item.message.content.toString(), ImVideoMessageBean::class.java)
                            // For videos, the cover image is loaded rather than the video itself.
                            Glide.with(context).load(bean?.coverUrl.toString()).error(R.mipmap.ic_image_error).into(contentVH.ivImage)
                            contentVH.ivPlay.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
                val binder = ItemRecordsImageViewBinding.inflate(LayoutInflater.from(context), parent, false)
                return ContentVH(binder.getRoot())
            }


        })

    }

    /**
     * 决定每个 position 的 itemViewType
     */
    private fun setupItemViewTypeLogic() {
        // Maps each position to a view type by reading its item's itemType.
        onItemViewType({ i: Int, list: List<TimeGroupItem> ->

            val item: TimeGroupItem = list.get(i)
            if (item.itemType == 0) {
                return@onItemViewType 0
            } else if (item.itemType == 1) {
                return@onItemViewType 1
            }

            // Any itemType other than 0 or 1 falls back to the header type, whose onBind only
            // fills in GroupHeader items.
            0

        })

    }

    /**
     * 内容项 ViewHolder（TimeGroupItem.GroupContent）
     */
    class ContentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once in init, so binding does not repeat the findViewById
         * calls.
         */
        val ivImage: ImageView

        val ivPlay: ImageView
        init {

            this.ivImage = itemView.findViewById<ImageView>(R.id.iv_image)

            this.ivPlay = itemView.findViewById<ImageView>(R.id.iv_play)
        }
    }

    /**
     * 日期标题 ViewHolder（TimeGroupItem.GroupHeader）
     */
    class IndexVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView

        init {
            // The tv_item view is looked up once when the header holder is created.
            this.tv = itemView.findViewById<TextView>(R.id.tv_item)
        }
    }
}
