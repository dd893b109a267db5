/*
 * Renders a chat's Message list. getItemViewType turns each message's numeric type string into a
 * view type, adding SELF for the user's own messages and folding recalls and non-bubble types into
 * PROMPT. onCreateViewHolder inflates the shared container and puts one type-specific binding into
 * the sender or receiver bubble. onBindViewHolder fills that binding by checking its class, then
 * adds the optional quote block. Listeners and the highlight position are read during binding, and
 * a tap whose listener is unset does nothing.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.flyjingfish.openimagelib.OpenImage
import com.welsalix.data.vas.R
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.databinding.ImAudioMessageItemBinding
import com.welsalix.data.vas.databinding.ImAudioMessageItemLeftBinding
import com.welsalix.data.vas.databinding.ImFileMessageItemBinding
import com.welsalix.data.vas.databinding.ImFileMessageItemRightBinding
import com.welsalix.data.vas.databinding.ImGroupCardItemBinding
import com.welsalix.data.vas.databinding.ImImageMessageItemBinding
import com.welsalix.data.vas.databinding.ImItemQuoteMessageContentBinding
import com.welsalix.data.vas.databinding.ImRtcVideoRightMessageItemBinding
import com.welsalix.data.vas.databinding.ImTextMessageItemBinding
import com.welsalix.data.vas.databinding.ImUnknownMessageItemBinding
import com.welsalix.data.vas.databinding.ImVideoMessageItemBinding
import com.welsalix.data.vas.model.im.ImCardMessageBean
import com.welsalix.data.vas.model.im.ImFileMessageBean
import com.welsalix.data.vas.model.im.ImGroupCardMessageBean
import com.welsalix.data.vas.model.im.ImVoiceMessageBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageStatus
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.TimeUtils

/**
 * 聊天消息列表。每行是 im_item_message_container：对方的消息在左（头像、群昵称、气泡、引用），
 * 自己的在右（气泡、引用、已读状态、头像）；时间、撤回和通知类消息只显示居中的一行提示。
 * 气泡里的内容按消息类型用对应的 Im*Binding。
 */
class ChatMessageAdapter(private val isGroup: Boolean, data: List<Message>) :
    BaseQuickAdapter<Message, ChatMessageAdapter.VH>(data) {

    /** 点击引用块时滚动到被引用的消息 */
    interface OnItemScrollListener {
        /**
         * position is the quoting row's adapter position; messageId is the quoted message's id, or
         * -1 when it has none.
         */
        fun scrollToPosition(view: View, position: Int, messageId: Long)
    }

    /** 点击文件消息 */
    interface OnFileItemClickListener {
        /**
         * Called only when the file message's content parsed into a bean.
         */
        fun onFileClick(fileBean: ImFileMessageBean)
    }

    /** 长按消息 */
    interface OnItemLongListener {
        /**
         * view is the long-pressed bubble and position is its adapter position at the time of the
         * press.
         */
        fun onLongClick(view: View, position: Int)
    }

    /** 点击头像，itemId 是发送者的用户 id */
    interface OnAvatarItemClickListener {
        /**
         * Receives -1 when the message has no sendId.
         */
        fun onAvatarClick(itemId: Long)
    }

    /**
     * All four listeners are optional and are invoked through ?., so an unset one silently drops
     * its event.
     */
    private var onItemScrollListener: OnItemScrollListener? = null
    private var onFileItemClickListener: OnFileItemClickListener? = null
    private var onItemLongListener: OnItemLongListener? = null
    private var onAvatarItemClickListener: OnAvatarItemClickListener? = null

    // 被高亮的位置，-1 表示没有
    private var highlightPosition = -1

    fun setOnItemScrollListener(listener: OnItemScrollListener) {
        onItemScrollListener = listener
    }

    fun setOnFileItemClickListener(listener: OnFileItemClickListener) {
        onFileItemClickListener = listener
    }

    fun setOnItemLongListener(listener: OnItemLongListener) {
        onItemLongListener = listener
    }

    fun setOnAvatarItemClickListener(listener: OnAvatarItemClickListener) {
        onAvatarItemClickListener = listener
    }

    /**
     * 追加一条消息；列表里已有同 id 的消息（撤回、状态变化）时原位替换。
     */
    fun addMessage(message: Message) {
        // Linear scan on every call. set redraws one existing row in place, and add appends the
        // new message at the end.
        val index = items.indexOfFirst { it.id == message.id }
        if (index != -1) set(index, message) else add(message)
    }

    fun setHighlightPosition(position: Int) {
        // The old row is redrawn only while its index is still valid, so -1 or an index beyond a
        // shrunk list is skipped; the new position is notified unchecked.
        val old = highlightPosition
        highlightPosition = position
        if (old in items.indices) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun clearHighlight() {
        val old = highlightPosition
        highlightPosition = -1
        // Clearing redraws the old row so onBindViewHolder resets its background to transparent.
        if (old in items.indices) notifyItemChanged(old)
    }

    /**
     * runCatching turns any parsing exception into null, so callers must cope with a null bean.
     */
    fun parseFileMessage(content: String): ImFileMessageBean? =
        runCatching { GsonUtils.parserJsonToBean(content, ImFileMessageBean::class.java) }.getOrNull()

    fun parsePersonalCardMessage(content: String): ImCardMessageBean? =
        runCatching { GsonUtils.parserJsonToBean(content, ImCardMessageBean::class.java) }.getOrNull()

    fun parseGroupCardMessage(content: String): ImGroupCardMessageBean? =
        runCatching { GsonUtils.parserJsonToBean(content, ImGroupCardMessageBean::class.java) }.getOrNull()

    // 视图类型：消息类型码，自己发的加 SELF；提示类消息统一为 PROMPT
    override fun getItemViewType(position: Int, list: List<Message>): Int {
        val message = list[position]
        // A null or non-numeric type string becomes -1. -1 is not in BUBBLE_TYPES, so such
        // messages render as prompts.
        val type = message.type?.toIntOrNull() ?: -1
        // The recall check comes first, so a recalled image also shows as a one-line prompt.
        if (message.isRecall == true || type !in BUBBLE_TYPES) return PROMPT
        // Example: a received image, type 1, has view type 1, and the user's own image has 1001.
        return if (message.selfSend == true) type + SELF else type
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val root = LayoutInflater.from(context).inflate(R.layout.im_item_message_container, parent, false)
        val holder = VH(root)
        // Prompt holders get no bubble binding, so their content stays null.
        if (viewType == PROMPT) return holder
        // Only own messages reach SELF or above, since received bubble types are at most 41 and
        // PROMPT is -1.
        val self = viewType >= SELF
        val container = if (self) holder.llSenderMessageContent else holder.llReceiverMessageContent
        val inflater = LayoutInflater.from(context)
        // viewType % SELF recovers the message type: 1003 % 1000 is 3, and received types pass
        // through unchanged.
        holder.content = when (viewType % SELF) {
            0 -> ImTextMessageItemBinding.inflate(inflater, container, true)
            1 -> ImImageMessageItemBinding.inflate(inflater, container, true)
            // File and audio have separate left and right layouts, while the other bubble types
            // use one layout for both sides.
            2 -> if (self) ImFileMessageItemRightBinding.inflate(inflater, container, true)
            else ImFileMessageItemBinding.inflate(inflater, container, true)
            3 -> if (self) ImAudioMessageItemBinding.inflate(inflater, container, true)
            else ImAudioMessageItemLeftBinding.inflate(inflater, container, true)
            4 -> ImVideoMessageItemBinding.inflate(inflater, container, true)
            // Inflating with attachToRoot true returns the container, so getChildAt(childCount -
            // 1) picks the view just added. Personal cards bind that view with
            // ImGroupCardItemBinding, so im_personal_card_item needs that binding's view ids;
            // bindContent tells the two card kinds apart by type.
            5 -> ImGroupCardItemBinding.bind(inflater.inflate(R.layout.im_personal_card_item, container, true)
                .let { (it as ViewGroup).getChildAt(it.childCount - 1) })
            6 -> ImGroupCardItemBinding.inflate(inflater, container, true)
            // Types 40 and 41 use one binding class for both sides. Received calls inflate the
            // left layout but bind it with the right-side class, so both layouts need the same
            // ids.
            40, 41 -> ImRtcVideoRightMessageItemBinding.bind(inflater.inflate(
                if (self) R.layout.im_rtc_video_right_message_item else R.layout.im_rtc_video_message_item,
                container, true).let { (it as ViewGroup).getChildAt(it.childCount - 1) })
            else -> ImUnknownMessageItemBinding.inflate(inflater, container, true)
        }
        // The side is fixed by the view type, so the bubble colour can be set once at creation and
        // still holds after recycling.
        container.setBackgroundColor(if (self) BUBBLE_SELF else BUBBLE_OTHER)
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Message?) {
        if (item == null) return
        // Resetting the background on every bind keeps a recycled holder from carrying an old
        // highlight.
        holder.itemView.setBackgroundColor(if (position == highlightPosition) HIGHLIGHT else Color.TRANSPARENT)
        val type = item.type?.toIntOrNull() ?: -1
        // Both prompt views are hidden first and bindPrompt shows exactly one of them, so no stale
        // text lingers in the other.
        holder.tvTime.visibility = View.GONE
        holder.tvPrompt.visibility = View.GONE
        // Prompt holders have no content binding, so they must return before the bubble code.
        if (getItemViewType(position) == PROMPT) {
            holder.llReceiverContent.visibility = View.GONE
            holder.llSenderContent.visibility = View.GONE
            bindPrompt(holder, item, type)
            return
        }
        val self = item.selfSend == true
        // Exactly one side is visible per row; the other side's views keep old data but stay
        // hidden.
        holder.llReceiverContent.visibility = if (self) View.GONE else View.VISIBLE
        holder.llSenderContent.visibility = if (self) View.VISIBLE else View.GONE

        // 头像和昵称
        val avatar = if (self) holder.ivSenderAvatar else holder.ivReceiverAvatar
        ImageLoaderHelper.loadImage(context, avatar, item.headImageThumb, item.sendNickName.orEmpty(), false, 6f, 6f)
        // The click sends -1 when sendId is null.
        avatar.setOnClickListener { onAvatarItemClickListener?.onAvatarClick(item.sendId ?: -1L) }
        // Names appear only in group chats, and only on received messages, since the name view
        // sits on the receiver side.
        holder.tvReceiverName.visibility = if (isGroup) View.VISIBLE else View.GONE
        holder.tvReceiverName.text = item.sendNickName.orEmpty()
        // 单聊里自己发的消息显示对方是否已读
        holder.tvSendStatus.visibility = if (self && !isGroup) View.VISIBLE else View.GONE
        // Only MessageStatus.READED shows as read; every other status shows as unread.
        holder.tvSendStatus.text = if (item.status == MessageStatus.READED.value) "已读" else "未读"

        val bubble = if (self) holder.llSenderMessageContent else holder.llReceiverMessageContent
        // Returning true consumes the long press, so no click fires after it. The position is read
        // at press time and can be RecyclerView.NO_POSITION if the row is being removed.
        bubble.setOnLongClickListener {
            onItemLongListener?.onLongClick(it, holder.bindingAdapterPosition)
            true
        }
        // Clears the click listener left by an earlier bind. Only image, video and file content
        // set a new one.
        bubble.setOnClickListener(null)
        bindContent(holder, bubble, item, type)
        bindQuote(holder, item, self)
    }

    // 时间、撤回、群通知等只占一行的提示
    private fun bindPrompt(holder: VH, item: Message, type: Int) {
        val text = when {
            // A time tip's content is parsed as a Long for TimeUtils; non-numeric content is shown
            // raw.
            type == MessageType.TIP_TIME.value.toInt() ->
                item.content?.toLongOrNull()?.let { TimeUtils.toTimeText(it) } ?: item.content
            // Recall text depends on the sender: the user's own message, the sender's nickname in
            // a group, or the other party in a one-to-one chat.
            item.isRecall == true || type == MessageType.RECALL.value.toInt() ->
                if (item.selfSend == true) "你撤回了一条消息"
                else if (isGroup) "${item.sendNickName.orEmpty()}撤回了一条消息" else "对方撤回了一条消息"
            type == MessageType.GROUP_NOTICE.value.toInt() -> "[群公告] ${item.content.orEmpty()}"
            else -> item.content
        }
        // Time tips go to tvTime and all other prompts to tvPrompt.
        val view = if (type == MessageType.TIP_TIME.value.toInt()) holder.tvTime else holder.tvPrompt
        view.text = text.orEmpty()
        view.visibility = View.VISIBLE
    }

    private fun bindContent(holder: VH, bubble: View, item: Message, type: Int) {
        val content = item.content.orEmpty()
        // Dispatch goes by the binding class picked in onCreateViewHolder, not by the message
        // type.
        when (val binding = holder.content) {
            is ImTextMessageItemBinding -> binding.tvTextContent.text = content
            is ImImageMessageItemBinding -> {
                binding.tvImageCaption.visibility = View.GONE
                // Images and videos both load getCoverImageUrl as the thumbnail, and a failed load
                // shows ic_image_error.
                Glide.with(context).load(item.getCoverImageUrl()).error(R.mipmap.ic_image_error).into(binding.ivImageContent)
                // The position is read on tap, so openMedia gets the row's current index.
                bubble.setOnClickListener { openMedia(holder.bindingAdapterPosition) }
            }

            is ImVideoMessageItemBinding -> {
                binding.tvDuration.text = ""
                Glide.with(context).load(item.getCoverImageUrl()).error(R.mipmap.ic_image_error).into(binding.ivVideoThumb)
                bubble.setOnClickListener { openMedia(holder.bindingAdapterPosition) }
            }

            is ImFileMessageItemBinding -> bindFile(bubble, binding.tvFileName, binding.tvFileSize, binding.ivFileIcon, content)
            is ImFileMessageItemRightBinding -> bindFile(bubble, binding.tvFileName, binding.tvFileSize, binding.ivFileIcon, content)
            is ImAudioMessageItemBinding -> binding.tvDuration.text = voiceDuration(content)
            is ImAudioMessageItemLeftBinding -> binding.tvDuration.text = voiceDuration(content)
            is ImGroupCardItemBinding -> if (type == MessageType.USER_CARD.value.toInt()) {
                // Unparseable content gives a null card, shown as an empty name.
                val card = parsePersonalCardMessage(content)
                binding.tvName.text = card?.nickName.orEmpty()
                ImageLoaderHelper.loadImage(context, binding.ivAvatar, card?.headImage, card?.nickName.orEmpty(), false, 6f, 6f)
            } else {
                val card = parseGroupCardMessage(content)
                binding.tvName.text = card?.groupName.orEmpty()
                ImageLoaderHelper.loadImage(context, binding.ivAvatar, card?.headImage, card?.groupName.orEmpty(), false, 6f, 6f)
            }

            is ImRtcVideoRightMessageItemBinding -> {
                // ACT_RT_VIDEO shows the video icon; any other call type shows the voice icon.
                binding.ivCallType.setImageResource(
                    if (type == MessageType.ACT_RT_VIDEO.value.toInt()) R.mipmap.selector_ctype_video else R.mipmap.selector_ctype_voice
                )
                // The call message's content is shown unchanged as the duration text.
                binding.tvDuration.text = content
            }

            is ImUnknownMessageItemBinding -> {
                binding.tvUnknownType.text = "[暂不支持的消息]"
                binding.tvUnknownContent.text = content
            }
        }
    }

    private fun bindFile(bubble: View, name: TextView, size: TextView, icon: ImageView, content: String) {
        // A file that fails to parse shows an empty name and 0B, and tapping it does nothing.
        val file = parseFileMessage(content)
        name.text = file?.name.orEmpty()
        size.text = formatSize(file?.size ?: 0L)
        icon.setImageResource(R.mipmap.selector_ctype_file)
        bubble.setOnClickListener { file?.let { onFileItemClickListener?.onFileClick(it) } }
    }

    // 引用块：被引用者的名字和内容，点击滚动到原消息
    private fun bindQuote(holder: VH, item: Message, self: Boolean) {
        val quoteLayout = if (self) holder.llSendQuoteMessageContent else holder.llReceiverQuoteMessageContent
        // Both quote containers are emptied on every bind, so a quote view inflated for a previous
        // message is never left behind.
        holder.llSendQuoteMessageContent.removeAllViews()
        holder.llReceiverQuoteMessageContent.removeAllViews()
        // A cleared quoteMessageId (the quoted message was recalled) hides the block.
        if (item.quoteMessageId == null) return
        // A quoteMessageId with no quoteMessage object also leaves the block hidden.
        val quote = item.quoteMessage ?: return
        val binding = ImItemQuoteMessageContentBinding.inflate(LayoutInflater.from(context), quoteLayout, true)
        // The sender name comes from the quoted message found by id among the loaded items; if it
        // is not loaded, the name is empty.
        val quoted = items.firstOrNull { it.id == quote.id }
        setQuoteSendName(binding, quoted?.sendNickName ?: "")
        // Order matters: the deleted or recalled check wins over type, so a recalled image shows
        // the removal text, not the image label.
        val text = when {
            item.isQuoteMessageDeleted == true || quote.status == MessageStatus.RECALL.value -> "原消息已删除或撤回"
            quote.type == MessageType.IMAGE.value -> "[图片]"
            quote.type == MessageType.VIDEO.value -> "[视频]"
            quote.type == MessageType.AUDIO.value -> "[语音]"
            // The file label is followed by the parsed file name; unparseable content leaves just
            // the label.
            quote.type == MessageType.FILE.value -> "[文件] " + parseFileMessage(quote.content.orEmpty())?.name.orEmpty()
            quote.type == MessageType.USER_CARD.value -> "[个人名片]"
            quote.type == MessageType.GROUP_CARD.value -> "[群名片]"
            else -> quote.content.orEmpty()
        }
        // append adds the text after whatever tvName already holds instead of replacing it.
        binding.tvName.append(text)
        binding.root.setOnClickListener {
            // Sends -1 as messageId when the quote has no id.
            onItemScrollListener?.scrollToPosition(it, holder.bindingAdapterPosition, quote.id ?: -1L)
        }
    }

    // 打开图片或视频：同一聊天里的图片、视频一起浏览
    private fun openMedia(position: Int) {
        // The gallery holds every non-recalled image and video in the chat, in list order.
        val media = items.filter { it.isRecall != true && (it.type == MessageType.IMAGE.value || it.type == MessageType.VIDEO.value) }
        // indexOf matches the tapped message by equals. An out-of-range position gives null and so
        // index -1.
        val index = media.indexOf(items.getOrNull(position))
        // No viewer opens when the tapped row is missing from the gallery, such as when the
        // position is stale or NO_POSITION.
        if (index < 0) return
        // setClickPosition opens the viewer at the tapped item within the gallery list.
        OpenImage.with(context)
            .setNoneClickView()
            .setImageUrlList(media)
            .setClickPosition(index)
            .setErrorResId(R.mipmap.ic_image_error)
            .show()
    }

    private fun voiceDuration(content: String): String {
        val voice = runCatching { GsonUtils.parserJsonToBean(content, ImVoiceMessageBean::class.java) }.getOrNull()
        // The duration is divided by 1000 and truncated: 3500 gives 3", and a missing or negative
        // value gives 0".
        val seconds = (voice?.duration ?: 0L).coerceAtLeast(0L) / 1000
        return "$seconds\""
    }

    /**
     * Thresholds are powers of 1024: 500 gives 500B, 1536 gives 1.5KB, 5242880 gives 5.0MB.
     * String.format uses the default locale, so the decimal separator can be a comma, and a
     * negative size shows 0B.
     */
    private fun formatSize(size: Long): String = when {
        size >= 1024 * 1024 -> String.format("%.1fMB", size / 1024.0 / 1024.0)
        size >= 1024 -> String.format("%.1fKB", size / 1024.0)
        else -> "${size.coerceAtLeast(0L)}B"
    }

    /**
     * Looks up all container views once per holder. The side and prompt views exist in every row,
     * whatever its type.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val tvPrompt: TextView = itemView.findViewById(R.id.tvPrompt)
        val llReceiverContent: LinearLayout = itemView.findViewById(R.id.llReceiverContent)
        val ivReceiverAvatar: ImageView = itemView.findViewById(R.id.ivReceiverAvatar)
        val tvReceiverName: TextView = itemView.findViewById(R.id.tvReceiverName)
        val llReceiverMessageContent: LinearLayout = itemView.findViewById(R.id.llReceiverMessageContent)
        val llReceiverQuoteMessageContent: LinearLayout = itemView.findViewById(R.id.llReceiverQuoteMessageContent)
        val llSenderContent: LinearLayout = itemView.findViewById(R.id.llSenderContent)
        val llSenderMessageContent: LinearLayout = itemView.findViewById(R.id.llSenderMessageContent)
        val llSendQuoteMessageContent: LinearLayout = itemView.findViewById(R.id.llSendQuoteMessageContent)
        val tvSendStatus: TextView = itemView.findViewById(R.id.tvSendStatus)
        val ivSenderAvatar: ImageView = itemView.findViewById(R.id.ivSenderAvatar)

        /** 气泡里的内容 */
        var content: ViewBinding? = null
    }

    companion object {
        /**
         * SELF must stay above the largest bubble type, 41, so that % SELF recovers the type and
         * own and received view types never collide.
         */
        private const val SELF = 1000
        /**
         * -1 is neither a bubble type nor a bubble type plus SELF, so it cannot clash with them.
         */
        private const val PROMPT = -1
        private val HIGHLIGHT = Color.parseColor("#33FFC107")
        private val BUBBLE_SELF = Color.parseColor("#95EC69")
        private val BUBBLE_OTHER = Color.WHITE

        // 以气泡显示的消息类型，其余（时间、撤回、通知等）显示成提示
        private val BUBBLE_TYPES = setOf(0, 1, 2, 3, 4, 5, 6, 40, 41)
    }
}
