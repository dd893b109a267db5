package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseBean;
import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.im.MessageGroupSendBean;
import com.welsalix.data.vas.model.im.MessageGroupSendResultBean;
import com.welsalix.data.vas.model.im.MessagePrivateSendBean;
import com.welsalix.data.vas.model.im.MessagePrivateSendResultBean;
import com.welsalix.data.vas.model.im.MessageRecallBean;
import com.welsalix.data.vas.model.ui.FriendDndBean;
import com.welsalix.data.vas.model.ui.FriendFindBean;
import com.welsalix.data.vas.model.ui.UserFindBean;

import kotlin.coroutines.Continuation;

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
 * User lookup, friend settings, blacklist and chat message endpoints. groupMembers is the only
 * call here that resumes with a plain String instead of a BaseResponse, so its payload is not
 * unwrapped like the others. blacklistRemove is a DELETE, but its userId goes in the query string,
 * not the path. The two "readed" calls mark a whole conversation as read by friendId or groupId,
 * not by a single message id. The recall calls take the message id as a path segment, and they
 * return a MessageRecallBean.
 */
public interface PrivateChatServiceApi {
    //根据用户卡号或昵称查询用户
    @GET("user/find/{id}")
    @Nullable
    Object userFind(@Path("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<UserFindBean>> continuation);

    //根据好友ID查看好友信息
    @GET("friend/find/{friendId}")
    @Nullable
    Object friendFind(@Path("friendId") @NotNull String friendId,
            @NotNull Continuation<? super BaseResponse<FriendFindBean>> continuation);

    //添加好友到黑名单
    @POST("blacklist/add")
    @Nullable
    Object blacklistAdd(@Query("userId") @NotNull String userId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    //从黑名单中删除好友
    @DELETE("blacklist/remove")
    @Nullable
    Object blacklistRemove(@Query("userId") @NotNull String userId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    //修改好友DND（免打扰模式）
    @PUT("friend/dnd")
    @Nullable
    Object findDnd(@Body @NotNull FriendDndBean friendDndBean,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    //扩展API
    //获取群成员信息
    @GET("group/members/{groupId}")
    @Nullable
    Object groupMembers(@Path("groupId") @NotNull String groupId, @NotNull Continuation<? super String> continuation);

    //发送私聊消息
    @POST("message/private/send")
    @Nullable
    Object messagePrivateSend(@Body @NotNull MessagePrivateSendBean messagePrivateSendBean,
            @NotNull Continuation<? super BaseResponse<MessagePrivateSendResultBean>> continuation);

    //发送群消息
    @POST("message/group/send")
    @Nullable
    Object messageGroupSend(@Body @NotNull MessageGroupSendBean messageGroupSendBean,
            @NotNull Continuation<? super BaseResponse<MessageGroupSendResultBean>> continuation);

    //私聊消息已读
    @PUT("message/private/readed")
    @Nullable
    Object messagePrivateReaded(@Query("friendId") @NotNull String friendId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    //群消息已读
    @PUT("message/group/readed")
    @Nullable
    Object messageGroupReaded(@Query("groupId") @NotNull String groupId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    //私聊消息撤回
    @DELETE("message/private/recall/{id}")
    @Nullable
    Object messagePrivateRecall(@Path("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<MessageRecallBean>> continuation);

    //群聊天消息撤回
    @DELETE("message/group/recall/{id}")
    @Nullable
    Object messageGroupRecall(@Path("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<MessageRecallBean>> continuation);
}
