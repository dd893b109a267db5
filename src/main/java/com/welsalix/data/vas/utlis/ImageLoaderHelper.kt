package com.welsalix.data.vas.utlis

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welsalix.data.vas.R

/**
 * Avatar loading: the picture at imageUrl, or a tile with the first character of imageName when
 * there is no picture.
 */
object ImageLoaderHelper {

    private const val DEFAULT_AVATAR_SIZE_DP = 48
    private const val PLACEHOLDER_TEXT_SIZE_SP = 18f

    private val placeholderColors = intArrayOf(
        0xFF166CFF.toInt(), 0xFF54D8A5.toInt(), 0xFFFF8A3D.toInt(),
        0xFF9B6CFF.toInt(), 0xFFFF5C7A.toInt(), 0xFF2DB7E0.toInt()
    )

    /**
     * Loads imageUrl into imageView, cropped to a circle when isCircle, otherwise with rounded
     * corners of placeholderCorRadiusDp. The name tile (corners placeholderCorRadiusDp) shows
     * while loading and when imageUrl is empty; when the download fails the tile is shown with
     * corners of errCorRadiusDp. Without a name the default avatar stands in for the tile.
     */
    fun loadImage(
        context: Context,
        imageView: ImageView,
        imageUrl: String?,
        imageName: String,
        isCircle: Boolean,
        errCorRadiusDp: Float,
        placeholderCorRadiusDp: Float
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return

        val width = imageView.layoutParams?.width ?: 0
        val sizePx = if (width > 0) width else dipToPx(context, DEFAULT_AVATAR_SIZE_DP)
        val placeholder = placeholderDrawable(context, imageName, sizePx, placeholderCorRadiusDp, isCircle)

        if (imageUrl.isNullOrBlank()) {
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(placeholder)
            return
        }

        val error = placeholderDrawable(context, imageName, sizePx, errCorRadiusDp, isCircle)
        val cornerPx = dipToPx(context, placeholderCorRadiusDp.toInt())
        val request = Glide.with(context)
            .load(imageUrl)
            .placeholder(placeholder)
            .error(error)
        when {
            isCircle -> request.transform(CenterCrop(), CircleCrop())
            cornerPx > 0 -> request.transform(CenterCrop(), RoundedCorners(cornerPx))
            else -> request.transform(CenterCrop())
        }.into(imageView)
    }

    /**
     * A square sizePx bitmap with the first character of text centred on a coloured tile. The
     * tile is a circle when isCircle, otherwise a square with cornerRadiusDp corners; the colour
     * is chosen from the text, so the same name always gets the same colour.
     */
    fun createTextPlaceholder(
        context: Context,
        text: String,
        textSizeSp: Float,
        sizePx: Int,
        cornerRadiusDp: Float,
        isCircle: Boolean
    ): Bitmap {
        val size = sizePx.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = placeholderColors[(text.hashCode() and Int.MAX_VALUE) % placeholderColors.size]
        }
        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        if (isCircle) {
            canvas.drawOval(rect, bgPaint)
        } else {
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp, context.resources.displayMetrics
            )
            canvas.drawRoundRect(rect, radius, radius, bgPaint)
        }

        val label = firstCharacter(text)
        if (label.isNotEmpty()) {
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
                textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.resources.displayMetrics
                )
            }
            val baseline = size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(label, size / 2f, baseline, textPaint)
        }
        return bitmap
    }

    fun dipToPx(context: Context, dip: Int): Int {
        return (dip * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun placeholderDrawable(
        context: Context,
        name: String,
        sizePx: Int,
        cornerRadiusDp: Float,
        isCircle: Boolean
    ): Drawable? {
        if (name.isBlank()) return ContextCompat.getDrawable(context, R.mipmap.ic_avatar)
        val bitmap = createTextPlaceholder(context, name, PLACEHOLDER_TEXT_SIZE_SP, sizePx, cornerRadiusDp, isCircle)
        return BitmapDrawable(context.resources, bitmap)
    }

    // The first character (a whole code point, so an emoji stays intact), upper-cased.
    private fun firstCharacter(text: String): String {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return ""
        val end = trimmed.offsetByCodePoints(0, 1)
        return trimmed.substring(0, end).uppercase()
    }
}
