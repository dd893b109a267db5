/*
 * Reconciles a freshly fetched member list with the local database. Each member is stamped with
 * group keys, members missing from the new list are marked as quit, the list is upserted, and then
 * it is rendered on the main thread.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.utlis.ExtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatGroupInfoActivity.syncGroupMembers(memberList:MutableList<GroupMembersEntity>){
    // If the current user is absent, an empty list is shown and nothing is written.
    if (memberList.firstOrNull { it.userId == userInfo?.id } == null) {
        initGroupMembers(ArrayList()) //当前用户已经移除
        return
    }
    //用户ID相同数据这变化 需要入库
    for (member in memberList) {
        member.groupId=groupId?.toLong()
        // The id joins user and group, so user 7 in group 42 gives "7_42".
        member.id="${member.userId}_${groupId}"
        member.targetId=ExtUtils.getTargetId(groupId, true)
    }
    //获取到当前群组的所有用户
    val originMemberList=groupMembersDao.getMemberByTargetIdAll(ExtUtils.getTargetId(groupId, true))
    // 1. 转换为用户ID集合
    val originUserIds = originMemberList.map { it.userId }.toSet() //原始数据
    val targetUserIds = memberList.mapNotNull { it.userId }.toSet() //更新的数据
    // 2. 找出已退出的用户ID（在原始列表中存在但目标列表中不存在）
    val userIdsToDelete = originUserIds - targetUserIds
    // 3. 批量标记为已退出
    val userIdsS= userIdsToDelete.map { it.toString() }
    if (userIdsToDelete.isNotEmpty()) {
        groupMembersDao.batchUpdateQuitStatus(ExtUtils.getTargetId(groupId, true),userIdsS,true)
    }
    groupMembersDao.insertAll(memberList)
    withContext(Dispatchers.Main) {
        initGroupMembers(memberList)   // 在主线程刷新成员列表
    }
}
