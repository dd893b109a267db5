package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseBean;
import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.bean.UserSelfModelBean;
import com.welsalix.data.vas.room.entity.GroupEntity;
import com.welsalix.data.vas.room.entity.UserEntity;
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyBean;
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyDTO;
import com.welsalix.data.vas.ui.adapter.entity.GroupAddFriendDTO;

import app.util.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 基础消息部分API
 * */
public interface ChatServiceApi {

    /**
     * 校验登录状态接口。
     */
    @GET("checkLoginStatus")
    @Nullable
    Object checkLoginStatus(@NotNull Continuation<? super BaseResponse<BaseBean>> $completion);

    /**
     * Returns friends as UserEntity, the same type UserDao stores.
     */
    @GET("friend/list")
    @Nullable
    Object friendList(@NotNull Continuation<? super BaseResponse<List<UserEntity>>> $completion);

    /**
     * FriendServiceApi.friendRequestApply posts to this same path with the same body and response
     * types. Keep the two in step.
     */
    @POST("friend/request/apply")
    @Nullable
    Object friendRequestApply(
            @Body @NotNull FriendRequestApplyDTO dto,
            @NotNull Continuation<? super BaseResponse<FriendRequestApplyBean>> $completion);


    // 通过群聊添加好友
    @POST("group/add/friend")
    @Nullable
    Object groupAddFriend(
            @Body @NotNull GroupAddFriendDTO dto,
            @NotNull Continuation<? super BaseResponse<FriendRequestApplyBean>> $completion);

    // 获取当前用户所有群聊
    @GET("group/list")
    @Nullable
    Object groupList(@NotNull Continuation<? super BaseResponse<List<GroupEntity>>> $completion);



    /**
     * minId goes as a string query value. The response is a bare BaseBean, not a message list.
     */
    @GET("message/group/pullOfflineMessage")
    @Nullable
    Object groupPullOfflineMessage(
            @Query("minId") @NotNull String minId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);


    /**
     * Same shape as the group pull; only the path differs.
     */
    @GET("message/private/pullOfflineMessage")
    @Nullable
    Object privatePullOfflineMessage(
            @Query("minId") @NotNull String minId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);

    /**
     * System messages are paged by minSeqNo rather than minId.
     */
    @GET("message/system/pullOfflineMessage")
    @Nullable
    Object systemPullOfflineMessage(
            @Query("minSeqNo") @NotNull String minSeqNo,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);


    //根据用户昵称模糊查询，例如:张、李、王
    @GET("user/search")
    @Nullable
    Object userSearch(
            @Query("name") @NotNull String name,
            @NotNull Continuation<? super BaseResponse<List<UserSelfModelBean>>> $completion);


}
