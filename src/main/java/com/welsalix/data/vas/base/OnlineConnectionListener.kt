/*
 * Each time the WebSocket connects, offline data is pulled in a background IO coroutine. Friends,
 * friend requests and groups are fetched and written to the local database or MMKV. Then offline
 * private, group and system messages are requested from locally stored starting IDs. The current
 * user is read from the JSON cached under "userInfo" and tags the friend and session rows.
 * Disconnect and error callbacks do nothing.
 */
package com.welsalix.data.vas.base

import com.google.gson.Gson
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.event.RefreshEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.ui.FriendRequestListBean
import com.welsalix.data.vas.net.okWs.WebSocketGlobalMonitor
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.SessionEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.service.ChatServiceApi
import com.welsalix.data.vas.service.FriendServiceApi
import com.welsalix.data.vas.utlis.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class OnlineConnectionListener : WebSocketGlobalMonitor.ConnectionListener {
    override fun onConnected() {
        // 连接成功后可以拉取离线数据
        val chatApiService   = RetrofitFactory.createService(ChatServiceApi::class.java)
        val friendApiService = RetrofitFactory.createService(FriendServiceApi::class.java)
        // If no user info is cached this can be null, so rows get a null owner and the ID lookups
        // below use -1.
        val userInfo: UserSelfModelBean? = Gson().fromJson( MMKVUtils.getString("userInfo"),UserSelfModelBean::class.java)
        MineApplication.appScope.launch(Dispatchers.IO) {
            //获取好友列表
            val resFriendList = chatApiService.friendList()
            // A null friend list ends the whole job, which also skips requests, groups and message
            // pulls. The RefreshEvent is posted only after friends arrive.
            val friendList = (resFriendList as BaseResponse<List<UserEntity>>).data ?: return@launch
            EventBus.getDefault().post(RefreshEvent("/ui/activity/GroupApplyActivity"));
            // 好友列表为空时跳过插入好友
            //批量插入好友进表
            if (friendList.isNotEmpty()) MineApplication.appScope.launch(Dispatchers.IO) {
                friendList.forEach { it.currentUserId = userInfo?.id }
                MineApplication.appDatabase.userDao().insertOrReplaceUserAll(friendList)
            }

            //获取好友申请列表
            val resFriendRequestList = friendApiService.friendRequestList()
            val requestListData  = (resFriendRequestList as BaseResponse<List<FriendRequestListBean>>).data
            if (requestListData != null && requestListData.isNotEmpty()){
                // Only requests addressed to the current user are counted. A null or empty list
                // leaves the previously stored count unchanged.
                requestListData.filter { it.recvId == userInfo?.id }.let {
                    MMKVUtils.putInt("friendRequestListSize", it.size)
                }
            }

            //批量插入群聊进表
            val resGroup = chatApiService.groupList()
            val groupList = (resGroup as BaseResponse<List<GroupEntity>>).data ?: return@launch
            val userId = userInfo?.id ?: -1L
            // 私聊消息起始ID
            val messageNumDao = MineApplication.appDatabase.messageNumDao()
            // A null or zero stored ID falls back to "0". For example, 1523L becomes "1523" and 0L
            // becomes "0".
            val privateMaxMessageId = messageNumDao.getPrivateMinIdByUserId(userId)?.takeIf { it != 0L }?.toString()  ?: "0"
            // 群聊消息起始ID
            val GroupMaxMessageId = messageNumDao.getGroupMinIdByUserId(userId)?.takeIf { it != 0L }?.toString() ?: "0"
            // 系统消息起始ID
            val SystemMaxMessageId = messageNumDao.getSystemMinIdByUserId(userId)?.takeIf { it != 0L }?.toString() ?: "0"

            //初始化会话列表
            val sessionDao =  MineApplication.appDatabase.sessionDao()
            // Groups become sessions keyed "group_<id>", so group 42 gives "group_42". A null
            // isDnd or quit counts as false.
            val sessionList = groupList.map { group ->
                SessionEntity(
                    currentUserId = userInfo?.id,
                    targetId   = "group_${group.id}",
                    isGroup    = true,
                    sessionTitle = group.showGroupName,
                    headImage  = group.headImage,
                    headImageThumb = group.headImageThumb,
                    isDnd      = group.isDnd == true,
                    deleted    = group.quit == true
                )
            }
            sessionDao.batchInsertOrUpdatePartial(sessionList)

            // 依次拉取离线消息
            withContext(Dispatchers.Main) {
                chatApiService.privatePullOfflineMessage(privateMaxMessageId)
                chatApiService.groupPullOfflineMessage(GroupMaxMessageId)
                chatApiService.systemPullOfflineMessage(SystemMaxMessageId)
            }
        }

    }
    override fun onDisconnected() {}
    override fun onError(e: Throwable) {}
}
