/*
 * Retrofit suspend declarations for session checks, friend and group lists, friend requests,
 * offline message pulls and user search. Paths carry no leading slash, so they resolve against the
 * instance's base URL, and every call returns its payload inside BaseResponse. No state is shared,
 * so each call stands alone.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyBean
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyDTO
import com.welsalix.data.vas.ui.adapter.entity.GroupAddFriendDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 基础消息部分API
 * */
interface ChatServiceApi {

    /**
     * 校验登录状态接口。
     */
    @GET("checkLoginStatus")
    suspend fun checkLoginStatus(): BaseResponse<BaseBean>

    /**
     * Takes no argument, so the server chooses the friends from the authenticated session.
     */
    @GET("friend/list")
    suspend fun friendList(): BaseResponse<List<UserEntity>>

    /**
     * Same path, body and result type as FriendServiceApi.friendRequestApply, so keep the two in
     * step.
     */
    @POST("friend/request/apply")
    suspend fun friendRequestApply(
            @Body dto: FriendRequestApplyDTO
    ): BaseResponse<FriendRequestApplyBean>

    // 通过群聊添加好友
    @POST("group/add/friend")
    suspend fun groupAddFriend(@Body dto: GroupAddFriendDTO): BaseResponse<FriendRequestApplyBean>

    // 获取当前用户所有群聊
    @GET("group/list")
    suspend fun groupList(): BaseResponse<List<GroupEntity>>

    /**
     * Offline pulls send their cursor as a String query parameter: group and private use minId,
     * while system uses minSeqNo.
     */
    @GET("message/group/pullOfflineMessage")
    suspend fun groupPullOfflineMessage(@Query("minId") minId: String): BaseResponse<BaseBean>

    @GET("message/private/pullOfflineMessage")
    suspend fun privatePullOfflineMessage(@Query("minId") minId: String): BaseResponse<BaseBean>

    @GET("message/system/pullOfflineMessage")
    suspend fun systemPullOfflineMessage(
            @Query("minSeqNo") minSeqNo: String
    ): BaseResponse<BaseBean>

    //根据用户昵称模糊查询，例如:张、李、王
    @GET("user/search")
    suspend fun userSearch(@Query("name") name: String): BaseResponse<List<UserSelfModelBean>>

}
