/*
 * Exposes the chat server's friend, group, search, login-status and offline-message calls to
 * screens, plus a way to clear local chat history. Each request method passes the inherited
 * executeRequest a ChatServiceApi call, the caller's autoCancel flag and a success callback. That
 * callback stores the response in one LiveData, which screens observe. Each LiveData is a private
 * backing field plus a public field pointing at the same object. Only onSuccess writes to these
 * LiveData here; clearAllMessages skips the network and goes to the application's repositories.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.MutableLiveData
import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.FriendCreateBean
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.service.ChatServiceApi
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyBean
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyDTO
import com.welsalix.data.vas.ui.adapter.entity.GroupAddFriendDTO

class ChatViewModel : BaseViewModel() {

    /**
     * Built once per ViewModel instance by RetrofitFactory, so every request method in this class
     * shares this one service.
     */
    var apiService = RetrofitFactory.createService(ChatServiceApi::class.java)

    /**
     * 拉取单聊离线消息
     */
    private val _privatePullOfflineMessage = MutableLiveData<BaseBean>()
    /**
     * Points at the same object as the private field, so a value set through either name reaches
     * the same observers.
     */
    var privatePullOfflineMessage: MutableLiveData<BaseBean> = _privatePullOfflineMessage

    /**
     * 拉取群消息
     */
    private val _groupPullOfflineMessage = MutableLiveData<BaseBean>()
    val groupPullOfflineMessage: MutableLiveData<BaseBean> = _groupPullOfflineMessage

    /**
     * 拉取系统消息
     */
    private val _systemPullOfflineMessage = MutableLiveData<BaseBean>()
    val systemPullOfflineMessage: MutableLiveData<BaseBean> = _systemPullOfflineMessage

    private val _friendList = MutableLiveData<List<UserEntity>>()
    val friendList: MutableLiveData<List<UserEntity>> = _friendList

    private val _groupList = MutableLiveData<List<GroupEntity>>()
    val groupList: MutableLiveData<List<GroupEntity>> = _groupList

    private val _userSearch = MutableLiveData<List<UserSelfModelBean>>()
    val userSearch: MutableLiveData<List<UserSelfModelBean>> = _userSearch

    private val _friendRequestApply = MutableLiveData<FriendRequestApplyBean>()
    val friendRequestApply: MutableLiveData<FriendRequestApplyBean> = _friendRequestApply

    private val _groupAddFriend = MutableLiveData<FriendRequestApplyBean>()
    val groupAddFriend: MutableLiveData<FriendRequestApplyBean> = _groupAddFriend

    private val _checkLoginStatus = MutableLiveData<BaseBean>()
    val checkLoginStatus: MutableLiveData<BaseBean> = _checkLoginStatus

    /**
     * 检测登录状态
     */
    fun checkLoginStatus(autoCancel: Boolean = false) {
        // Assigning value calls LiveData.setValue, which must run on the main thread, so onSuccess
        // has to be invoked there; the same holds for every callback below.
        executeRequest(
            autoCancel,
            request = { apiService.checkLoginStatus() },
            onSuccess = { _checkLoginStatus.value = it }
        )
    }

    /**
     * 获取好友列表
     */
    fun friendList(autoCancel: Boolean = false) {
        executeRequest(
            autoCancel,
            request = { apiService.friendList() },
            onSuccess = { friendList.value = it }
        )
    }


    /**
     * 添加好友请求
     */
    fun friendRequestApply(
        dto: FriendRequestApplyDTO,
        autoCancel: Boolean = false
    ) {
        executeRequest(
            autoCancel,
            request = { apiService.friendRequestApply(dto) },
            onSuccess = { friendRequestApply.value = it }
        )
    }

    /**
     * 发起好友申请（资料页"发消息"而尚无会话时），以 friend/request/apply 发送
     */
    fun friendRequestCreate(bean: FriendCreateBean, autoCancel: Boolean = false) {
        // Uses the same endpoint and writes the same LiveData as friendRequestApply, so an
        // observer cannot tell which of the two calls produced the result. friendId is converted
        // with toString, e.g. 42 is sent as "42", and remark is passed as given.
        executeRequest(
            autoCancel,
            request = { apiService.friendRequestApply(FriendRequestApplyDTO(friendId = bean.friendId.toString(), remark = bean.remark)) },
            onSuccess = { friendRequestApply.value = it }
        )
    }

    /**
     * 清空本地聊天记录：type 为 "private" 清单聊消息表，否则清群聊消息表，完成后回调
     */
    suspend fun clearAllMessages(targetId: String, type: String, onComplete: () -> Unit) {
        // The match is exact and case-sensitive, so any other value, including an empty string or
        // "Private", clears the group table for targetId. This runs in the caller's coroutine
        // rather than through executeRequest, so autoCancel does not apply.
        if (type == "private") MineApplication.instance.privateChatRepository().clearChatsBetweenUsers(targetId)
        else MineApplication.instance.groupChatRepository().clearGroupChats(targetId)
        // Runs only after the repository clear returns; if that clear throws, the exception
        // propagates and onComplete is never called.
        onComplete()
    }

    /**
     * 群内添加好友
     */
    fun groupAddFriend(dto: GroupAddFriendDTO, autoCancel: Boolean = false) {
        executeRequest(
            autoCancel,
            request = { apiService.groupAddFriend(dto) },
            onSuccess = { groupAddFriend.value = it }
        )
    }

    /**
     * 获取群列表
     */
    fun groupList(autoCancel: Boolean = false) {
        executeRequest(
            autoCancel,
            request = { apiService.groupList() },
            onSuccess = { groupList.value = it }
        )
    }

    /**
     * 拉取群消息
     */
    fun groupPullOfflineMessage(minId: String, autoCancel: Boolean = false) {
        // minId is sent unchanged as a string, and the server decides which messages it covers.
        executeRequest(
            autoCancel,
            request = { apiService.groupPullOfflineMessage(minId) },
            onSuccess = { groupPullOfflineMessage.value = it }
        )
    }

    /**
     * 单聊离线消息
     */
    fun privatePullOfflineMessage(minId: String, autoCancel: Boolean = false) {
        executeRequest(
            autoCancel,
            request = { apiService.privatePullOfflineMessage(minId) },
            onSuccess = { privatePullOfflineMessage.value = it }
        )
    }

    /**
     * 拉取系统通知消息
     */
    fun systemPullOfflineMessage(minSeqNo: String, autoCancel: Boolean = false) {
        // System messages are paged by minSeqNo rather than a message id, but the string is still
        // sent unchanged.
        executeRequest(
            autoCancel,
            request = { apiService.systemPullOfflineMessage(minSeqNo) },
            onSuccess = { systemPullOfflineMessage.value = it }
        )
    }

    /**
     * 查找好友
     */
    fun userSearch(name: String, autoCancel: Boolean = false) {
        // name is sent as typed. Each result replaces the previous list in userSearch, so
        // observers only ever see the latest search.
        executeRequest(
            autoCancel,
            request = { apiService.userSearch(name) },
            onSuccess = { userSearch.value = it }
        )
    }

}
