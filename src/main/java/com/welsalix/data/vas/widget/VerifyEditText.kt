/*
 * Shows the input of a 1×1 EditText as a row of cell TextViews. The EditText's text listener
 * copies each character into the matching cell and switches cell backgrounds. In password mode it
 * masks the newest character after a delay, and it calls the listener when the text fills every
 * cell. Styled attributes fix the count, sizes and drawables once in init. Tapping the row focuses
 * the field and asks for the soft keyboard.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.welsalix.data.vas.R

/**
 * 验证码 / 数字密码输入框：一个看不见的 EditText 接收输入，verify_count 个格子各显示一位；
 * 输满时回调 InputCompleteListener。
 */
class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface InputCompleteListener {
        fun complete(content: String)
    }

    /**
     * The only holder of the input; the cells are redrawn from its text on every change and keep
     * no state of their own.
     */
    private val editText = EditText(context)
    private val cells = mutableListOf<TextView>()
    /**
     * Null when the attribute is absent, in which case cells in that state show no background.
     */
    private val drawableNormal: Drawable?
    private val drawableSelected: Drawable?
    private var inputCompleteListener: InputCompleteListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.verify_EditText)
        drawableNormal = a.getDrawable(R.styleable.verify_EditText_verify_background_normal)
        drawableSelected = a.getDrawable(R.styleable.verify_EditText_verify_background_selected)
        // A layout value of 0 or 1 becomes 2; the same count also caps the input length below.
        val count = a.getInt(R.styleable.verify_EditText_verify_count, 4).coerceAtLeast(2)
        val textColor = a.getColor(R.styleable.verify_EditText_verify_textColor, Color.BLACK)
        val textSize = a.getDimension(R.styleable.verify_EditText_verify_textSize, 18 * resources.displayMetrics.scaledDensity)
        val width = a.getDimensionPixelSize(R.styleable.verify_EditText_verify_width, (40 * dp).toInt())
        val height = a.getDimensionPixelSize(R.styleable.verify_EditText_verify_height, (40 * dp).toInt())
        val margin = a.getDimensionPixelSize(R.styleable.verify_EditText_verify_margin, (10 * dp).toInt())
        val password = a.getBoolean(R.styleable.verify_EditText_verify_password, false)
        val visibleTime = a.getInt(R.styleable.verify_EditText_verify_password_visible_time, 200).toLong()
        // The attribute value is applied as a raw InputType flag set, and the default allows only
        // numbers.
        editText.inputType = a.getInt(R.styleable.verify_EditText_verify_inputType, InputType.TYPE_CLASS_NUMBER)
        a.recycle()

        // 输入框 1x1、无光标无背景，最多 count 位
        editText.layoutParams = LayoutParams(1, 1)
        editText.isCursorVisible = false
        editText.background = null
        // LengthFilter keeps text.length at or below cells.size, so cells[text.length - 1] in the
        // listener is always in range.
        editText.filters = arrayOf(InputFilter.LengthFilter(count))
        addView(editText)
        // Cells are added after the EditText, so the field is child 0 and cell i is child i + 1.
        repeat(count) { i ->
            val cell = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                background = drawableNormal
                // Only cells after the first get a start margin, so the row is count × width +
                // (count − 1) × margin wide; for example, 4 cells of 40dp with 10dp margins span
                // 190dp.
                layoutParams = LayoutParams(width, height).apply { if (i > 0) marginStart = margin }
            }
            cells.add(cell)
            addView(cell)
        }

        // Length from the previous change, kept by the listener so that a deletion, which makes
        // the text shorter, reveals nothing.
        var lastLength = 0
        editText.doAfterTextChanged { s ->
            val text = s?.toString().orEmpty()
            // Every cell is rewritten on each change, so deleting and clearContent blank the
            // trailing cells and give them drawableNormal again.
            cells.forEachIndexed { i, cell ->
                cell.text = text.getOrNull(i)?.toString() ?: ""
                cell.background = if (i < text.length) drawableSelected else drawableNormal
            }
            // 密码模式：新输入的一位先明文显示 visibleTime 毫秒，再转为密文
            if (password && text.isNotEmpty() && text.length > lastLength) {
                // Text longer than before means characters were added; only the last one, at index
                // length − 1, is shown in clear.
                val cell = cells[text.length - 1]
                cell.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // The posted reset is tied to the cell, so the cell is masked again even if that
                // character was deleted in the meantime.
                cell.postDelayed({ cell.transformationMethod = PasswordTransformationMethod.getInstance() }, visibleTime)
            }
            lastLength = text.length
            // Runs on every change that leaves the text full and passes the whole string.
            if (text.length == cells.size) inputCompleteListener?.complete(text)
        }

        // 点击格子弹出软键盘
        setOnClickListener {
            // Focus comes first because showSoftInput works on the focused view.
            editText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** 当前输入的内容 */
    fun getContent(): String = editText.text?.toString().orEmpty()

    /** 清空输入，格子恢复未输入的背景 */
    fun clearContent() {
        // This goes through the same text listener, which blanks every cell and sets lastLength to
        // 0; the complete callback does not fire, because 0 never equals the cell count of at
        // least 2.
        editText.setText("")
    }

    /** 输满 verify_count 位时回调 */
    fun addInputCompleteListener(listener: InputCompleteListener) {
        // Holds a single listener; a later call replaces the earlier one.
        inputCompleteListener = listener
    }
}
