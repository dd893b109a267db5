/*
 * Retrofit suspend declarations for looking up users and friends, blacklisting, do-not-disturb,
 * sending private and group messages, marking them read and recalling them. Identifiers go into
 * the path for lookups, member lists and recalls, and into the query for blacklist and read calls.
 * Whole beans go into the body for sends and DND changes. Sends answer with their own result beans
 * and recalls with MessageRecallBean.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.model.im.MessageGroupSendBean
import com.welsalix.data.vas.model.im.MessageGroupSendResultBean
import com.welsalix.data.vas.model.im.MessagePrivateSendBean
import com.welsalix.data.vas.model.im.MessagePrivateSendResultBean
import com.welsalix.data.vas.model.im.MessageRecallBean
import com.welsalix.data.vas.model.ui.FriendDndBean
import com.welsalix.data.vas.model.ui.FriendFindBean
import com.welsalix.data.vas.model.ui.UserFindBean

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method except groupMembers unwraps through BaseResponse. groupMembers returns the raw body
 * as a String, so the Retrofit converter in use must produce a String and the caller parses it.
 * blacklistRemove is a DELETE that still carries userId as a query parameter rather than a body.
 */
interface PrivateChatServiceApi {
    //根据用户卡号或昵称查询用户
    @GET("user/find/{id}")
    suspend fun userFind(@Path("id") id: String): BaseResponse<UserFindBean>

    //根据好友ID查看好友信息
    @GET("friend/find/{friendId}")
    suspend fun friendFind(@Path("friendId") friendId: String): BaseResponse<FriendFindBean>

    //添加好友到黑名单
    @POST("blacklist/add")
    suspend fun blacklistAdd(@Query("userId") userId: String): BaseResponse<BaseBean>

    //从黑名单中删除好友
    @DELETE("blacklist/remove")
    suspend fun blacklistRemove(@Query("userId") userId: String): BaseResponse<BaseBean>

    //修改好友DND（免打扰模式）
    @PUT("friend/dnd")
    suspend fun findDnd(@Body friendDndBean: FriendDndBean): BaseResponse<BaseBean>

    //扩展API
    //获取群成员信息
    @GET("group/members/{groupId}")
    suspend fun groupMembers(@Path("groupId") groupId: String): String

    //发送私聊消息
    @POST("message/private/send")
    suspend fun messagePrivateSend(
            @Body messagePrivateSendBean: MessagePrivateSendBean
    ): BaseResponse<MessagePrivateSendResultBean>

    //发送群消息
    @POST("message/group/send")
    suspend fun messageGroupSend(
            @Body messageGroupSendBean: MessageGroupSendBean
    ): BaseResponse<MessageGroupSendResultBean>

    //私聊消息已读
    @PUT("message/private/readed")
    suspend fun messagePrivateReaded(@Query("friendId") friendId: String): BaseResponse<BaseBean>

    //群消息已读
    @PUT("message/group/readed")
    suspend fun messageGroupReaded(@Query("groupId") groupId: String): BaseResponse<BaseBean>

    //私聊消息撤回
    @DELETE("message/private/recall/{id}")
    suspend fun messagePrivateRecall(@Path("id") id: String): BaseResponse<MessageRecallBean>

    //群聊天消息撤回
    @DELETE("message/group/recall/{id}")
    suspend fun messageGroupRecall(@Path("id") id: String): BaseResponse<MessageRecallBean>
}
