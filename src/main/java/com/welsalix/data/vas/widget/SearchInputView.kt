/*
 * Wraps an inflated EditText in a search box that reports trimmed queries once typing pauses. Each
 * text change trims the text, shows or hides the clear icon at the end, and starts a main-thread
 * coroutine that waits debounceDelay ms before calling the onSearch listener, so only the last
 * change in a burst reaches it. Releasing a touch over the clear icon's area empties the field and
 * calls onClear. Emptying also passes through the text watcher, so onSearch later receives "". XML
 * attributes set the hint, text size, color and delay during init.
 */
package com.welsalix.data.vas.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlin.Function0
import kotlin.Function1
import kotlin.Unit
import com.welsalix.data.vas.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads

/**
 * Custom search input view with debounce, real-time callback, and convenient getters/setters.
 */
class SearchInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init from the inflated layout, so every member that uses it depends on init
     * having run first.
     */
    internal val etSearch: EditText

    // Debounce search job
    private var searchJob: Job? = null

    // Search and clear callbacks
    private var onSearch: Function1<in String, Unit>? = null
    /**
     * Replaces any earlier listener. A pending job reads onSearch only when its delay ends, so it
     * calls whichever listener is set at that moment.
     */
    fun setOnSearch(listener: Function1<in String, Unit>) {
        onSearch = listener
    }
    var onClear: Function0<Unit>? = null

    // Lazy drawables
    private val clearDrawable: Drawable? by lazy {
        // Resolved on first use by the touch listener or updateClearIconVisibility. Bounds are set
        // to the intrinsic size because compound drawables need bounds, and the hit test reads
        // their width.
        ContextCompat.getDrawable(context, R.mipmap.icon_del)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
    private val searchDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.mipmap.icon_search)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    // Debounce delay in ms
    var debounceDelay: Long = 300L

    /**
     * The Main dispatcher runs onSearch on the UI thread, so the listener can update views
     * directly.
     */
    private val searchScope = CoroutineScope(Dispatchers.Main)

    init {
        View.inflate(context, R.layout.view_search_input, this)
        // Must come before initAttrs and the listener setup, because both use etSearch.
        etSearch = findViewById(R.id.et_search)

        attrs?.let { initAttrs(it) }

        // Add text watcher for real-time search with debounce
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so "  ab " searches "ab", and whitespace-only input hides the clear
                // icon and searches "".
                val text = s?.toString()?.trim() ?: ""
                updateClearIconVisibility(text.isNotEmpty())
                performDebouncedSearch(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Handle clear icon click
        etSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawable = clearDrawable
                if (drawable != null) {
                    val drawableWidth = drawable.bounds.width()
                    // The hit test measures x from the EditText's left edge. With width 600,
                    // paddingEnd 20 and an icon 48 wide, any release at x ≥ 532 clears the text.
                    if (event.x >= (etSearch.width - etSearch.paddingEnd - drawableWidth)) {
                        clearText()
                        return@setOnTouchListener true
                    }
                }
            }
            // Returning false lets the EditText still handle every other touch, such as focus and
            // cursor placement.
            false
        }
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.SearchInputView).apply {
            etSearch.hint = getString(R.styleable.SearchInputView_hint)
            val textSizePx = getDimensionPixelSize(
                R.styleable.SearchInputView_textSize, spToPx(16)
            )
            // The textSize setter expects sp, so the pixel size is divided back by scaledDensity.
            // For example, 48 px at scaledDensity 3 gives 16 sp.
            etSearch.textSize = textSizePx / resources.displayMetrics.scaledDensity
            val textColor = getColor(
                R.styleable.SearchInputView_textColor,
                ContextCompat.getColor(context, android.R.color.black)
            )
            etSearch.setTextColor(textColor)
            // Read with getInt, so the attribute is a plain number of milliseconds that replaces
            // the 300 default.
            debounceDelay = getInt(R.styleable.SearchInputView_debounceDelay, 300).toLong()
            recycle()
        }
    }

    private fun spToPx(sp: Int): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel instead of always rounding
        // down.
        return (sp * resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    /**
     * Perform search with debounce logic.
     */
    private fun performDebouncedSearch(rawQuery: String) {
        // Cancelling the job while it is still in delay drops that query. Typing "a" then "ab"
        // within 300 ms delivers only "ab".
        searchJob?.cancel() // cancel previous search
        searchJob = searchScope.launch {
            delay(debounceDelay)
            onSearch?.invoke(rawQuery)
        }
    }

    private fun updateClearIconVisibility(show: Boolean) {
        // The search icon always stays at the start. Relative placement puts the clear icon on the
        // end side for either layout direction.
        etSearch.setCompoundDrawablesRelative(
            searchDrawable, null, if (show) clearDrawable else null, null
        )
    }

    /** Clear the search text and trigger onClear callback */
    fun clearText() {
        // setText fires afterTextChanged synchronously, hiding the clear icon and scheduling a
        // debounced search for "". This happens before onClear runs.
        etSearch.setText("")
        onClear?.invoke()
    }

    /** Get current search query (trimmed) */
    fun getSearchText(): String = etSearch.text?.toString()?.trim() ?: ""

    /** Set text and move cursor to end */
    fun setSearchText(text: String) {
        etSearch.setText(text)
        // Places the cursor after the last character of the text just set.
        etSearch.setSelection(text.length)
    }

    /** Expose internal EditText if needed */
    fun getEtSearch(): EditText = etSearch

    override fun onDetachedFromWindow() {
        // Cancels a pending job so onSearch is not called after the view leaves the window.
        super.onDetachedFromWindow()
        // Cancel any ongoing search job when view is removed
        searchJob?.cancel()
    }
}
