/*
 * Sets up a chat session from targetId, with isGroup choosing the group or private branch. The
 * group branch derives groupId, starts the member observer and requests members, group details and
 * read marking. The private branch derives recvId and loads the stored user on IO to build the
 * private header on Main. It then requests the user, marks messages read and sets the title.
 */
package com.welsalix.data.vas.ui.im

import com.welsalix.data.vas.model.ui.UserFindBean
import com.welsalix.data.vas.utlis.ExtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatViewActivity.initSession(){
    if (isGroup){
        // Example: "group_42" gives groupId "42".
        groupId=targetId.replace("group_","")
        initGroupTitle()
        viewModel.groupMembers(groupId)
        groupChatViewModel.groupFind(groupId)
        viewModel.messageGroupReaded(groupId)
    }else{
        //查询私聊的ID
        recvId=targetId.replace("private_","")
        // Example: "private_7_3" with user id 3 becomes "7_3", then "7"; with no userInfo the
        // suffix removed is "_null".
        recvId=recvId.replace("_"+userInfo?.id.toString(),"")
        withContext(Dispatchers.IO){
            val usersEntity=userDao.getUserById(userInfo?.id.toString(),recvId)
            withContext(Dispatchers.Main){
                // A missing user falls back to id 0 and empty strings, so the header still
                // initializes.
                val userId=usersEntity?.id ?: 0L
                val nickName=usersEntity?.nickName ?: ""
                val headImage=usersEntity?.headImage ?: ""
                initMessagePrivate(UserFindBean(id = userId, headImage = headImage, nickName = nickName))
            }
        }
        //将查询的用户信息根据用户ID和用户头像转换成UserFindBean对象，然后传递给initMessagePrivate方法进行界面初始化。
        //查询接收方用户信息
        viewModel.userFind(recvId)
        //消息标记为已读
        viewModel.messagePrivateReaded(recvId)
        //将会话标题设置为binding.titleBar.title。
        binding.titleBar.setTitle(sessionEntity?.sessionTitle ?: "")
        ExtUtils.logE("binding.titleBar.setTitle---1111-----"+binding.titleBar.title)
    }
}
