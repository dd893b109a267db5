package com.welsalix.data.vas.common.gsyimageloader

import android.widget.ImageView

/**
 * Loads an image (url, uri, file or resource) into a view.
 */
interface GSYImageLoader {
    fun load(view: ImageView, url: Any?)
}

/**
 * Holds the image loader the app chose at start-up.
 */
object GSYImageLoaderManager {

    private var imageLoader: GSYImageLoader? = null

    fun initialize(loader: GSYImageLoader) {
        imageLoader = loader
    }
}
