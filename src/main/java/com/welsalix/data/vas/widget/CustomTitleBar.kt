/*
 * Builds a title bar by inflating a layout that holds a left image and text, a centre title, two
 * right images and two right texts. The constructor reads the CustomTitleBar attributes and
 * applies them through the same public setters that callers use later, so XML and code follow the
 * same rules. Taps on the child views are routed through singleClick to three nullable lambdas,
 * which can be set at any time. The setters follow fixed visibility rules: each right image hides
 * the other three right-side views, and each right text hides both right images.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.welsalix.data.vas.R
import com.welsalix.data.vas.utlis.ExtUtils.singleClick

class CustomTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftImageView: ImageView
    private val leftTextView: TextView
    private val centerTitleView: TextView
    /**
     * Public, unlike the other children, so callers can change it directly. The setters below
     * still drive its visibility.
     */
    val rightImageView: ImageView
    private val rightImageView2: ImageView
    private val rightTextView: TextView
    private val rightTextView2: TextView
    /**
     * Each lambda is read when the tap happens, so a listener set after construction still works,
     * and a tap with no listener does nothing.
     */
    private var onLeftClickListener: (() -> Unit)? = null
    fun setOnLeftClickListener(listener: () -> Unit) {
        onLeftClickListener = listener
    }
    private var onRightClickListener: (() -> Unit)? = null
    fun setOnRightClickListener(listener: () -> Unit) {
        onRightClickListener = listener
    }
    private var onRightClickListener2: (() -> Unit)? = null
    fun setOnRightClickListener2(listener: () -> Unit) {
        onRightClickListener2 = listener
    }

    init {
        // attachToRoot true makes the inflated views children of this FrameLayout. The
        // findViewById calls below depend on this step running first.
        LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this, true)
        leftImageView = findViewById(R.id.left_image_view)
        leftTextView = findViewById(R.id.left_text_view)
        centerTitleView = findViewById(R.id.center_title_view)
        rightImageView = findViewById(R.id.right_image_view)
        rightImageView2 = findViewById(R.id.right_image_view2)
        rightTextView = findViewById(R.id.right_text_view)
        rightTextView2 = findViewById(R.id.right_text_view2)

        // The left image and left text share one listener. Right image and right text fire the
        // first right listener, and image2 and text2 fire the second.
        leftImageView.singleClick { onLeftClickListener?.invoke() }
        leftTextView.singleClick { onLeftClickListener?.invoke() }
        rightImageView.singleClick { onRightClickListener?.invoke() }
        rightImageView2.singleClick { onRightClickListener2?.invoke() }
        rightTextView.singleClick { onRightClickListener?.invoke() }
        rightTextView2.singleClick { onRightClickListener2?.invoke() }
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTitleBar
        )
        // The default is ic_back, so the left image gets the back icon even when the attribute is
        // absent.
        typedArray.getResourceId(R.styleable.CustomTitleBar_left_image, R.mipmap.ic_back)
            .takeIf { it != 0 }?.let { setLeftImage(it) }
        typedArray.getString(R.styleable.CustomTitleBar_left_text)?.takeIf { it.isNotEmpty() }
            ?.let { setLeftText(it) }
        typedArray.getString(R.styleable.CustomTitleBar_center_title)?.takeIf { it.isNotEmpty() }
            ?.let { setTitle(it) }

        // A resource id of 0 means the attribute is absent, so the setter is skipped.
        typedArray
            .getResourceId(R.styleable.CustomTitleBar_right_image, 0)
            .takeIf { it != 0 }
            ?.let { setRightImage(it) }
        typedArray
            .getResourceId(R.styleable.CustomTitleBar_right_image2, 0)
            .takeIf { it != 0 }
            ?.let { setRightImage2(it) }
        typedArray.getString(R.styleable.CustomTitleBar_right_text)?.takeIf { it.isNotEmpty() }
            ?.let { setRightText(it) }
        typedArray.getString(R.styleable.CustomTitleBar_right_text2)?.takeIf { it.isNotEmpty() }
            ?.let { setRightText2(it) }
        // These flags are applied after the content setters and override the visibility those
        // setters chose. For example, right_image alone is hidden again because
        // right_image_visible defaults to false, and left_text alone is hidden by
        // left_text_visible.
        val leftImageVisible =
            typedArray.getBoolean(R.styleable.CustomTitleBar_left_image_visible, true)
        setLeftImageVisible(leftImageVisible)
        val leftTextVisible =
            typedArray.getBoolean(R.styleable.CustomTitleBar_left_text_visible, false)
        setLeftTextVisible(leftTextVisible)
        val rightImageVisible =
            typedArray.getBoolean(R.styleable.CustomTitleBar_right_image_visible, false)
        setRightImageVisible(rightImageVisible)
        val rightImageVisible2 =
            typedArray.getBoolean(R.styleable.CustomTitleBar_right_image_visible2, false)
        setRightImageVisible2(rightImageVisible2)
        val rightTextVisible =
            typedArray.getBoolean(R.styleable.CustomTitleBar_right_text_visible, false)
        setRightTextVisible(rightTextVisible)
        val rightTextVisible2 =
            typedArray.getBoolean(R.styleable.CustomTitleBar_right_text_visible2, false)
        setRightTextVisible2(rightTextVisible2)
        // When no colour attribute is given, all text colours fall back to color_101010.
        setTitleColor(
            typedArray.getColor(
                R.styleable.CustomTitleBar_center_title_color,
                resources.getColor(R.color.color_101010)
            )
        )
        setLeftTextColor(
            typedArray.getColor(
                R.styleable.CustomTitleBar_left_text_color,
                resources.getColor(R.color.color_101010)
            )
        )
        setRightTextColor(
            typedArray.getColor(
                R.styleable.CustomTitleBar_right_text_color,
                resources.getColor(R.color.color_101010)
            )
        )
        typedArray
            .getResourceId(R.styleable.CustomTitleBar_right_text_background, 0)
            .takeIf { it != 0 }
            ?.let { setRightTextBackground(it) }
        setRightTextColor2(
            typedArray.getColor(
                R.styleable.CustomTitleBar_right_text_color2,
                resources.getColor(R.color.color_101010)
            )
        )
        typedArray
            .getResourceId(R.styleable.CustomTitleBar_right_text_background2, 0)
            .takeIf { it != 0 }
            ?.let { setRightTextBackground2(it) }
        // Runs only after every attribute has been read, since the TypedArray must not be used
        // once recycled.
        typedArray.recycle()
    }
    
    fun setLeftText(text: String) {
        leftTextView.text = text
        leftTextView.visibility = View.VISIBLE
    }

    /**
     * Hides both right images but leaves rightTextView2 as it is, so both texts can show together.
     */
    fun setRightText(text: String) {
        rightTextView.text = text
        rightImageView.visibility = View.GONE
        rightImageView2.visibility = View.GONE
        rightTextView.visibility = View.VISIBLE
    }

    /**
     * The mirror of setRightText: both images are hidden, and rightTextView is left unchanged.
     */
    fun setRightText2(text: String) {
        rightTextView2.text = text
        rightImageView.visibility = View.GONE
        rightImageView2.visibility = View.GONE
        rightTextView2.visibility = View.VISIBLE
    }

    fun setRightTextBackground(@DrawableRes resId: Int) {
        rightTextView.setBackgroundResource(resId)
    }

    fun setRightTextBackground2(@DrawableRes resId: Int) {
        rightTextView2.setBackgroundResource(resId)
    }

    fun setTitle(text: String) {
        centerTitleView.text = text
    }

    /**
     * Passing null removes the background.
     */
    fun setRightTextBackground(drawable: Drawable?) {
        rightTextView.background = drawable
    }

    fun setRightTextBackground2(drawable: Drawable?) {
        rightTextView2.background = drawable
    }

    /**
     * Unlike the text setters, setTitle never changes visibility.
     */
    fun setTitle(@StringRes resId: Int) {
        centerTitleView.setText(resId)
    }

    fun setLeftText(@StringRes resId: Int) {
        leftTextView.setText(resId)
        leftTextView.visibility = View.VISIBLE
    }

    fun setRightText(@StringRes resId: Int) {
        rightTextView.setText(resId)
        rightImageView.visibility = View.GONE
        rightImageView2.visibility = View.GONE
        rightTextView.visibility = View.VISIBLE
    }

    fun setRightText2(@StringRes resId: Int) {
        rightTextView2.setText(resId)
        rightImageView.visibility = View.GONE
        rightImageView2.visibility = View.GONE
        rightTextView2.visibility = View.VISIBLE
    }

    /**
     * Reads the current title text, which is empty if no title was ever set.
     */
    val title: String
        get() = centerTitleView.text.toString()

    fun setLeftImage(@DrawableRes resId: Int) {
        leftImageView.setImageResource(resId)
        leftImageView.visibility = View.VISIBLE
    }

    fun setLeftImageVisible(visible: Boolean) {
        leftImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftTextColor(color: Int) {
        leftTextView.setTextColor(color)
    }

    fun setLeftTextVisible(visible: Boolean) {
        leftTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Makes the right slot hold only this image by hiding image2 and both right texts.
     */
    fun setRightImage(@DrawableRes resId: Int) {
        rightImageView.setImageResource(resId)
        rightImageView.visibility = View.VISIBLE
        rightImageView2.visibility = View.GONE
        rightTextView.visibility = View.GONE
        rightTextView2.visibility = View.GONE
    }

    fun setRightImage2(@DrawableRes resId: Int) {
        rightImageView2.setImageResource(resId)
        rightImageView.visibility = View.GONE
        rightImageView2.visibility = View.VISIBLE
        rightTextView.visibility = View.GONE
        rightTextView2.visibility = View.GONE
    }

    /**
     * Changes only this one view, so it can show an image next to a visible right text.
     */
    fun setRightImageVisible(visible: Boolean) {
        rightImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightImageVisible2(visible: Boolean) {
        rightImageView2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes a colour resource id and resolves it through the context, whereas setRightTextColor
     * takes a colour value that is already resolved.
     */
    fun setRightTextBackgroundColor(@ColorRes colorRes: Int) {
        rightTextView.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setRightTextBackgroundColor2(@ColorRes colorRes: Int) {
        rightTextView2.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setRightTextColor(color: Int) {
        rightTextView.setTextColor(color)
    }

    fun setRightTextColor2(color: Int) {
        rightTextView2.setTextColor(color)
    }

    fun setRightTextVisible(visible: Boolean) {
        rightTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightTextVisible2(visible: Boolean) {
        rightTextView2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Expects a resolved colour value, not a resource id.
     */
    fun setTitleColor(color: Int) {
        centerTitleView.setTextColor(color)
    }
}
