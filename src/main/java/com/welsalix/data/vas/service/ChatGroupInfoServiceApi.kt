/*
 * Retrofit suspend calls for group management: creating, finding, editing, joining, quitting and
 * deleting groups, plus members, managers, muting, join audits and group switches. Every path is
 * relative, so each resolves against the Retrofit base URL. All but groupMembers return the
 * BaseResponse envelope, whose data may be null. groupMembers returns the raw body as a String,
 * which its caller parses itself. Group ids travel as String path segments, which Retrofit
 * URL-encodes.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.model.im.GroupManagerAddBean
import com.welsalix.data.vas.model.im.GroupMembersMutedBean
import com.welsalix.data.vas.model.im.GroupMutedBean
import com.welsalix.data.vas.model.im.ImGroupEntity
import com.welsalix.data.vas.model.im.ImGroupInviteBean
import com.welsalix.data.vas.model.im.ImGroupRemoveBean
import com.welsalix.data.vas.model.im.SetEachOtherFriendAESBean
import com.welsalix.data.vas.model.im.SetEachOtherFriendBean
import com.welsalix.data.vas.model.ui.GroupDndBean
import com.welsalix.data.vas.model.ui.GroupJoinAuditRequestBean
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.GroupJoinAuditBean
import com.welsalix.data.vas.room.entity.GroupMembersEntity

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 群组部分的API
 * */
interface ChatGroupInfoServiceApi {

    @GET("group/apply/list")
    suspend fun groupApplyList(
            @QueryMap params: Map<String, @JvmSuppressWildcards Int>
    ): BaseResponse<GroupJoinAuditRequestBean>

    /**
     * Same parameter and result types as groupApplyList; only the path differs.
     */
    @GET("group/audit/list")
    suspend fun groupAuditList(
            @QueryMap params: Map<String, @JvmSuppressWildcards Int>
    ): BaseResponse<GroupJoinAuditRequestBean>

    // 统计待审核数量
    @GET("group/count/audit")
    suspend fun groupCountAudit(@Query("status") status: Int): BaseResponse<Any>

    // 创建群聊
    @POST("group/create")
    suspend fun groupCreate(@Body request: ImGroupEntity): BaseResponse<GroupEntity>

    // 请求删除群接口
    @DELETE("group/delete/{groupId}")
    suspend fun groupDelete(@Path("groupId") groupId: String): BaseResponse<BaseBean>

    /**
     * The body is serialized by the Retrofit converter, and the BaseBean data carries nothing the
     * app reads.
     */
    @PUT("group/dnd")
    suspend fun groupDnd(@Body request: GroupDndBean): BaseResponse<BaseBean>

    // 根据ID查找群聊
    @GET("group/find/{groupId}")
    suspend fun groupFind(@Path("groupId") groupId: String): BaseResponse<GroupEntity>

    // 邀请成员进群
    @POST("group/invite")
    suspend fun groupInvite(@Body request: ImGroupInviteBean): BaseResponse<BaseBean>

    /**
     * A POST with no body: the group id in the path is the whole request, and the joined group
     * comes back as data.
     */
    @POST("group/join/{groupId}")
    suspend fun groupJoin(@Path("groupId") groupId: String): BaseResponse<GroupEntity>

    /**
     * BaseResponse<Any> leaves data untyped, so code and msg are the only typed parts of the
     * answer.
     */
    @PUT("group/join/audit")
    suspend fun groupJoinAudit(@Body request: GroupJoinAuditBean): BaseResponse<Any>

    // 添加管理员
    @POST("group/manager/add")
    suspend fun groupManagerAdd(@Body request: GroupManagerAddBean): BaseResponse<BaseBean>

    /**
     * Takes the same GroupManagerAddBean as groupManagerAdd, so only the path decides between
     * adding and removing.
     */
    @POST("group/manager/remove")
    suspend fun groupManagerRemove(@Body request: GroupManagerAddBean): BaseResponse<BaseBean>

    // 获取群组成员
    @GET("group/members/{groupId}")
    suspend fun groupMembers(@Path("groupId") groupId: String): String

    // 设置群成员的禁言状态
    @PUT("group/members/muted")
    suspend fun groupMembersMuted(@Body request: GroupMembersMutedBean): BaseResponse<BaseBean>

    // 移除成员
    @POST("group/members/remove")
    suspend fun groupMembersRemove(@Body request: ImGroupRemoveBean): BaseResponse<BaseBean>

    // 修改群聊
    @PUT("group/modify")
    suspend fun groupModify(@Body request: GroupEntity): BaseResponse<GroupEntity>

    /**
     * data is nullable, so a caller handles null as well as an empty list.
     */
    @GET("group/mute/list/{groupId}")
    suspend fun groupMuteList(
            @Path("groupId") groupId: String
    ): BaseResponse<List<GroupMembersEntity>>

    // 禁言
    @PUT("group/muted")
    suspend fun groupMuted(@Body request: GroupMutedBean): BaseResponse<BaseBean>

    /**
     * A DELETE with the group id in the path and no body.
     */
    @DELETE("group/quit/{groupId}")
    suspend fun groupQuit(@Path("groupId") groupId: String): BaseResponse<BaseBean>

    /**
     * This call, groupSetInviteAudit and groupSetSwitchInvite all take SetEachOtherFriendBean, so
     * only the path chooses which setting changes.
     */
    @PUT("group/set/each/other/friend")
    suspend fun groupSetEachOtherFriend(@Body request: SetEachOtherFriendBean): BaseResponse<Any>

    // 设置被邀请是否需要审核
    @PUT("group/set/invite/audit")
    suspend fun groupSetInviteAudit(@Body request: SetEachOtherFriendBean): BaseResponse<Any>

    // 设置被邀请开关
    @PUT("group/set/switch/invite")
    suspend fun groupSetSwitchInvite(@Body request: SetEachOtherFriendBean): BaseResponse<Any>

    /**
     * This is the only group switch setter that takes SetEachOtherFriendAESBean instead of
     * SetEachOtherFriendBean.
     */
    @PUT("group/set/tips/info/switch")
    suspend fun groupSetTipsInfoSwitch(@Body request: SetEachOtherFriendAESBean): BaseResponse<Any>
}
