package com.welsalix.data.vas.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welsalix.data.vas.net.okWs.MessageStatus
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.room.entity.PrivateChatEntity
import com.welsalix.data.vas.room.entity.QuoteMessage
import com.welsalix.data.vas.room.repository.PrivateChatRepository
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 私聊 ViewModel
class PrivateChatViewModel(
    private val chatRepository: PrivateChatRepository,
    private val targetId: String,
    private val currentUserId: Long,
    private val otherUserId: Long
) : ViewModel() {

    // 聊天记录
    private val _chatMessages = MutableLiveData<List<PrivateChatEntity>>()
    var chatMessages: MutableLiveData<List<PrivateChatEntity>> = _chatMessages

    // 聊天记录更新
    private val _chatUpdatesMessages = MutableLiveData<List<PrivateChatEntity>>()
    var chatUpdatesMessages: MutableLiveData<List<PrivateChatEntity>> = _chatUpdatesMessages

    // 未读消息计数
    private val _unreadCount = MutableLiveData(0)
    var unreadCount: LiveData<Int> = _unreadCount

    // 加载状态
    private val _loadingState = MutableLiveData<Boolean>()
    var loadingState: LiveData<Boolean> = _loadingState

    // 错误信息
    private val _errorMessage = MutableLiveData<String>()
    var errorMessage: LiveData<String> = _errorMessage

    // 标记当前是否在聊天界面
    private var isInChatScreen = false

    // 初始化时加载聊天记录并标记已读
    init {
        // 启动协程加载数据
        viewModelScope.launch(Dispatchers.IO) {
            // Both steps run in one coroutine, so the history query runs before the mark-all step
            // starts. markAllMessagesAsRead then launches its own coroutine, which ends by setting
            // unreadCount to 0.
            loadChatHistory()
            markAllMessagesAsRead()
        }
    }

    // 观察聊天更新并更新 LiveData
    private fun observeChatUpdates() {
        viewModelScope.launch {
            chatRepository.observeChatsBetweenUsers(targetId,currentUserId.toString(), otherUserId.toString()).collect { chats ->
                try {
                    _chatMessages.value = chats
                }catch (e:Exception){
                    LogUtil.d("ChatDebug---处理消息时异常-------" +e)
                }
                if (!isInChatScreen) {
                    updateUnreadCount(chats)
                }
            }
        }
    }

    // 更新未读消息计数
    private fun updateUnreadCount(chats: List<PrivateChatEntity>) {
        // isRead != true also counts rows whose isRead is null, for example 3 rows with false,
        // null and true give a count of 2.
        val count = chats.count {
            it.isRead != true && it.sendId==otherUserId
        }
        // postValue can be called from any thread, but observers only receive the last of several
        // quick posts.
        _unreadCount.postValue(count)
        ExtUtils.logE("count---------"+count.toString())
    }

    fun chatUpdates() {
        viewModelScope.launch(Dispatchers.IO) {
            // 在后台线程中只能使用 postValue
            chatUpdatesMessages.postValue(chatRepository.getLatestChatsForUser(targetId,otherUserId.toString()))
        }
    }

    // 发送消息到服务器的方法（模拟：延迟后回调成功）
    private suspend fun sendToServer(entity: PrivateChatEntity, onResult: (Boolean) -> Unit) {
        withContext(Dispatchers.IO) {
            try {
                // delay is cancellable. If the scope is cancelled, the CancellationException is
                // caught below and onResult receives false.
                delay(1000)
                onResult(true)

            } catch (e: Exception) {
                onResult(false)
            }
        }
    }

    // 更新消息状态
    private fun updateMessageStatus(messageId: String, status: MessageStatus) {
        viewModelScope.launch(Dispatchers.IO) {
            // If no row has this id, nothing is written. The copy changes only the status.
            chatRepository.getPrivateChatById(targetId, messageId)?.let { entity ->
                val updatedEntity = entity.copy(status = status.value)
                chatRepository.updatePrivateChat(targetId, updatedEntity)
            }
        }
    }

    // 设置聊天界面状态
    fun setChatScreenStatus(isInChatScreen: Boolean) {
        // Entering the screen also resets unreadCount through markAllMessagesAsRead. Leaving it
        // only clears the flag, so later received messages raise the counter again.
        this.isInChatScreen = isInChatScreen
        if (isInChatScreen) {
            markAllMessagesAsRead()
        }
    }

    // 清空聊天记录
    fun clearChatHistory() {
        viewModelScope.launch {
            try {
                // 调用 Repository 的清空方法删除所有数据
                chatRepository.clearChatsBetweenUsers(targetId)
                // 清除错误信息（如果之前有错误提示）
                _errorMessage.value = null
            } catch (e: Exception) {
                // 发生异常时更新错误信息
                _errorMessage.value = "清空聊天记录失败: ${e.message}"
                e.printStackTrace()
            }
        }
    }

    fun deleteMessage(messageId: String) {
        viewModelScope.launch {
            try {
                // 调用 Repository 的删除方法根据消息 ID 删除数据
                chatRepository.deletePrivateChatById(targetId, messageId)
                // 清除错误信息（如果之前有错误提示）
                _errorMessage.value = null
            } catch (e: Exception) {
                // 发生异常时更新错误信息
                _errorMessage.value = "删除消息失败: ${e.message}"
                e.printStackTrace()
            }
        }
    }

    // 处理接收到的消息
    fun handleReceivedMessage(
        id: String,
        sendId: Long,
        recvId: Long,
        content: String,
        type: String,
        status: Int,
        sendTime: Long,
        selfSend: Boolean,
        isRead: Boolean,
        quoteMessage: QuoteMessage? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 使用 Repository 的方法创建实体对象
                val chatEntity = chatRepository.createChatEntity(
                    id = id.toLong(),
                    sendId = sendId,
                    recvId = recvId,
                    content = content,
                    type = type,
                    status = status,
                    sendTime = sendTime,
                    selfSend = selfSend,
                    isRead = isRead,
                    quoteMessage = quoteMessage
                )
                // 将接收到的消息存储到本地
                chatRepository.insertPrivateChat(targetId, chatEntity)
                // 根据是否在聊天界面决定是否标记为已读
                if (isInChatScreen) {
                    // On the chat screen the stored row is marked read by id. Otherwise only the
                    // in-memory counter grows by one.
                    markMessageAsRead(chatEntity.id.toString())
                } else {
                    withContext(Dispatchers.Main) {
                        // This read-modify-write runs on Main, so increments from several
                        // coroutines are applied one at a time. A null value counts as 0.
                        _unreadCount.value = (_unreadCount.value ?: 0) + 1
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _errorMessage.value = "存储接收消息失败: ${e.message}"
                }
                e.printStackTrace()
            }
        }
    }

    // 加载聊天记录
    suspend fun loadChatHistory() {
        // This suspend function is called from an IO coroutine, so every LiveData write switches
        // to Main. The loading flag goes true before the query, and the finally block resets it to
        // false whether the query succeeds or throws.
        withContext(Dispatchers.Main) {
            _loadingState.value = true
        }
        try {
            val messages = chatRepository.getChatsBetweenUsers(targetId)
            withContext(Dispatchers.Main) {
                _chatMessages.value = messages
                _errorMessage.value = null
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                _errorMessage.value = "加载聊天记录失败: ${e.message}"
            }
            e.printStackTrace()
        } finally {
            withContext(Dispatchers.Main) {
                _loadingState.value = false
            }
        }
    }

    // 标记所有消息为已读
    fun markAllMessagesAsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The history is read again from the repository rather than from _chatMessages.
                // Rows are updated one at a time, and unreadCount becomes 0 even when nothing
                // matched.
                val messages = chatRepository.getChatsBetweenUsers(targetId)
                val unreadMessages = messages.filter { it.isRead != true  && it.sendId==otherUserId}
                unreadMessages.forEach { entity ->
                    val updatedEntity = entity.copy(isRead = true)
                    chatRepository.updatePrivateChat(targetId, updatedEntity)
                }
                withContext(Dispatchers.Main) {
                    _unreadCount.value = 0
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _errorMessage.value = "标记所有消息为已读失败: ${e.message}"
                }
                e.printStackTrace()
            }
        }
    }

    // 标记单条消息为已读
    fun markMessageAsRead(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val entity = chatRepository.getPrivateChatById(targetId, messageId)
                if (entity != null && entity.isRead != true) {
                    val updatedEntity = entity.copy(isRead = true)
                    chatRepository.updatePrivateChat(targetId, updatedEntity)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _errorMessage.value = "标记消息为已读失败: ${e.message}"
                }
                e.printStackTrace()
            }
        }
    }

    // 使用 Repository 的方法创建消息并插入
    fun sendTextMessage() {
        // Null or whitespace-only input is rejected before any coroutine starts. The trimmed text
        // is what gets stored.
        val content = _inputContent.value?.trim() ?: ""
        if (content.isEmpty()) {
            _errorMessage.value = "消息内容不能为空"
            return
        }
        // This coroutine stays on the main dispatcher, so LiveData can be set directly here.
        // sendQuoteMessage runs on IO and has to switch to Main instead.
        viewModelScope.launch {
            try {
                val chatEntity = chatRepository.createChatEntity(
                    id = 0,
                    sendId = currentUserId,
                    recvId = otherUserId,
                    content = content,
                    type = MessageType.TEXT.value,
                    status = MessageStatus.UNSEND.value,
                    sendTime = System.currentTimeMillis(),
                    selfSend = false,
                    isRead = true
                )
                chatRepository.insertPrivateChat(targetId, chatEntity)
                // The input is cleared only after the insert succeeds, so a failed send leaves the
                // typed text in place.
                _inputContent.value = ""
                _errorMessage.value = null
            } catch (e: Exception) {
                _errorMessage.value = "发送消息失败: ${e.message}"
                e.printStackTrace()
            }
        }
    }

    // 引用回复消息
    fun sendQuoteMessage(quotedMessage: PrivateChatEntity) {
        val content = _inputContent.value?.trim() ?: ""
        if (content.isEmpty()) {
            _errorMessage.value = "消息内容不能为空"
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The quoted message's id, sender, content, type and status are copied into the
                // new entity at send time.
                val quoteMessage = QuoteMessage(
                    id = quotedMessage.id,
                    sendId = quotedMessage.sendId,
                    content = quotedMessage.content,
                    type = quotedMessage.type,
                    status = quotedMessage.status
                )
                val chatEntity = chatRepository.createChatEntity(
                    id = 0,
                    sendId = currentUserId,
                    recvId = otherUserId,
                    content = content,
                    type = MessageType.TEXT.value,
                    status = MessageStatus.UNSEND.value,
                    sendTime = System.currentTimeMillis(),
                    selfSend = false,
                    isRead = true,
                    quoteMessage = quoteMessage
                )
                chatRepository.insertPrivateChat(targetId, chatEntity)
                withContext(Dispatchers.Main){
                    _inputContent.value = ""
                    _errorMessage.value = null
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main){
                    _errorMessage.value = "发送引用消息失败: ${e.message}"
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this field is still null
     * while the init block above runs. Code started from init must not read it.
     */
    private val _inputContent = MutableLiveData("")
    var inputContent: LiveData<String> = _inputContent

    fun updateInputContent(text: String) {
        _inputContent.value = text
    }




}
