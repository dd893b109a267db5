/*
 * Searches the stored text messages of one private or group conversation and lists the matches,
 * with a way out to the file and image search screens. The route extras targetId and isGroup
 * decide both which repository is queried and how the conversation id is parsed in initData. A
 * search runs when the keyboard submits the input field. searchData does the query and builds the
 * Message rows on the IO dispatcher, and it switches to Main for every view change. Tapping a
 * result opens the chat screen at that message's id.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivitySearchChatRecordsBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.repository.GroupChatRepository
import com.welsalix.data.vas.room.repository.PrivateChatRepository
import com.welsalix.data.vas.ui.adapter.SearchChatRecordsAdapter
import com.welsalix.data.vas.utlis.ExtUtils.singleClick
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.SoftKeyboardManager
import com.welsalix.data.vas.viewModel.ChatViewModel
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/SearchChatRecordsActivity")
class SearchChatRecordsActivity :
    BaseActivity<ActivitySearchChatRecordsBinding, ChatViewModel>(ActivitySearchChatRecordsBinding::inflate,
        ChatViewModel::class.java) {

    /**
     * Conversation key injected under the route extra "item_id". initData treats it as
     * "group_<id>" for groups and "private_<peer>_<self>" for private chats. It is forwarded
     * unchanged to every screen this one opens.
     */
    @JvmField
    @Autowired(name = "item_id")
    var targetId: String? = ""
    private var recvId: String = ""
    private var groupId: String = ""
    private val softKeyboardManager by lazy { SoftKeyboardManager(this) }

    /**
     * isGroup is read only when the adapter is first used, in initView, so the flag must already
     * be set by then.
     */
    private val adapter by lazy { SearchChatRecordsAdapter(isGroup) }
    private val userDao: UserDao by lazy { MineApplication.appDatabase.userDao() }
    private val privateChatRepository: PrivateChatRepository by lazy { MineApplication.instance.privateChatRepository() }
    private val groupChatRepository: GroupChatRepository by lazy { MineApplication.instance.groupChatRepository() }
    /**
     * The signed-in user's profile, parsed once from the JSON stored under "userInfo". It can be
     * null, so every use goes through safe calls.
     */
    private val userInfo by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    @JvmField
    @Autowired(name = "isGroup")
    var isGroup: Boolean? = false


    /**
     * The group branch queries by the parsed groupId, while the private branch passes the whole
     * targetId. Both branches restrict results to MessageType.TEXT.
     */
    private fun searchData(content: String) {
        lifecycleAwareScope.launch(Dispatchers.IO) {
            if (isGroup == true) {
                val result = groupChatRepository.searchChats(
                    groupId,
                    content,
                    MessageType.TEXT.value.toInt()
                )
                // The result list is made visible before the rows are mapped, so it still shows
                // the previous adapter contents until submitList runs.
                if (result.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.llContent.visibility = View.GONE
                        binding.llEmpty.llEmpty.visibility = View.GONE
                    }
                    // Each row costs one user lookup, keyed by the current user's id and the
                    // sender id. This stays on the IO dispatcher.
                    val data = result.map {
                        //发送用户
                        val user = MineApplication.appDatabase.userDao().getUserById(
                            userInfo?.id.toString(), it.sendId.toString()
                        )
                        // When the sender is the current user, the avatar and names come from the
                        // local profile rather than the looked-up record. A null row id becomes
                        // 0L.
                        Message(
                            content = it.content,
                            id = it.id ?: 0L,
                            selfSend = it.sendId == userInfo?.id,
                            type = it.type,
                            sendTime = it.sendTime,
                            headImageThumb = if (user?.id == userInfo?.id) userInfo?.headImage else user?.headImage,
                            sendNickName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                            nickName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName
                        )
                    }
                    withContext(Dispatchers.Main) {
                        adapter.submitList(data)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.recyclerView.visibility = View.GONE
                        binding.llContent.visibility = View.GONE
                        binding.llEmpty.llEmpty.visibility = View.VISIBLE
                        // Shows the search term inside the empty-state message.
                        binding.llEmpty.tvText.text = "未搜索结果与'${content}'相关的内容"
                    }
                }
            } else {
                val result = privateChatRepository.searchChats(
                    targetId.toString(),
                    content,
                    MessageType.TEXT.value.toInt()
                )
                if (result.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.llContent.visibility = View.GONE
                        binding.llEmpty.llEmpty.visibility = View.GONE
                    }
                    val data = result.map {
                        //发送用户
                        val user = MineApplication.appDatabase.userDao().getUserById(
                            userInfo?.id.toString(), (it?.sendId ?: "").toString()
                        )
                        // Built the same way as the group rows. Here a null sendId is looked up as
                        // an empty id string.
                        Message(
                            content = it.content,
                            id = it.id ?: 0L,
                            type = it.type,
                            selfSend = it.sendId == userInfo?.id,
                            sendTime = it.sendTime,
                            headImageThumb = if (user?.id == userInfo?.id) userInfo?.headImage else user?.headImage,
                            sendNickName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                            nickName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName
                        )
                    }
                    withContext(Dispatchers.Main) {
                        adapter.submitList(data)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.recyclerView.visibility = View.GONE
                        binding.llContent.visibility = View.GONE
                        binding.llEmpty.llEmpty.visibility = View.VISIBLE
                        binding.llEmpty.tvText.text = "未搜索结果与'${content}'相关的内容"
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // For example, "group_15" gives groupId "15". A null targetId gives the string "null",
        // because toString is applied to the null result.
        if (isGroup == true) {
            groupId = targetId?.replace("group_", "").toString()
        } else {
            // For example, "private_42_7" with own id 7 first becomes "42_7" and then "42". Every
            // occurrence of "_<selfId>" is removed, not only the trailing one.
            recvId = targetId?.replace("private_", "")?.replace("_${userInfo?.id}", "")
                .toString()
        }

        binding.searchView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Any of the usual submit actions counts, so the search works whatever imeOptions
                // the field declares.
                val imeAction = actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                // 兼容单行模式下实体键盘的Enter键
                val enterKeyDown = event?.keyCode == KeyEvent.KEYCODE_ENTER
                        && event.action == KeyEvent.ACTION_DOWN

                // Returning true consumes the event even for empty input. This stops the field
                // from doing its default action.
                return if (imeAction || enterKeyDown) {
                    //隐藏软键盘
                    val content = binding.searchView.etSearch.text.toString()
                    // The keyboard is hidden only after a real search. Empty input instead brings
                    // back the default content panel and hides both the list and the empty state.
                    if (content.isNotEmpty()) {
                        searchData(content)
                        softKeyboardManager.hideSoftKeyboard(binding.searchView.etSearch)
                    } else {
                        binding.recyclerView.visibility = View.GONE
                        binding.llContent.visibility = View.VISIBLE
                        binding.llEmpty.llEmpty.visibility = View.GONE
                    }
                    true
                } else {
                    false
                }
            }

        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The ChatViewActivity extras use the key "targetId", unlike "item_id" for the search
        // screens. A row without an id sends messageId -1.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            navigate("/ui/activity/ChatViewActivity", Bundle().apply {
                putBoolean("isGroup", isGroup == true)
                putString("targetId", targetId)
                putLong("messageId", item?.id ?: -1L)
            })
        }


        //文件
        binding.tvFile.singleClick {
            // The file search receives the same conversation key and group flag, so it can parse
            // them the same way.
            navigate("/ui/activity/SearchChatRecordsFileActivity", Bundle().apply {
                putString("item_id", targetId)
                putBoolean("isGroup", isGroup == true)
            })
        }

        //图片
        binding.tvMedia.singleClick {
            // The image search receives the same extras as the file search.
            navigate("/ui/activity/SearchChatRecordsImageActivity", Bundle().apply {
                putString("item_id", targetId)
                putBoolean("isGroup", isGroup == true)
            })
        }
    }

    /**
     * Adds nothing to the base class behavior. The results come straight from the repositories,
     * not from ChatViewModel.
     */
    override fun observeViewModel() {
        super.observeViewModel()
    }
}
