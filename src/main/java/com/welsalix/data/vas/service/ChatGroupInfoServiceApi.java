package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseBean;
import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.im.GroupManagerAddBean;
import com.welsalix.data.vas.model.im.GroupMembersMutedBean;
import com.welsalix.data.vas.model.im.GroupMutedBean;
import com.welsalix.data.vas.model.im.ImGroupEntity;
import com.welsalix.data.vas.model.im.ImGroupInviteBean;
import com.welsalix.data.vas.model.im.ImGroupRemoveBean;
import com.welsalix.data.vas.model.im.SetEachOtherFriendAESBean;
import com.welsalix.data.vas.model.im.SetEachOtherFriendBean;
import com.welsalix.data.vas.model.ui.GroupDndBean;
import com.welsalix.data.vas.model.ui.GroupJoinAuditRequestBean;
import com.welsalix.data.vas.room.entity.GroupEntity;
import com.welsalix.data.vas.room.entity.GroupJoinAuditBean;
import com.welsalix.data.vas.room.entity.GroupMembersEntity;

import app.util.Continuation;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 群组部分的API
 * */
public interface ChatGroupInfoServiceApi {



    /**
     * Every map entry becomes a query parameter. Retrofit rejects a null key or value with an
     * exception before the request is sent.
     */
    @GET("group/apply/list")
    @Nullable
    Object groupApplyList(
            @QueryMap @NotNull Map<String, Integer> params,
            @NotNull Continuation<? super BaseResponse<GroupJoinAuditRequestBean>> $completion);



    /**
     * Same parameter map and response type as groupApplyList; only the path differs.
     */
    @GET("group/audit/list")
    @Nullable
    Object groupAuditList(
            @QueryMap @NotNull Map<String, Integer> params,
            @NotNull Continuation<? super BaseResponse<GroupJoinAuditRequestBean>> $completion);

    // 统计待审核数量
    @GET("group/count/audit")
    @Nullable
    Object groupCountAudit(
            @Query("status") int status,
            @NotNull Continuation<? super BaseResponse<Object>> $completion);


    // 创建群聊
    @POST("group/create")
    @Nullable
    Object groupCreate(
            @Body @NotNull ImGroupEntity request,
            @NotNull Continuation<? super BaseResponse<GroupEntity>> $completion);

    // 请求删除群接口
    @DELETE("group/delete/{groupId}")
    @Nullable
    Object groupDelete(
            @Path("groupId") @NotNull String groupId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);


    /**
     * The do-not-disturb setting goes in the PUT body, not the path.
     */
    @PUT("group/dnd")
    @Nullable
    Object groupDnd(
            @Body @NotNull GroupDndBean request,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);

    // 根据ID查找群聊
    @GET("group/find/{groupId}")
    @Nullable
    Object groupFind(
            @Path("groupId") @NotNull String groupId,
            @NotNull Continuation<? super BaseResponse<GroupEntity>> $completion);

    // 邀请成员进群
    @POST("group/invite")
    @Nullable
    Object groupInvite(
            @Body @NotNull ImGroupInviteBean request,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);

    /**
     * POST with no body; the group ID travels only in the path. On success it returns the joined
     * group.
     */
    @POST("group/join/{groupId}")
    @Nullable
    Object groupJoin(
            @Path("groupId") @NotNull String groupId,
            @NotNull Continuation<? super BaseResponse<GroupEntity>> $completion);


    /**
     * The response is typed Object, so callers must read the data field without a fixed shape.
     */
    @PUT("group/join/audit")
    @Nullable
    Object groupJoinAudit(
            @Body @NotNull GroupJoinAuditBean request,
            @NotNull Continuation<? super BaseResponse<Object>> $completion);

    // 添加管理员
    @POST("group/manager/add")
    @Nullable
    Object groupManagerAdd(
            @Body @NotNull GroupManagerAddBean request,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);

    /**
     * Reuses the GroupManagerAddBean body from groupManagerAdd, so a change to that bean affects
     * both add and remove.
     */
    @POST("group/manager/remove")
    @Nullable
    Object groupManagerRemove(
            @Body @NotNull GroupManagerAddBean request,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);


    // 获取群组成员
    @GET("group/members/{groupId}")
    @Nullable
    Object groupMembers(
            @Path("groupId") @NotNull String groupId,
            @NotNull Continuation<? super String> $completion);

    // 设置群成员的禁言状态
    @PUT("group/members/muted")
    @Nullable
    Object groupMembersMuted(
            @Body @NotNull GroupMembersMutedBean request,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);


    // 移除成员
    @POST("group/members/remove")
    @Nullable
    Object groupMembersRemove(
            @Body @NotNull ImGroupRemoveBean request,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);

    // 修改群聊
    @PUT("group/modify")
    @Nullable
    Object groupModify(
            @Body @NotNull GroupEntity request,
            @NotNull Continuation<? super BaseResponse<GroupEntity>> $completion);


    /**
     * Returns a list wrapped in BaseResponse, unlike groupMembers, which yields the raw response
     * string.
     */
    @GET("group/mute/list/{groupId}")
    @Nullable
    Object groupMuteList(
            @Path("groupId") @NotNull String groupId,
            @NotNull Continuation<? super BaseResponse<List<GroupMembersEntity>>> $completion);

    // 禁言
    @PUT("group/muted")
    @Nullable
    Object groupMuted(
            @Body @NotNull GroupMutedBean request,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);

    /**
     * Leaving a group uses DELETE with the ID in the path.
     */
    @DELETE("group/quit/{groupId}")
    @Nullable
    Object groupQuit(
            @Path("groupId") @NotNull String groupId,
            @NotNull Continuation<? super BaseResponse<BaseBean>> $completion);

    /**
     * SetEachOtherFriendBean is shared by this call, groupSetInviteAudit and groupSetSwitchInvite,
     * so a field change reaches all three.
     */
    @PUT("group/set/each/other/friend")
    @Nullable
    Object groupSetEachOtherFriend(
            @Body @NotNull SetEachOtherFriendBean request,
            @NotNull Continuation<? super BaseResponse<Object>> $completion);

    // 设置被邀请是否需要审核
    @PUT("group/set/invite/audit")
    @Nullable
    Object groupSetInviteAudit(
            @Body @NotNull SetEachOtherFriendBean request,
            @NotNull Continuation<? super BaseResponse<Object>> $completion);


    // 设置被邀请开关
    @PUT("group/set/switch/invite")
    @Nullable
    Object groupSetSwitchInvite(
            @Body @NotNull SetEachOtherFriendBean request,
            @NotNull Continuation<? super BaseResponse<Object>> $completion);

    /**
     * Unlike the other switch endpoints, this one takes SetEachOtherFriendAESBean.
     */
    @PUT("group/set/tips/info/switch")
    @Nullable
    Object groupSetTipsInfoSwitch(
            @Body @NotNull SetEachOtherFriendAESBean request,
            @NotNull Continuation<? super BaseResponse<Object>> $completion);
}
