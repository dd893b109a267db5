package com.welsalix.data.vas.widget.multi_picture

import android.net.Uri
import android.widget.ImageView

/**
 * Loads one picture of a MultiPictureView into its cell.
 */
interface ImageLoader {
    fun loadImage(imageView: ImageView, uri: Uri)
}
