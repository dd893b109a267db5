/*
 * Encodes a string with zxing's QRCodeWriter into a size×size boolean matrix and paints each cell
 * in the foreground or background colour. When a logo is given, it is drawn scaled into a square
 * at the centre of the result. The work runs synchronously and returns a mutable ARGB_8888 bitmap.
 */
package com.welsalix.data.vas.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 生成二维码位图（zxing），可在中间叠加 logo
 */
object QRCodeEncoder {
    // 最高纠错级别，中间被 logo 盖住的部分仍能识别
    private val HINTS = mapOf(
        EncodeHintType.CHARACTER_SET to "utf-8",
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
        EncodeHintType.MARGIN to 0
    )

    /**
     * 同步生成 size×size 的二维码，耗时，应在后台线程调用。
     * logo 为 null 时不叠加；logo 边长以二维码边长的 1/5 为基准（同 BGAQRCode），再乘以 ratio。
     */
    fun syncEncodeQRCode(
        content: String,
        size: Int,
        foregroundColor: Int,
        backgroundColor: Int,
        logo: Bitmap?,
        ratio: Float
    ): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, HINTS)
        // Pixels are filled row by row, with x = it % size and y = it / size; for example, size
        // 200 and it 401 read cell (1, 2).
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) foregroundColor else backgroundColor }
        // A bitmap built from a pixel array is immutable, so it is copied as mutable before the
        // Canvas below draws on it.
        val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
        if (logo != null) {
            // With size 500 and ratio 1 the side is 100 and left is 200, so the logo fills
            // 200..300 on both axes; it is stretched into that square whatever its own size.
            val side = (size / 5f * ratio).toInt()
            val left = (size - side) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, left, left + side, left + side), null)
        }
        return bitmap
    }
}
