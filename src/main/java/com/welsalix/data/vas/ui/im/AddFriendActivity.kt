/*
 * Sends a friend request, either directly or from a group, and records the outcome in the local
 * Room user table. The route extras set the request kind in addType. The send button builds a
 * GroupAddFriendDTO or a FriendRequestApplyDTO from the typed message and hands it to
 * ChatViewModel. initData observes both results, writes a UserEntity for the receiver on an IO
 * coroutine, then shows a toast and closes.
 */
package com.welsalix.data.vas.ui.im

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.databinding.ActivityAddFriendBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyDTO
import com.welsalix.data.vas.ui.adapter.entity.GroupAddFriendDTO
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.SoftKeyboardManager
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

@Route(path = "/ui/activity/AddFriendActivity")
class AddFriendActivity : BaseActivity<ActivityAddFriendBinding,ChatViewModel>(
    ActivityAddFriendBinding::inflate,
    ChatViewModel::class.java
) {
    @JvmField
    @Autowired(name = "item_id")
    var userId: Long? = -1L

    @JvmField
    @Autowired(name = "isManualApprove")
    var isManualApprove: Boolean? = false

    @JvmField
    @Autowired(name = "nickName")
    var nickName: String? = ""

    @JvmField
    @Autowired(name = "isGroup")
    var isGroup: Boolean = false

    @JvmField
    @Autowired(name = "group_id")
    var groupId: String? = null

    @JvmField
    @Autowired(name = "isCard")
    var isCard: Boolean = false

    private val softKeyboardManager by lazy { SoftKeyboardManager(this) }
    /**
     * Request kind sent in both DTOs. It stays "1" unless initData changes it to "2" for a card or
     * "3" for a group.
     */
    private var addType = "1"
    /**
     * Decoded once, on first use, from the JSON stored under the MMKV key "userInfo". It is
     * nullable, so every use here goes through ?.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        val value = MMKVUtils.getString("userInfo")

        Gson().fromJson(value, UserSelfModelBean::class.java)
    }
    val userDao: UserDao by lazy { MineApplication.appDatabase.userDao() }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.btnSend.setOnClickListener {
            // Group path: the arguments go in the order addType, target user id, group id, typed
            // message, then the fixed "1". Both ids go through toString(), so a null one is sent
            // as the text "null".
            if(isGroup){
                viewModel.groupAddFriend(
                    GroupAddFriendDTO(
                        addType, userId.toString(),
                        groupId.toString(),
                        binding.etApplyMessage.text.toString(),
                        "1"
                    )
                )
            } else {
                // Direct path: the fixed "1" comes first, and no group id is sent.
                viewModel.friendRequestApply(
                    FriendRequestApplyDTO(
                        "1", addType, userId.toString(),
                        binding.etApplyMessage.text.toString()
                    )
                )

            }


        }

        // Prefills the message with a fixed prefix and the user's own nickname. With no stored
        // userInfo, the nickname part reads null.
        binding.etApplyMessage.setText("我是"+userInfo?.nickName)
    }

    override fun initData() {
        super.initData()
        // isGroup is checked second, so when both flags are true addType ends as "3". The click
        // handler reads addType when pressed.
        if(isCard){
            addType = "2"
        }
        if(isGroup){
            addType = "3"
        }
        // Status 2 stores the receiver with deleted = false. Any other status stores the same row
        // with deleted = true. isManualApprove == true maps a null extra to false.
        viewModel.friendRequestApply.observe(this) {
            // The insert is launched on Dispatchers.IO and is not awaited before the toast and
            // finish below.
            lifecycleAwareScope.launch (Dispatchers.IO){
                if (it.status == 2) {
                    userDao.insertOrReplaceUser(
                        UserEntity(
                            id = it.recvId,
                            currentUserId = userInfo?.id,
                            deleted = false,
                            headImage = it.recvHeadImage,
                            isManualApprove = isManualApprove ==true,
                            nickName = it.recvNickName,
                            showNickName = it.recvNickName,
                            remarkNickName = it.recvNickName
                        )
                    )

                } else {
                    userDao.insertOrReplaceUser(
                        UserEntity(
                            id = it.recvId,
                            currentUserId = userInfo?.id,
                            deleted = true,
                            headImage = it.recvHeadImage,
                            isManualApprove = isManualApprove ==true,
                            nickName = it.recvNickName,
                            showNickName = it.recvNickName,
                            remarkNickName = it.recvNickName
                        )
                    )

                }
            }

            // The toast and finish run for every emitted result, whatever its status.
            toast(this, getString(R.string.add_friend_success))
            this.finish()
        }
        // Handles results of the group path with the same status test, the same row and the same
        // toast and finish as the direct observer.
        viewModel.groupAddFriend.observe(this) {
            lifecycleAwareScope.launch (Dispatchers.IO){
                if (it.status == 2) {
                    userDao.insertOrReplaceUser(
                        UserEntity(
                            id = it.recvId,
                            currentUserId = userInfo?.id,
                            deleted = false,
                            headImage = it.recvHeadImage,
                            isManualApprove = isManualApprove ==true,
                            nickName = it.recvNickName,
                            showNickName = it.recvNickName,
                            remarkNickName = it.recvNickName
                        )
                    )

                } else {
                    userDao.insertOrReplaceUser(
                        UserEntity(
                            id = it.recvId,
                            currentUserId = userInfo?.id,
                            deleted = true,
                            headImage = it.recvHeadImage,
                            isManualApprove = isManualApprove ==true,
                            nickName = it.recvNickName,
                            showNickName = it.recvNickName,
                            remarkNickName = it.recvNickName
                        )
                    )

                }
            }

            toast(this, getString(R.string.add_friend_success))
            this.finish()
        }
    }


}
