package com.welsalix.data.vas.common.gsyimageloader.gsygiideloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welsalix.data.vas.common.gsyimageloader.GSYImageLoader

/**
 * The image loader backed by Glide, bound to the application context.
 */
class GSYGlideImageLoader(context: Context) : GSYImageLoader {

    private val appContext = context.applicationContext ?: context

    override fun load(view: ImageView, url: Any?) {
        Glide.with(appContext).load(url).into(view)
    }
}
