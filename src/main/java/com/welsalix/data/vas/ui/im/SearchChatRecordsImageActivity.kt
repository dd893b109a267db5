/*
 * Shows the image messages of one private or group conversation as a three-column grid, with the
 * images placed under date headers. initData turns targetId into a group id or a receiver id. It
 * then loads image messages from the matching repository on the IO dispatcher and looks up each
 * sender's nickname through the user DAO. Back on the main thread, it fills items and gives
 * date-grouped rows to the adapter. Tapping an image opens a full-screen viewer over items, and
 * long-pressing one offers to open ChatViewActivity at that message.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyjingfish.openimagelib.OpenImage
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivitySearchChatRecordsImageBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.TimeGroupItem
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.ui.adapter.SearchChatRecordsImageAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.TimeGroupHelper
import com.welsalix.data.vas.viewModel.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/ui/activity/SearchChatRecordsImageActivity")
class SearchChatRecordsImageActivity :
    BaseActivity<ActivitySearchChatRecordsImageBinding, ChatViewModel>(
        ActivitySearchChatRecordsImageBinding::inflate,
        ChatViewModel::class.java
    ) {

    // 数据

    private val privateChatRepository by lazy { MineApplication.instance.privateChatRepository() }

    private val groupChatRepository by lazy { MineApplication.instance.groupChatRepository() }

    /**
     * The current user is parsed from the JSON stored under "userInfo". Its id is stripped from
     * private target ids and is the owner key for nickname lookups.
     */
    private val userInfo by lazy {
        Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
    }

    /**
     * The adapter starts empty and is filled once by submitList in initData. Rows of view type 0
     * are treated as headers by the span lookup in initView.
     */
    private val mAdapter: SearchChatRecordsImageAdapter by lazy { SearchChatRecordsImageAdapter(emptyList<TimeGroupItem>()) }

    // 全部图片数据
    var items: MutableList<Message> = mutableListOf()

    // 目标id
    @JvmField
    @Autowired(name = "item_id")
    var targetId: String? = ""

    // 是否群聊
    @JvmField
    @Autowired(name = "isGroup")
    var isGroup: Boolean? = false

    // 接收者id
    private var recvId: String = ""

    // 群聊id
    private var groupId: String = ""

    /**
     * Reads targetId and isGroup, so both must already hold the routed extras. Example: isGroup
     * true with targetId "group_42" gives groupId "42". A private targetId "private_7_3" with own
     * id 3 gives recvId "7".
     */
    override fun initData() {
        super.initData()
        if (isGroup == true) {
            // 群聊
            groupId = targetId?.replace(
                "group_",
                ""
            ).toString()
        } else {
            // 私聊
            recvId =
                targetId?.replace("private_", "")
                    ?.replace("_${userInfo?.id}", "").toString()
        }
        // 查询聊天内容
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // Both branches build the same Message list. They differ only in the repository used
            // and the id passed: the stripped groupId for groups, the full targetId for private
            // chats.
            if (isGroup == true) {
                val groupContent = groupChatRepository.searchChats(
                    groupId.toString(),
                    "",
                    MessageType.IMAGE.value.toInt()
                )
                // 转换为Message实体
                val messages = groupContent.map { entity ->
                    Message(
                        content = entity.content,
                        sendNickName = (MineApplication.appDatabase.userDao().getUserById(
                            userInfo?.id.toString(),
                            entity.sendId.toString()
                        )?.nickName ?: entity.sendId).toString(),
                        id = entity.id,
                        sendTime = entity.sendTime,
                        type = entity.type
                    )
                }
                // Views are touched only after switching to the main thread. The grid is shown and
                // the empty placeholder hidden even when the query returned nothing.
                withContext(Dispatchers.Main) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llEmpty.llEmpty.visibility = View.GONE
                    items.addAll(messages)
                    // items is reversed after the append, so the viewer list runs in the opposite
                    // order to the list passed to groupMessagesByDate below.
                    items.reverse()
                    // Turns the flat message list into the header and content rows that the
                    // adapter and the span lookup expect.
                    val chatItems = TimeGroupHelper.groupMessagesByDate(messages)
                    mAdapter.submitList(chatItems)
                }
            } else {
                // The private search is keyed by the whole targetId, not by recvId.
                val privateContent = privateChatRepository.searchChats(
                    targetId.toString(),
                    "",
                    MessageType.IMAGE.value.toInt()
                )
                // Each nickname falls back to the raw sendId when the DAO finds no user or the
                // user's nickName is null.
                val messages = privateContent.map { entity ->
                    Message(
                        content = entity.content,
                        sendNickName = (MineApplication.appDatabase.userDao().getUserById(
                            userInfo?.id.toString(),
                            entity.sendId.toString()
                        )?.nickName ?: entity.sendId).toString(),
                        id = entity.id,
                        sendTime = entity.sendTime,
                        type = entity.type
                    )
                }
                // Same UI update as the group branch, applied to the private results.
                withContext(Dispatchers.Main) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llEmpty.llEmpty.visibility = View.GONE
                    items.addAll(messages)
                    items.reverse()
                    val chatItems = TimeGroupHelper.groupMessagesByDate(messages)
                    mAdapter.submitList(chatItems)
                }
            }
        }
    }

    /**
     * Wires the back button, the grid layout, tap-to-preview and long-press-to-locate.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        // 设置3列的网格布局
        val layoutManager = GridLayoutManager(this, 3).apply {
            // Header rows span all three columns so each date starts a fresh row. Example: four
            // images under one date lay out as a header row, then a row of three, then a row of
            // one.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 如果是标题项（类型0）占3列，否则占1列
                    return when (mAdapter.getItemViewType(position)) {
                        0 -> 3  // 标题项占满一行
                        else -> 1  // 普通项占一列
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        // 点击事件 - 打开图片预览
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // Only content rows open the viewer, so taps on date headers do nothing.
            if (item is TimeGroupItem.GroupContent) {
                // 找到这个图片在所有图片中的位置
                val imagePositions = mutableListOf<Int>()
                // Collects the adapter positions of content rows, so a position's index in this
                // list is its ordinal among images with headers skipped. Example: for rows header,
                // img, img, header, img, tapping position 4 gives imagePositions [1, 2, 4] and
                // index 2.
                for (i in 0 until adapter.itemCount) {
                    val currentItem = adapter.getItem(i)
                    if (currentItem is TimeGroupItem.GroupContent) {
                        imagePositions.add(i)
                    }
                }

                // 计算当前点击图片在所有图片中的索引
                val currentImageIndex = imagePositions.indexOf(position)
                // indexOf returns -1 when the position is not a content row, and that case opens
                // nothing.
                if (currentImageIndex >= 0) {
                    // 跳转到图片预览
                    openImage(currentImageIndex)
                }
            }
        }
        // 长按事件
        mAdapter.setOnItemLongClickListener { adapter, _, position ->
            XPopup.Builder(this)
                .atView(binding.titleBar.rightImageView)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asBottomList(
                    "提示",
                    arrayOf("在聊天中定位"),
                    OnSelectListener { _, text ->
                        val item = adapter.getItem(position)
                        // The row is looked up when the option is chosen, and the selected text is
                        // ignored because there is only one option.
                        if (item is TimeGroupItem.GroupContent) {
                            // 在聊天中定位
                            val bundle = Bundle()
                            // Groups pass group_id and private chats pass user_id. Either id must
                            // be a numeric string, because toLong throws otherwise.
                            if (isGroup == true) {
                                bundle.putBoolean("isGroup", true)
                                bundle.putLong("group_id", groupId.toLong())
                            } else {
                                bundle.putBoolean("isGroup", false)
                                bundle.putLong("user_id", recvId.toLong())
                            }
                            bundle.putString("targetId", targetId)
                            // A message with a null id is sent as -1.
                            bundle.putLong("messageId", item.message.id ?: -1)
                            navigate(
                                "/ui/activity/ChatViewActivity", bundle
                            )
                        }
                    })
                .show()
            true // 返回 true 消耗事件，否则继续传递
        }
    }

    // 打开图片浏览器
    private fun openImage(position: Int) {
        // The viewer takes the whole items list as its sources and starts at the given image
        // ordinal. It shows ic_image_error for images that fail to load.
        OpenImage.with(this@SearchChatRecordsImageActivity)
            .setNoneClickView()
            .setImageUrlList(items)
            .setWechatExitFillInEffect(true) // 微信缩小还原效果开关
            .setAutoScrollScanPosition(true)  // 自动滚动到扫描框内方法的开关
            .setClickPosition(position)
            .setErrorResId(R.mipmap.ic_image_error)
            .show()
    }

    /**
     * Only defers to the base class; this screen registers no observers of its own.
     */
    override fun observeViewModel() {
        super.observeViewModel()
    }
}
