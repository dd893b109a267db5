package com.welsalix.data.vas.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welsalix.data.vas.R
import kotlin.jvm.JvmOverloads

/**
 * A custom ImageView that supports rounded corners.
 *
 * Supports individual radius for each corner (top-left, top-right, bottom-right, bottom-left)
 * and custom border width/color.
 *
 * XML Attributes:
 * - radius: Uniform radius for all corners.
 * - topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius: Individual radii.
 * - borderWidth: Width of the border stroke.
 * - borderColor: Color of the border stroke.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Corner radius properties (default: 0)
    private var cornerRadius: Float = 0f // Uniform corner radius
    private var topLeftRadius: Float = 0f // Top-left corner radius
    private var topRightRadius: Float = 0f // Top-right corner radius
    private var bottomLeftRadius: Float = 0f // Bottom-left corner radius
    private var bottomRightRadius: Float = 0f // Bottom-right corner radius

    // Border properties (default: 0 width, black)
    private var borderWidth = 0f // Width of the border stroke
    private var borderColor = Color.BLACK // Color of the border stroke
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG) // Paint for drawing the border

    private val path = Path() // Path for clipping
    private val rect = RectF() // Reusable RectF for path calculation
    private val viewRect = RectF() // Bounds of the view

    init {
        // Draw in a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Get custom attributes from XML (if any)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
        // getDimensionPixelSize rounds to whole pixels, so all radii and the border width start as
        // integral values.
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_radius, 0).toFloat()
        topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_topLeftRadius, 0).toFloat()
        topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_topRightRadius, 0).toFloat()
        bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_bottomLeftRadius, 0).toFloat()
        bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_bottomRightRadius, 0).toFloat()
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_borderWidth, 0).toFloat()
        borderColor = typedArray.getColor(R.styleable.RoundedImageView_borderColor, Color.BLACK)
        typedArray.recycle()

        // Initialize border paint
        borderPaint.style = Paint.Style.STROKE
        // The paint mirrors borderWidth and borderColor; setBorder keeps the two in sync.
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
    }

    /**
     * The clip path depends only on the view size and the radii, so it is rebuilt here and in each
     * radius setter, but not when the border changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.set(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }

    private fun updatePath() {
        path.reset()
        // Determine corner radii for path (individual or uniform)
        val radii: FloatArray
        // If any per-corner radius is above 0, all four per-corner values are used and
        // cornerRadius is ignored. Corners left at 0 then stay square: topLeft=8 with radius=16
        // rounds only the top-left corner.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            // Use individual radii
            radii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
        } else {
            // Use uniform radius for all corners
            radii = FloatArray(8) { cornerRadius }
        }
        // Create a rounded rectangle path
        rect.set(viewRect)
        // The radii array holds x,y pairs clockwise from top-left (TL, TR, BR, BL), so it needs
        // exactly 8 values.
        path.addRoundRect(rect, radii, Path.Direction.CW)
        path.close() // Ensure the path is closed
    }

    override fun onDraw(canvas: Canvas) {
        // Clip the canvas to the rounded path
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas) // Draw the image within the clipped area
        canvas.restore()

        // Draw the border (if borderWidth > 0)
        if (borderWidth > 0) {
            // Adjust rect to account for border width (inset by half of border width)
            val borderRect = RectF(
                viewRect.left + borderWidth / 2,
                viewRect.top + borderWidth / 2,
                viewRect.right - borderWidth / 2,
                viewRect.bottom - borderWidth / 2
            )
            // Adjust radii for the inset
            val borderRadii = when {
                // This uses the same precedence rule as updatePath, so the border follows the
                // clip. Each radius shrinks by half the stroke so the stroke's outer edge matches
                // the clip curve: radius 10 and width 4 give 8. Values below 0 are clamped to 0
                // just below.
                topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0 -> {
                    floatArrayOf(
                        topLeftRadius - borderWidth / 2, topLeftRadius - borderWidth / 2,
                        topRightRadius - borderWidth / 2, topRightRadius - borderWidth / 2,
                        bottomRightRadius - borderWidth / 2, bottomRightRadius - borderWidth / 2,
                        bottomLeftRadius - borderWidth / 2, bottomLeftRadius - borderWidth / 2
                    )
                }
                else -> FloatArray(8) { cornerRadius - borderWidth / 2 }
            }
            // Ensure radii are non-negative
            borderRadii.forEachIndexed { index, radius ->
                if (radius < 0) borderRadii[index] = 0f
            }
            // Draw the border path
            val borderPath = Path()
            // The stroke is centered on this path. Insetting by half the width keeps it inside the
            // view: width 4 on a 100px view gives a rect from 2 to 98, and the stroke covers 0 to
            // 100.
            borderPath.addRoundRect(borderRect, borderRadii, Path.Direction.CW)
            canvas.drawPath(borderPath, borderPaint)
        }
    }

    /**
     * Sets the border width and color.
     *
     * @param width The width of the border stroke in pixels.
     * @param color The color of the border.
     */
    fun setBorder(width: Float, color: Int) {
        // An unchanged width and color skip the redraw. Only the paint needs updating, because the
        // clip path does not depend on the border.
        if (borderWidth == width && borderColor == color) return
        borderWidth = width
        borderColor = color
        borderPaint.strokeWidth = width
        borderPaint.color = color
        invalidate()
    }

    /**
     * Values are in pixels. Each radius setter rebuilds the path before invalidate, so the next
     * onDraw clips with the new shape.
     */
    fun setBottomLeftRadius(bottomLeftRadius: Float) {
        if (this.bottomLeftRadius == bottomLeftRadius) return
        this.bottomLeftRadius = bottomLeftRadius
        updatePath()
        invalidate()
    }

    fun setBottomRightRadius(bottomRightRadius: Float) {
        if (this.bottomRightRadius == bottomRightRadius) return
        this.bottomRightRadius = bottomRightRadius
        updatePath()
        invalidate()
    }

    fun setCornerRadius(cornerRadius: Float) {
        if (this.cornerRadius == cornerRadius) return
        this.cornerRadius = cornerRadius
        updatePath()
        invalidate()
    }

    fun setTopLeftRadius(topLeftRadius: Float) {
        if (this.topLeftRadius == topLeftRadius) return
        this.topLeftRadius = topLeftRadius
        updatePath()
        invalidate()
    }

    fun setTopRightRadius(topRightRadius: Float) {
        if (this.topRightRadius == topRightRadius) return
        this.topRightRadius = topRightRadius
        updatePath()
        invalidate()
    }
}
