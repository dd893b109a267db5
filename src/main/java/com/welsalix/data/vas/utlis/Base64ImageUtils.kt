package com.welsalix.data.vas.utlis

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object Base64ImageUtils {

    /**
     * Decodes a Base64 image, either plain or as a data URI ("data:image/png;base64,...").
     * Returns null when the text is not valid Base64 or not an image.
     */
    fun base64ToBitmap(base64: String): Bitmap? {
        val data = if (base64.startsWith("data:")) base64.substringAfter(",") else base64
        return try {
            val bytes = Base64.decode(data.trim(), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }
}
