/*
 * Lists the file-type chat messages of one private or group conversation and lets the user filter
 * them by keyword. When data first loads, it queries the matching repository for MessageType.FILE
 * on the IO dispatcher. Each sender is resolved against the local user table and the cached self
 * profile, and the mapped Message list is submitted to the adapter on the main thread. The
 * keyboard search action reruns the query with the typed text and shows an empty-state message
 * when nothing matches. Tapping a row opens ChatViewActivity at that message.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivitySearchChatRecordsFileBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.net.okWs.Message
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.ui.adapter.SearchChatRecordsAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.SoftKeyboardManager
import com.welsalix.data.vas.viewModel.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/SearchChatRecordsFileActivity")
class SearchChatRecordsFileActivity :
    BaseActivity<ActivitySearchChatRecordsFileBinding, ChatViewModel>(
        ActivitySearchChatRecordsFileBinding::inflate,
        ChatViewModel::class.java
    ) {
    /**
     * Conversation key read from the "item_id" extra; it is passed whole to the private
     * repository, and initData strips its prefix (and suffix for private chats) to get the numeric
     * ids used for navigation.
     */
    @JvmField
    @Autowired(name = "item_id")
    var targetId: String? = ""
    /**
     * Selects the group or private branch everywhere; every check is "== true", so null behaves
     * like false.
     */
    @JvmField
    @Autowired(name = "isGroup")
    var isGroup: Boolean? = false// 自动装载数据

    /**
     * Other user's id, parsed with toLong on row tap, so it must be all digits once initData has
     * stripped the prefix and suffix.
     */
    private var recvId: String = ""
    /**
     * Group id, also parsed with toLong on row tap, so it must be numeric after "group_" is
     * removed.
     */
    private var groupId: String = ""
    /**
     * isGroup is read only on first access, which happens in initView, so the injected value must
     * already be set by then.
     */
    private val adapter by lazy { SearchChatRecordsAdapter(isGroup) }
    private val softKeyboardManager: SoftKeyboardManager by lazy {
        SoftKeyboardManager(this)
    }
    private val userDao by lazy {
        MineApplication.appDatabase.userDao()
    }
    private val privateChatRepository by lazy { MineApplication.instance.privateChatRepository() }
    private val groupChatRepository by lazy { MineApplication.instance.groupChatRepository() }
    /**
     * Self profile parsed once from the JSON stored under "userInfo"; every use reads it through
     * safe calls, so a missing profile gives null ids and names rather than a crash here.
     */
    private val userInfo by lazy {
        val userInfo : UserSelfModelBean? = Gson().fromJson(
            MMKVUtils.getString("userInfo"),
            UserSelfModelBean::class.java
        )
        userInfo
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Builds the extras ChatViewActivity needs to open at the tapped message; messageId falls
        // back to -1 when the row has no item.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle()
            if (isGroup == true) {
                bundle.putBoolean("isGroup", true)
                bundle.putLong("group_id", groupId.toLong())
                bundle.putString("targetId", targetId)
                bundle.putLong("messageId", item?.id ?: -1L)
                navigate("/ui/activity/ChatViewActivity", bundle)
            } else {
                bundle.putBoolean("isGroup", false)
                bundle.putLong("user_id", recvId.toLong())
                bundle.putString("targetId", targetId)
                bundle.putLong("messageId", item?.id ?: -1L)
                navigate("/ui/activity/ChatViewActivity", bundle)
            }
        }
    }

    override fun initData() {
        super.initData()
        if (isGroup == true) {
            // Example: "group_42" becomes "42"; a null targetId yields the string "null", because
            // toString is applied to the nullable result.
            groupId = targetId?.replace("group_", "").toString()
        } else {
            // Example with self id 7: "private_15_7" becomes "15_7" after the first replace, then
            // "15". Without a profile, the suffix removed is "_null".
            recvId = targetId?.replace("private_", "")?.replace("_${userInfo?.id}", "").toString()
        }
        binding.searchView.etSearch.setOnEditorActionListener { v, actionId, event ->
            val isEnterKeyPressed = event?.keyCode == KeyEvent.KEYCODE_ENTER
            // Covers the four IME actions and a hardware Enter key, counting Enter only on
            // ACTION_DOWN so that one press triggers one search.
            var handled = (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    (isEnterKeyPressed && event?.action == KeyEvent.ACTION_DOWN))
            if (handled) {
                val keyword = binding.searchView.etSearch.text.toString()
                // An empty keyword runs no query and hides both the list and the empty-state view.
                if (keyword.isNotEmpty()) {
                    // 2. 执行你的搜索逻辑
                    searchData(keyword)
                    // The keyboard is hidden as soon as the search coroutine is launched, not when
                    // its results arrive.
                    softKeyboardManager.hideSoftKeyboard(binding.searchView.etSearch)
                } else {
                    // 3. 处理空输入的情况 (可选)
                    binding.recyclerView.isVisible = false
                    binding.llEmpty.llEmpty.isVisible = false
                }
                // 4. 消费事件
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Initial load: unlike searchData, it shows the list even when the query returns nothing
        // and never shows the empty-state view.
        lifecycleAwareScope.launch (Dispatchers.IO){
            if (isGroup == true) {
                // The keyword here is the edit text's current content, which is normally empty
                // when the screen opens.
                val list = groupChatRepository.searchChats(
                    groupId,
                    binding.searchView.etSearch.text.toString(),
                    type = MessageType.FILE.value.toInt()
                )

                val messageList = mutableListOf<Message>()
                for (chatMessage in list) {
                    // One database lookup per message on the IO thread; both the self id and the
                    // sender id are passed as strings.
                    val user = MineApplication.appDatabase.userDao().getUserById(userInfo?.id.toString(), chatMessage.sendId.toString())

                    // If the looked-up user is the current user, the avatar and name come from the
                    // cached profile, otherwise from the user row; if no user is found, the avatar
                    // and names are null. userName repeats the nickname.
                    val message = Message(
                        id = chatMessage.id,
                        content = chatMessage.content,
                        type = chatMessage.type,
                        sendTime = chatMessage.sendTime,
                        selfSend = chatMessage.sendId == userInfo?.id,
                        headImage = if (user?.id == userInfo?.id) userInfo?.headImage else user?.headImage,
                        nickName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                        userName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                    )
                    messageList.add(message)
                }

                // 切换回主线程来更新 UI
                withContext(Dispatchers.Main) {
                    // Views and the adapter are touched only inside Main, because this coroutine
                    // runs on the IO dispatcher.
                    binding.recyclerView.isVisible = true
                    binding.llEmpty.llEmpty.isVisible = false
                    adapter.submitList(messageList)
                }
            } else {
                // Private history is keyed by the full targetId, not by recvId, and the keyword is
                // fixed to an empty string here.
                val list = privateChatRepository.searchChats(
                    targetId.toString(),
                    "",
                    type = MessageType.FILE.value.toInt()
                )
                val messageList = mutableListOf<Message>()
                for (chatMessage in list) {
                    val user = MineApplication.appDatabase.userDao().getUserById(userInfo?.id.toString(), chatMessage.sendId.toString())

                    val message = Message(
                        id = chatMessage.id,
                        content = chatMessage.content,
                        type = chatMessage.type,
                        sendTime = chatMessage.sendTime,
                        selfSend = chatMessage.sendId == userInfo?.id,
                        headImage = if (user?.id == userInfo?.id) userInfo?.headImage else user?.headImage,
                        nickName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                        userName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                    )
                    messageList.add(message)
                }

                // 切换回主线程来更新 UI
                withContext(Dispatchers.Main) {
                    binding.recyclerView.isVisible = true
                    binding.llEmpty.llEmpty.isVisible = false
                    adapter.submitList(messageList)
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    /**
     * Each call launches its own coroutine in lifecycleAwareScope. The group or private branch
     * mirrors the initial load, except that it reacts to an empty result.
     */
    private fun searchData(keyword: String){
        lifecycleAwareScope.launch(Dispatchers.IO) {
            if (isGroup == true){
                val list = groupChatRepository.searchChats(
                    groupId,
                    keyword,
                    type = MessageType.FILE.value.toInt()
                )
                // On a hit, visibility is switched before the messages are mapped, so the list
                // view shows its previous contents until the second Main hop submits the new list.
                if (list.isNotEmpty()){
                    // 切换回主线程来更新 UI
                    withContext(Dispatchers.Main) {
                        binding.recyclerView.isVisible = true
                        binding.llEmpty.llEmpty.isVisible = false
                    }
                    val messageList = mutableListOf<Message>()
                    for (chatMessage in list) {
                        val user = MineApplication.appDatabase.userDao().getUserById(userInfo?.id.toString(), chatMessage.sendId.toString())

                        val message = Message(
                            id = chatMessage.id,
                            content = chatMessage.content,
                            type = chatMessage.type,
                            sendTime = chatMessage.sendTime,
                            selfSend = chatMessage.sendId == userInfo?.id,
                            headImage = if (user?.id == userInfo?.id) userInfo?.headImage else user?.headImage,
                            nickName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                            userName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                        )
                        messageList.add(message)
                    }
                    withContext(Dispatchers.Main) {
                        adapter.submitList(messageList)
                    }
                }else{
                    // On a miss, the adapter keeps its old list, but the list is hidden and the
                    // empty view shows the keyword in its text.
                    withContext(Dispatchers.Main) {
                        binding.recyclerView.isVisible = false
                        binding.llEmpty.llEmpty.isVisible = true
                        binding.llEmpty.tvText.text = "未搜索结果与'${keyword}'相关的内容"
                    }
                }
            }else{
                // The same flow as the group branch, queried by the full targetId with the typed
                // keyword.
                val list = privateChatRepository.searchChats(
                    targetId.toString(),
                    keyword,
                    type = MessageType.FILE.value.toInt()
                )
                if (list.isNotEmpty()){
                    // 切换回主线程来更新 UI
                    withContext(Dispatchers.Main) {
                        binding.recyclerView.isVisible = true
                        binding.llEmpty.llEmpty.isVisible = false
                    }
                    val messageList = mutableListOf<Message>()
                    for (chatMessage in list) {
                        val user = MineApplication.appDatabase.userDao().getUserById(userInfo?.id.toString(), chatMessage.sendId.toString())

                        val message = Message(
                            id = chatMessage.id,
                            content = chatMessage.content,
                            type = chatMessage.type,
                            sendTime = chatMessage.sendTime,
                            selfSend = chatMessage.sendId == userInfo?.id,
                            headImage = if (user?.id == userInfo?.id) userInfo?.headImage else user?.headImage,
                            nickName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                            userName = if (user?.id == userInfo?.id) userInfo?.nickName else user?.nickName,
                        )
                        messageList.add(message)
                    }
                    withContext(Dispatchers.Main) {
                        adapter.submitList(messageList)
                    }
                } else{
                    withContext(Dispatchers.Main) {
                        binding.recyclerView.isVisible = false
                        binding.llEmpty.llEmpty.isVisible = true
                        binding.llEmpty.tvText.text = "未搜索结果与'${keyword}'相关的内容"
                    }
                }
            }
        }
    }

}
