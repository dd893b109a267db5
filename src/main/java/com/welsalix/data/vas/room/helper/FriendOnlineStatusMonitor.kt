/*
 * Watches the current user's online friends through a Room flow. Whenever the set of online friend
 * ids changes, it publishes the online list together with a freshly fetched offline list to
 * statusChanges. The user id is parsed lazily with Gson from the MMKV string stored under
 * userInfo; if that parse gives null, the string "null" is passed as the id. onlineFriendsFlow is
 * cold, so statusChanges changes only while something collects it.
 */
package com.welsalix.data.vas.room.helper

import com.google.gson.Gson
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.utlis.MMKVUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class FriendOnlineStatusMonitor(
    private val userDao: UserDao
) {
    // 上次上线的好友ID集合
    private var lastOnlineFriendIds: Set<Long> = emptySet()

    // 好友上线事件流
    private val _statusChanges = MutableStateFlow<Pair<List<UserEntity>,List<UserEntity>>>(
        Pair(emptyList(), emptyList())
    )
    val statusChanges: StateFlow<Pair<List<UserEntity>,List<UserEntity>>> = _statusChanges

    private val userInfo: UserSelfModelBean? by lazy {
        val mine = MMKVUtils.getString("userInfo")
        val userModelBean = Gson().fromJson(
            mine,
            UserSelfModelBean::class.java
        )
        return@lazy userModelBean

    }

    // 监听好友在线状态变化
    val onlineFriendsFlow: Flow<List<UserEntity>> = userDao.observeOnlineFriends(
        userInfo?.id.toString()
    ).distinctUntilChanged()
        .map { onlineFriends ->
            val currentOnlineIds = onlineFriends.map { it.id }.toSet()
            // Example: the last ids are {1,2} and the new ids are {2,3}, so the sets differ and a
            // new pair is published. If the first emission has no online friends, the empty set
            // equals the initial value and nothing is published.
            if (currentOnlineIds != lastOnlineFriendIds) {

                val offlineUsers = userDao.getOfflineFriends(
                    userInfo?.id.toString()
                )

                // 更新状态
                _statusChanges.update {
                    Pair(onlineFriends,offlineUsers)
                }
            }
            lastOnlineFriendIds = currentOnlineIds
            onlineFriends
        }
}
