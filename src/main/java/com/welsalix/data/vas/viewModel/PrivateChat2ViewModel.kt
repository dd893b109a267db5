/*
 * Runs a chat screen's server calls through a Retrofit-built PrivateChatServiceApi and puts each
 * reply into its own LiveData for the screen to observe. Every public method hands a request
 * lambda and a success callback to the base class's executeRequest, or to executeRequestAny for
 * group members, and passes isShowDialog through as showLoading. The two send methods first check
 * WebSocketHelper and make no request when it is not connected. The LiveData holders are the only
 * shared state, and each new result replaces the previous value of its kind.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.MutableLiveData

import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.im.MessageGroupSendBean
import com.welsalix.data.vas.model.im.MessageGroupSendResultBean
import com.welsalix.data.vas.model.im.MessagePrivateSendBean
import com.welsalix.data.vas.model.im.MessagePrivateSendResultBean
import com.welsalix.data.vas.model.im.MessageRecallBean
import com.welsalix.data.vas.model.ui.FriendDndBean
import com.welsalix.data.vas.model.ui.FriendFindBean
import com.welsalix.data.vas.model.ui.UserFindBean
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.service.PrivateChatServiceApi
import com.welsalix.data.vas.utlis.ToastUtil

class PrivateChat2ViewModel : BaseViewModel() {
    /**
     * Created once when the view model is built; every request below goes through this one service
     * instance.
     */
    var apiService: PrivateChatServiceApi = RetrofitFactory.createService(PrivateChatServiceApi::class.java)

    /**
     * Each private and public pair refers to the same MutableLiveData object, so a write through
     * either name reaches the same observers. Some methods below write through the public name.
     */
    private var _friendFind: MutableLiveData<FriendFindBean?> = MutableLiveData<FriendFindBean?>()
    var friendFind: MutableLiveData<FriendFindBean?> = _friendFind

    private val _userFind: MutableLiveData<UserFindBean?> = MutableLiveData<UserFindBean?>()
    val userFind: MutableLiveData<UserFindBean?> = _userFind

    private val _findDnd: MutableLiveData<BaseBean?> = MutableLiveData<BaseBean?>()
    val findDnd: MutableLiveData<BaseBean?> = _findDnd

    /**
     * Unlike the other holders, this one is non-nullable. groupMembers sets it to an empty list on
     * failure, so observers can clear the member list instead of keeping old data.
     */
    private val _groupMembers: MutableLiveData<MutableList<GroupMembersEntity>> = MutableLiveData<MutableList<GroupMembersEntity>>()
    val groupMembers: MutableLiveData<MutableList<GroupMembersEntity>> = _groupMembers

    private val _messagePrivateSend: MutableLiveData<MessagePrivateSendResultBean?> = MutableLiveData<MessagePrivateSendResultBean?>()
    val messagePrivateSend: MutableLiveData<MessagePrivateSendResultBean?> = _messagePrivateSend

    private val _messageGroupSend: MutableLiveData<MessageGroupSendResultBean?> = MutableLiveData<MessageGroupSendResultBean?>()
    val messageGroupSend: MutableLiveData<MessageGroupSendResultBean?> = _messageGroupSend

    private val _messagePrivateReaded: MutableLiveData<BaseBean?> = MutableLiveData<BaseBean?>()
    val messagePrivateReaded: MutableLiveData<BaseBean?> = _messagePrivateReaded

    private val _messageGroupReaded: MutableLiveData<BaseBean?> = MutableLiveData<BaseBean?>()
    val messageGroupReaded: MutableLiveData<BaseBean?> = _messageGroupReaded

    private val _blacklistAdd: MutableLiveData<BaseBean?> = MutableLiveData<BaseBean?>()
    val blacklistAdd: MutableLiveData<BaseBean?> = _blacklistAdd

    private val _blacklistRemove: MutableLiveData<BaseBean?> = MutableLiveData<BaseBean?>()
    val blacklistRemove: MutableLiveData<BaseBean?> = _blacklistRemove

    private val _messagePrivateRecall: MutableLiveData<MessageRecallBean?> = MutableLiveData<MessageRecallBean?>()
    val messagePrivateRecall: MutableLiveData<MessageRecallBean?> = _messagePrivateRecall

    private val _messageGroupRecall: MutableLiveData<MessageRecallBean?> = MutableLiveData<MessageRecallBean?>()
    val messageGroupRecall: MutableLiveData<MessageRecallBean?> = _messageGroupRecall


    /**
     * The reply is written only in the success callback, so a failed request leaves blacklistAdd
     * holding its previous value. The other executeRequest methods behave the same way.
     */
    fun blacklistAdd(userId: String, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.blacklistAdd(userId) },
            onSuccess = { _blacklistAdd.value = it }
        )
    }

    fun blacklistRemove(userId: String, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.blacklistRemove(userId) },
            onSuccess = { _blacklistRemove.value = it }
        )
    }

    /**
     * Sends a whole FriendDndBean as the request rather than a single id, and publishes the
     * BaseBean reply through findDnd.
     */
    fun findDnd(friendDndBean: FriendDndBean, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.findDnd(friendDndBean) },
            onSuccess = {findDnd.value = it }
        )
    }

    fun friendFind(friendId: String, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.friendFind(friendId) },
            onSuccess = { friendFind.value = it }
        )
    }

    /**
     * Uses executeRequestAny because the reply is handled as a raw value. Its toString() text is
     * parsed by GsonUtils into GroupMembersEntity objects, so that text must be a JSON array of
     * member objects.
     */
    fun groupMembers(groupId: String, isShowDialog: Boolean = false) {
        executeRequestAny(
            showLoading = isShowDialog,
            request = { apiService.groupMembers(groupId) },
            onSuccess = { player ->
                val data=
                    GsonUtils.parserJsonToArrayBeans(player.toString(),GroupMembersEntity::class.java)
                _groupMembers.value = data.toMutableList()
            },
            onError = { _groupMembers.value = mutableListOf()}
        )
    }

    fun messageGroupReaded(groupId: String, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.messageGroupReaded(groupId) },
            onSuccess = { _messageGroupReaded.value = it }
        )
    }

    /**
     * The recall reply is a MessageRecallBean, not a plain BaseBean, and it goes to the group
     * recall holder.
     */
    fun messageGroupRecall(messageId: String, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.messageGroupRecall(messageId) },
            onSuccess = { _messageGroupRecall.value = it }
        )
    }

    fun messageGroupSend(messageGroupSendBean: MessageGroupSendBean, isShowDialog: Boolean = false) {
        // Sending needs a live socket. If it is down, a reconnect is started, a toast asks the
        // user to retry later, and the method returns without calling the API. The message is not
        // queued here, so the caller must send it again.
        if (!WebSocketHelper.isConnected()){
            WebSocketHelper.connect()
            ToastUtil.show(MineApplication.instance,"网络开小差啦，请稍后重试...")
            return
        }
        // Reached only when the socket reports connected. The result is written through the public
        // messageGroupSend name, which is the same object as _messageGroupSend.
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.messageGroupSend(messageGroupSendBean) },
            onSuccess = { messageGroupSend.value = it }
        )
    }

    /**
     * Sends friendId to the private read endpoint and passes the BaseBean reply to
     * messagePrivateReaded observers.
     */
    fun messagePrivateReaded(friendId: String, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.messagePrivateReaded(friendId) },
            onSuccess = { _messagePrivateReaded.value = it }
        )
    }

    /**
     * Same flow as messageGroupRecall, but it uses the private recall endpoint and the private
     * recall holder.
     */
    fun messagePrivateRecall(messageId: String, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.messagePrivateRecall(messageId) },
            onSuccess = { _messagePrivateRecall.value = it }
        )
    }

    fun messagePrivateSend(messagePrivateSendBean: MessagePrivateSendBean, isShowDialog: Boolean = false) {
        // Same connection guard as messageGroupSend: reconnect, toast, and return with no request
        // made.
        if (!WebSocketHelper.isConnected()){
            WebSocketHelper.connect()
            ToastUtil.show(MineApplication.instance,"网络开小差啦，请稍后重试...")
            return
        }
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.messagePrivateSend(messagePrivateSendBean) },
            onSuccess = { messagePrivateSend.value = it }
        )
    }

    /**
     * Looks up a user by id and publishes the UserFindBean reply through userFind.
     */
    fun userFind(id: String, isShowDialog: Boolean = false) {
        executeRequest(
            showLoading = isShowDialog,
            request = { apiService.userFind(id) },
            onSuccess = { userFind.value = it }
        )
    }
}
