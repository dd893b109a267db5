/*
 * Retrofit suspend declarations for deleting friends, the friend-request lifecycle and remark
 * updates, each answered inside BaseResponse. Approve, recall and reject address a request by the
 * id query parameter, while deletion puts the friend id into the path.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.model.bean.UpdateRemarkBean
import com.welsalix.data.vas.model.ui.FriendFindBean
import com.welsalix.data.vas.model.ui.FriendRequestListBean
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyBean
import com.welsalix.data.vas.ui.adapter.entity.FriendRequestApplyDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 好友部分
 * */
interface FriendServiceApi {

    // 删除好友
    @DELETE("friend/delete/{friendId}")
    suspend fun friendDelete(@Path("friendId") friendId: String): BaseResponse<BaseBean>

    /**
     * Duplicates ChatServiceApi.friendRequestApply in path, body and result type.
     */
    @POST("friend/request/apply")
    suspend fun friendRequestApply(
            @Body dto: FriendRequestApplyDTO
    ): BaseResponse<FriendRequestApplyBean>

    /**
     * Each request action posts no body, and the request id travels only as the id query
     * parameter.
     */
    @POST("friend/request/approve")
    suspend fun friendRequestApprove(@Query("id") id: String): BaseResponse<BaseBean>

    /**
     * Takes no parameters, so the session decides whose requests come back.
     */
    @GET("friend/request/list")
    suspend fun friendRequestList(): BaseResponse<List<FriendRequestListBean>>

    @POST("friend/request/recall")
    suspend fun friendRequestRecall(@Query("id") id: String): BaseResponse<BaseBean>

    @POST("friend/request/reject")
    suspend fun friendRequestReject(@Query("id") id: String): BaseResponse<BaseBean>

    // 更新好友备注昵称
    @PUT("friend/update/remark")
    suspend fun friendUpdateRemark(@Body request: UpdateRemarkBean): BaseResponse<FriendFindBean>

}
