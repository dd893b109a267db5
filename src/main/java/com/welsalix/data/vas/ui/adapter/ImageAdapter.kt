/*
 * Shows uploaded images as thumbnails and opens a full-screen viewer when one is tapped. Glide
 * loads each thumbnail from thumbUrl and uses the same error mipmap as both placeholder and
 * failure image. Each tap goes through ExtUtils.singleClick and hands the tapped position plus the
 * adapter's whole item list to OpenImage, so the viewer starts at the tapped image within the full
 * set.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.flyjingfish.openimagelib.OpenImage
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.ItemImageBinding
import com.welsalix.data.vas.model.bean.ImageUploadModelBean
import com.welsalix.data.vas.utlis.ExtUtils

class ImageAdapter : BaseQuickAdapter<ImageUploadModelBean, ImageAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemImageBinding = ItemImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ImageUploadModelBean?
    ) {
        val binding = holder.binding
        /**
         * A null item or thumbUrl gives Glide a null model, which shows the error drawable set
         * below.
         */
        Glide.with(context)
            .load(item?.thumbUrl)
            .placeholder(R.mipmap.ic_image_error)
            .error(R.mipmap.ic_image_error)
            .into(binding.image)

        /**
         * The listener is set again on each bind and captures the position from that bind.
         */
        ExtUtils.singleClick(binding.image) {
            openImage(position)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)


    /**
     * The whole current items list is passed, and setClickPosition selects which entry the viewer
     * opens on, e.g. position 2 opens the third image.
     */
    private fun openImage(position: Int) {
        OpenImage.with(context)
            .setNoneClickView()
            .setImageUrlList(items)
            .setWechatExitFillInEffect(true)
            .setAutoScrollScanPosition(true)
            .setClickPosition(position).setErrorResId(R.mipmap.ic_image_error)
            .show()

    }
}
