package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseBean;
import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.bean.UpdateRemarkBean;
import com.welsalix.data.vas.model.ui.FriendFindBean;
import com.welsalix.data.vas.model.ui.FriendRequestListBean;
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyBean;
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyDTO;

import app.util.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 好友部分
 * */
public interface FriendServiceApi {


    // 删除好友
    @DELETE("friend/delete/{friendId}")
    @Nullable
    Object friendDelete(
            @Path("friendId") @NotNull String friendId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);



    /**
     * ChatServiceApi.friendRequestApply hits this same endpoint. A change to either signature must
     * match the other.
     */
    @POST("friend/request/apply")
    @Nullable
    Object friendRequestApply(
            @Body @NotNull FriendRequestApplyDTO dto,
            @NotNull Continuation<? super BaseResponse<FriendRequestApplyBean>> $completion);


    /**
     * The request ID goes as a query parameter on a POST with no body.
     */
    @POST("friend/request/approve")
    @Nullable
    Object friendRequestApprove(
            @Query("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);


    /**
     * Takes no parameters; the server decides which requests belong to the caller.
     */
    @GET("friend/request/list")
    @Nullable
    Object friendRequestList(@NotNull Continuation<? super BaseResponse<List<FriendRequestListBean>>> $completion);

    /**
     * Like approve, the request ID is sent as a query parameter.
     */
    @POST("friend/request/recall")
    @Nullable
    Object friendRequestRecall(
            @Query("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);



    /**
     * Uses the same query-parameter form as approve and recall.
     */
    @POST("friend/request/reject")
    @Nullable
    Object friendRequestReject(
            @Query("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);



    // 更新好友备注昵称
    @PUT("friend/update/remark")
    @Nullable
    Object friendUpdateRemark(
            @Body @NotNull UpdateRemarkBean request,
            @NotNull Continuation<? super BaseResponse<FriendFindBean>> $completion);





}
