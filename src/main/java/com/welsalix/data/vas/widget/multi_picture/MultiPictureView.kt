/*
 * Shows a grid of picture cells built from a list of Uris. Every change to the list removes all
 * child views and recreates one FrameLayout per picture, plus an add button when editable and
 * below max, so the children follow the list in order. Measuring splits the width into equal cells
 * whose height is width × ratio. Layout then puts child i at column i % columns and row i /
 * columns. Images come through the loader shared on the companion. Clicks are only reported to the
 * callbacks, so the grid changes only when the caller calls removeItem or setList.
 */
package com.welsalix.data.vas.widget.multi_picture

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.welsalix.data.vas.R

/**
 * 九宫格图片控件：按 span 列排列图片，editable 时每张图带删除按钮，末尾带添加按钮（最多 max 张）
 */
class MultiPictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        // imageLayoutMode: STATIC always uses span columns; DYNAMIC uses 1 column for one picture
        // and 2 for two or four
        const val LAYOUT_STATIC = 1
        const val LAYOUT_DYNAMIC = 2

        // One loader for every instance
        private var imageLoader: ImageLoader? = null

        /**
         * Shared by all instances; pictures built before a loader is set stay empty until their
         * view is rebuilt.
         */
        fun setImageLoader(loader: ImageLoader) {
            imageLoader = loader
        }
    }

    interface AddClickCallback {
        fun onAddClick(view: View)
    }

    interface DeleteClickCallback {
        fun onDeleted(view: View, position: Int)
    }

    interface ItemClickCallback {
        fun onItemClicked(view: View, position: Int, uris: ArrayList<Uri>)
    }

    /**
     * These settings are read once from attributes in init and have no setters, so they stay fixed
     * for the life of the view.
     */
    private var max = 9
    private var span = 3
    private var space = 0
    private var editable = false
    /**
     * Cell height divided by cell width: 1 gives squares, and 0.75 gives cells three quarters as
     * tall as they are wide.
     */
    private var ratio = 1f
    private var imageLayoutMode = LAYOUT_STATIC
    private var addDrawable: Drawable? = null
    private var deleteDrawable: Drawable? = null

    /**
     * The pictures in display order; a cell's position in the grid equals its index here.
     */
    private val uris = ArrayList<Uri>()
    private var addClickCallback: AddClickCallback? = null
    private var deleteClickCallback: DeleteClickCallback? = null
    private var itemClickCallback: ItemClickCallback? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiPictureView)
        max = a.getInt(R.styleable.MultiPictureView_max, max)
        // At least one column, so the divisions by columns while measuring and laying out never
        // divide by zero.
        span = a.getInt(R.styleable.MultiPictureView_span, span).coerceAtLeast(1)
        space = a.getDimensionPixelSize(R.styleable.MultiPictureView_space, space)
        editable = a.getBoolean(R.styleable.MultiPictureView_editable, editable)
        ratio = a.getFloat(R.styleable.MultiPictureView_ratio, ratio)
        imageLayoutMode = a.getInt(R.styleable.MultiPictureView_imageLayoutMode, imageLayoutMode)
        addDrawable = a.getDrawable(R.styleable.MultiPictureView_addDrawable)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_multiple_image_view_add)
        deleteDrawable = a.getDrawable(R.styleable.MultiPictureView_deleteDrawable)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_multiple_image_view_delete)
        a.recycle()
        // Building here means an empty, editable view already shows the add button.
        rebuild()
    }

    fun setAddClickCallback(callback: AddClickCallback) {
        addClickCallback = callback
    }

    fun setDeleteClickCallback(callback: DeleteClickCallback) {
        deleteClickCallback = callback
    }

    fun setItemClickCallback(callback: ItemClickCallback) {
        itemClickCallback = callback
    }

    /** Shows these pictures (at most max), replacing the current ones. */
    fun setList(list: List<Uri>) {
        uris.clear()
        // Items beyond max are dropped, not kept for later.
        uris.addAll(list.take(max))
        rebuild()
    }

    fun removeItem(position: Int) {
        // An out-of-range position is ignored and nothing changes.
        if (position !in uris.indices) return
        uris.removeAt(position)
        rebuild()
    }

    // One cell per picture, then the add button while editable and below max
    private fun rebuild() {
        // Every child is dropped and recreated, so each rebuild asks the loader again for every
        // picture.
        removeAllViews()
        uris.forEachIndexed { index, uri ->
            val cell = FrameLayout(context)
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            cell.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            imageLoader?.loadImage(image, uri)
            // index is fixed when the cell is built, and every removal rebuilds, so it matches the
            // current position. The callback gets a copy of the list, so changing that copy leaves
            // the view as it is.
            cell.setOnClickListener { itemClickCallback?.onItemClicked(it, index, ArrayList(uris)) }
            if (editable) {
                val delete = ImageView(context).apply { setImageDrawable(deleteDrawable) }
                // Only reports the tap; the picture stays until the caller passes the position to
                // removeItem.
                delete.setOnClickListener { deleteClickCallback?.onDeleted(it, index) }
                cell.addView(delete, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
            }
            addView(cell)
        }
        // The add button becomes the last child and takes the next grid slot; for example, 4
        // pictures with span 3 put it at row 1, column 1.
        if (editable && uris.size < max) {
            val add = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageDrawable(addDrawable)
                contentDescription = context.getString(R.string.text_add_picture)
            }
            add.setOnClickListener { addClickCallback?.onAddClick(it) }
            addView(add)
        }
    }

    private fun columns(): Int {
        // Editable grids keep span columns even in dynamic mode. In dynamic, non-editable mode
        // with span 3, one picture gives 1 column, four give a 2×2 grid and three give 3 columns.
        // coerceAtMost keeps a span of 1 from being exceeded.
        if (imageLayoutMode != LAYOUT_DYNAMIC || editable) return span
        return when (uris.size) {
            1 -> 1
            2, 4 -> 2
            else -> span
        }.coerceAtMost(span)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val columns = columns()
        // For width 330, no padding, space 15 and 3 columns, the cells are (330 − 30) / 3 = 100px
        // wide; a negative result from large padding becomes 0.
        val cellWidth = ((width - paddingLeft - paddingRight - space * (columns - 1)) / columns).coerceAtLeast(0)
        val cellHeight = (cellWidth * ratio).toInt()
        // Ceiling division: 7 children in 3 columns need 3 rows, and 0 children need 0 rows.
        val rows = (childCount + columns - 1) / columns
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
            )
        }
        // There are rows − 1 gaps between rows; coerceAtLeast keeps an empty grid from getting a
        // negative gap, leaving only the padding.
        val height = paddingTop + paddingBottom + rows * cellHeight + (rows - 1).coerceAtLeast(0) * space
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // onMeasure gave every child the same size, so each column and row step is one cell
            // plus space.
            val left = paddingLeft + (i % columns) * (child.measuredWidth + space)
            val top = paddingTop + (i / columns) * (child.measuredHeight + space)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
