/*
 * Switches a chat input bar between typing, an emoji panel, a "+" panel, a hold-to-talk button and
 * a quote state, only by changing view visibility. Each bind call stores one view, and several of
 * them hide that view at once. The listeners set there read each other's views, so the open panel
 * and voice mode live in view visibility rather than in flags. The emoji and "+" panels sit inside
 * the bottom container. Opening either panel hides the keyboard first, and hideBottomLayout can
 * bring the keyboard back. bindEditText must run before any listener fires, and bindEmojiLayout
 * must run before bindEmojiData.
 */
package com.welsalix.data.vas.utlis.im

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter4.BaseQuickAdapter
import com.welsalix.data.vas.R
import com.welsalix.data.vas.databinding.IncludeEmojiLayoutBinding
import com.welsalix.data.vas.databinding.ItemEmojiBinding
import com.welsalix.data.vas.widget.im.RecordButton

/**
 * 聊天输入面板：软键盘、表情面板、“+”更多面板、语音按钮和引用状态之间的切换。
 * 用 with(activity) 创建，再逐个 bind 输入栏里的控件。
 */
class ChatUiHelper private constructor(private val activity: Activity) {

    /**
     * The single InputMethodManager used by both hideSoftInput and showSoftInput.
     */
    private val inputManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private var contentLayout: LinearLayout? = null // 整体内容布局
    private var bottomLayout: RelativeLayout? = null // 底部面板（表情、更多）
    private var emojiLayout: LinearLayout? = null // 表情面板
    private var addLayout: LinearLayout? = null // 更多面板
    private var sendButton: Button? = null // 发送按钮
    private var addButton: ImageView? = null // “+”按钮
    private var emojiButton: ImageView? = null // 表情按钮
    private var audioButton: RecordButton? = null // 按住说话
    private var audioIv: ImageView? = null // 语音/键盘切换
    private var bottomLine: View? = null // 输入栏上方的分割线
    /**
     * Every click handler, hideSoftInput and showSoftInput read this. Any of them running before
     * bindEditText throws UninitializedPropertyAccessException.
     */
    private lateinit var editText: EditText

    /** 是否正在引用一条消息 */
    var isQuote = false
        /**
         * Only setIsQuote changes it; callers can read it but not write it.
         */
        private set

    /**
     * The constructor is private, so with is the only way to get an instance.
     */
    companion object {
        @JvmStatic
        fun with(activity: Activity): ChatUiHelper = ChatUiHelper(activity)
    }

    //绑定整体界面布局
    fun bindContentLayout(layout: LinearLayout): ChatUiHelper {
        contentLayout = layout
        return this
    }

    //绑定发送按钮：有文字时显示发送，没有时显示“+”
    fun bindToSendButton(button: Button): ChatUiHelper {
        sendButton = button
        // Starts hidden because the box starts empty; the text watcher in bindEditText shows it
        // once there is text.
        button.visibility = View.GONE
        return this
    }

    //绑定输入框
    fun bindEditText(editText: EditText): ChatUiHelper {
        this.editText = editText
        // Returning false lets the EditText still handle the touch itself, so focus and cursor
        // placement work as usual.
        editText.setOnTouchListener { _, event ->
            // 点输入框时收起表情和更多面板，弹出软键盘
            if (event.action == android.view.MotionEvent.ACTION_UP && bottomLayout?.visibility == View.VISIBLE) {
                hideBottomLayout(true)
                emojiButton?.setImageResource(R.mipmap.ic_emoji)
            }
            false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means whitespace alone counts as empty, so typing "  " keeps "+"
                // showing. Send and "+" are always opposite.
                val hasText = editText.text.toString().trim().isNotEmpty()
                sendButton?.visibility = if (hasText) View.VISIBLE else View.GONE
                addButton?.visibility = if (hasText) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        return this
    }

    //绑定底部面板
    fun bindBottomLayout(layout: RelativeLayout): ChatUiHelper {
        bottomLayout = layout
        // Hidden at bind time so the bar opens with no panel showing.
        layout.visibility = View.GONE
        return this
    }

    //绑定表情面板
    fun bindEmojiLayout(layout: LinearLayout): ChatUiHelper {
        emojiLayout = layout
        layout.visibility = View.GONE
        return this
    }

    //绑定更多面板
    fun bindAddLayout(layout: LinearLayout): ChatUiHelper {
        addLayout = layout
        layout.visibility = View.GONE
        return this
    }

    //“+”按钮：打开或收起更多面板
    fun bindToAddButton(button: ImageView): ChatUiHelper {
        addButton = button
        button.setOnClickListener {
            // Clearing focus and leaving voice mode come first, so the panel toggle below always
            // starts from the text layout.
            editText.clearFocus()
            showTextInput()
            if (addLayout?.visibility == View.VISIBLE) {
                // Closing goes through hideBottomLayout(true), which hides both panels and raises
                // the keyboard.
                hideBottomLayout(true)
            } else {
                // The emoji panel is hidden before "+" is shown, so at most one panel is visible
                // inside the container.
                hideEmotionLayout()
                addLayout?.visibility = View.VISIBLE
                showBottomLayout()
            }
        }
        return this
    }

    //表情按钮：打开或收起表情面板
    fun bindToEmojiButton(button: ImageView): ChatUiHelper {
        emojiButton = button
        button.setOnClickListener {
            editText.clearFocus()
            showTextInput()
            // An open emoji panel is closed back to the keyboard; otherwise the "+" panel is
            // hidden and emoji takes its place.
            if (emojiLayout?.visibility == View.VISIBLE) {
                hideEmotionLayout()
                hideBottomLayout(true)
            } else {
                hideMoreLayout()
                emojiLayout?.visibility = View.VISIBLE
                // The icon stays ic_keyboard while the panel is open; hideEmotionLayout puts
                // ic_emoji back.
                button.setImageResource(R.mipmap.ic_keyboard)
                showBottomLayout()
            }
        }
        return this
    }

    //按住说话按钮
    fun bindAudioBtn(button: RecordButton): ChatUiHelper {
        audioButton = button
        button.visibility = View.GONE
        return this
    }

    //语音/键盘切换
    fun bindAudioIv(iv: ImageView): ChatUiHelper {
        audioIv = iv
        iv.setImageResource(R.mipmap.ic_audio)
        iv.setOnClickListener {
            // Hold-to-talk being visible is the only marker of voice mode, so this one test picks
            // the direction of the toggle.
            if (audioButton?.visibility == View.VISIBLE) {
                showTextInput()
                showSoftInput()
            } else {
                // 语音模式：收起键盘和面板，输入框换成按住说话
                hideSoftInput()
                // Passing false keeps the keyboard down. The two hide calls after it reset both
                // panels even when the container was already gone, because hideBottomLayout does
                // nothing in that case.
                hideBottomLayout(false)
                hideEmotionLayout()
                hideMoreLayout()
                editText.visibility = View.GONE
                audioButton?.visibility = View.VISIBLE
                iv.setImageResource(R.mipmap.ic_keyboard)
            }
        }
        return this
    }

    //输入栏上方的分割线，引用时隐藏
    fun bindViewBottomLine(view: View): ChatUiHelper {
        bottomLine = view
        return this
    }

    /**
     * 表情面板：每页一个 7 列的 RecyclerView，点表情插入输入框，点删除键删掉光标前一个字符。
     */
    fun bindEmojiData(): ChatUiHelper {
        // Returns without building anything if no emoji layout is bound yet.
        val emotion = IncludeEmojiLayoutBinding.bind(emojiLayout ?: return this)
        val inflater = LayoutInflater.from(activity)
        val pages = EmojiData.pages().map { page ->
            val recyclerView =
                inflater.inflate(R.layout.item_emoji_vprecy, emotion.vpEmoji, false) as RecyclerView
            recyclerView.layoutManager = GridLayoutManager(activity, 7)
            val adapter = EmojiAdapter(page)
            adapter.setOnItemClickListener { _, _, position ->
                val emoji = page[position]
                if (emoji == EmojiData.DELETE) {
                    // Only a key-down DEL is sent, which the EditText handles like a backspace
                    // press.
                    editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                } else {
                    // selectionStart is -1 when there is no cursor; coerceAtLeast(0) then inserts
                    // at the front. A selected range is kept, not replaced.
                    editText.text.insert(editText.selectionStart.coerceAtLeast(0), emoji)
                }
            }
            recyclerView.adapter = adapter
            recyclerView
        }
        emotion.vpEmoji.adapter = EmojiPagerAdapter(pages)
        // One indicator dot per page, with the first page marked, matching the pager's starting
        // page 0.
        emotion.indEmoji.setIndicatorCount(pages.size)
        emotion.indEmoji.setCurrentIndicator(0)
        emotion.vpEmoji.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                emotion.indEmoji.setCurrentIndicator(position)
            }
        })
        return this
    }

    /**
     * 引用一条消息时切回文字输入并弹出键盘；取消引用时恢复分割线。
     */
    fun setIsQuote(isQuote: Boolean) {
        this.isQuote = isQuote
        // The divider is hidden for as long as a quote is shown and comes back when quoting ends.
        bottomLine?.visibility = if (isQuote) View.GONE else View.VISIBLE
        if (isQuote) {
            showTextInput()
            // false here and then an explicit showSoftInput: hideBottomLayout only raises the
            // keyboard when the container was visible, but quoting needs the keyboard in every
            // case.
            hideBottomLayout(false)
            showSoftInput()
        }
    }

    /**
     * 隐藏底部面板
     * @param showSoftInput 是否随后弹出软键盘
     */
    fun hideBottomLayout(showSoftInput: Boolean) {
        // Nothing happens when the container is already hidden, including the keyboard request.
        if (bottomLayout?.visibility == View.VISIBLE) {
            bottomLayout?.visibility = View.GONE
            hideEmotionLayout()
            hideMoreLayout()
            if (showSoftInput) showSoftInput()
        }
    }

    fun hideSoftInput() {
        // Uses the edit text's window token, so it acts on the window the input bar is in.
        inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun hideEmotionLayout() {
        emojiLayout?.visibility = View.GONE
        emojiButton?.setImageResource(R.mipmap.ic_emoji)
    }

    fun hideMoreLayout() {
        addLayout?.visibility = View.GONE
    }

    private fun showBottomLayout() {
        // The keyboard goes down before the container appears.
        hideSoftInput()
        bottomLayout?.visibility = View.VISIBLE
    }

    private fun showSoftInput() {
        // Focus is requested first; showSoftInput is posted so it runs after the focus change has
        // been handled on the view's queue.
        editText.requestFocus()
        editText.post { inputManager.showSoftInput(editText, 0) }
    }

    // 从语音模式回到文字输入
    private fun showTextInput() {
        // Does nothing outside voice mode, so the text-mode paths can call it without checking.
        if (audioButton?.visibility == View.VISIBLE) {
            audioButton?.visibility = View.GONE
            editText.visibility = View.VISIBLE
            audioIv?.setImageResource(R.mipmap.ic_audio)
        }
    }

    /** 一页表情 */
    private class EmojiAdapter(page: List<String>) : BaseQuickAdapter<String, EmojiAdapter.VH>(page) {
        class VH(val binding: ItemEmojiBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
            VH(ItemEmojiBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            // 删除键显示为退格符
            holder.binding.etEmoji.text = if (item == EmojiData.DELETE) "\u232B" else item
            /**
             * TextView's float setter takes sp, so each cell is 24sp.
             */
            holder.binding.etEmoji.textSize = 24f
        }
    }

    /** 表情分页 */
    private class EmojiPagerAdapter(private val views: List<View>) : PagerAdapter() {
        override fun getCount() = views.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
