/*
 * Sets up the group info screen for the viewer's role and builds the member grid. The owner gets a
 * delete-group button. Managers and plain members get an exit button, and their management entries
 * are hidden. Owners and managers see up to six members plus four action cells, and others see up
 * to nine plus an invite cell. Remark names load in the background and are patched into the shown
 * items.
 */
package com.welsalix.data.vas.ui.im

import android.view.View
import com.welsalix.data.vas.R
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ChatGroupInfoActivity.applyGroupMembers(memberList:MutableList<GroupMembersEntity>){
    // isOwner is nullable, so only true counts and null is treated as not owner.
    if (isOwner == true) {
        binding.run {
            btnDeleteFriend.visibility= View.VISIBLE
            btnDeleteFriend.setText(getString(R.string.delete_group))
        }
    } else if (isManager==true) {
        // 管理员
        binding.run {
            tvManager.visibility = View.GONE // 隐藏管理员入口
            tvManage.visibility = View.GONE // 隐藏普通成员按钮
            // 显示退出按钮
            btnDeleteFriend.visibility = View.VISIBLE
            btnDeleteFriend.setText(getString(R.string.exit_group))
        }
    } else {
        // 普通成员
        binding.run {
            tvManager.visibility = View.GONE // 隐藏管理员入口
            tvManage.visibility = View.GONE // 隐藏普通成员按钮
            // 显示退出按钮
            btnDeleteFriend.visibility = View.VISIBLE
            btnDeleteFriend.setText(getString(R.string.exit_group))
            // 隐藏编辑群信息按钮
            tvEditGroupInfo.visibility = View.GONE
        }
    }
    // The total is taken from the real members before any action cells are appended.
    binding.tvLookAll.text=getString(R.string.text_look_all,memberList.size)
    var showMemberList: MutableList<GroupMembersEntity> = ArrayList()
    if (isOwner == true || isManager == true) {
        // 显示前6条，再加4个操作项
        showMemberList = if(memberList.size > 6) {
            memberList.subList(0, 6)
        }else{
            memberList
        }
        for (member in memberList) {
            // 异步获取并设置remarkName
            lifecycleAwareScope.launch(Dispatchers.IO) {
                // The remark is looked up per viewer and member, and a null userInfo becomes the
                // string "null".
                val remarkName = userDao.getUserById(userInfo?.id.toString(), member.userId.toString())
                if (remarkName != null) {
                    // An empty remark leaves the existing nickname in place.
                    if (remarkName.remarkNickName.isNullOrEmpty()) return@launch
                    withContext(Dispatchers.Main) {
                        member.showNickName = remarkName.remarkNickName
                        member.remarkNickName = remarkName.remarkNickName
                        // Items are changed in place, so the whole adapter is redrawn.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // 添加成员操作
        var entityAdd = GroupMembersEntity()
        entityAdd.nickname = "邀请"
        // Role "-1" marks a cell as an action rather than a member, and state picks which one: 0
        // invite, 1 remove, 2 mute, 3 unmute.
        entityAdd.role="-1"
        entityAdd.state=0
        showMemberList.add(entityAdd)
        // 添加移除操作
        var entityDelete = GroupMembersEntity()
        entityDelete.nickname = "移除"
        entityDelete.role="-1"
        entityDelete.state=1
        showMemberList.add(entityDelete)
        // 添加禁言
        var entityForbird = GroupMembersEntity()
        entityForbird.nickname = "禁言"
        entityForbird.role="-1"
        entityForbird.state=2
        showMemberList.add(entityForbird)
        // 添加取消禁言
        var entityNoForbird = GroupMembersEntity()
        entityNoForbird.nickname = "取消禁言"
        entityNoForbird.role="-1"
        entityNoForbird.state=3
        showMemberList.add(entityNoForbird)

    } else {
        // Plain members only get the invite action, so for example 12 members give 9 members plus
        // the invite cell.
        showMemberList = if(memberList.size > 9) {
            memberList.subList(0, 9)
        }else{
            memberList
        }
        // 添加成员操作
        var entityAdd = GroupMembersEntity()
        entityAdd.nickname = "邀请"
        entityAdd.role="-1"
        entityAdd.state=0
        showMemberList.add(entityAdd)
    }
    adapter.submitList(showMemberList)


}
