/*
 * Retrofit declarations for app-wide system calls: reading the server configuration, the
 * registration flag and the latest APK version, running identity verification with OCR, and
 * changing the user's friend-approval and reminder flags. Every method is a suspend call that a
 * coroutine awaits. All but metaVerifyWithOCR return the BaseResponse wrapper; that one returns
 * its body as a plain String. Only the three read calls, systemConfig, confRegisterFlag and
 * checkVersion, carry NoAuth.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.common.net.NoAuth
import com.welsalix.data.vas.model.bean.ConfRegisterFlagBean
import com.welsalix.data.vas.model.bean.MetaVerifyWithOCRBean
import com.welsalix.data.vas.model.bean.SystemConfigBean
import com.welsalix.data.vas.model.bean.UserUpdateSearchFlag
import com.welsalix.data.vas.model.bean.VersionInfo
import com.welsalix.data.vas.model.im.UserUpdateMsgRemindFlagBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Both userUpdateMsgRemindFlag overloads PUT to the same path. The compiler picks one by the body
 * type passed, UserUpdateSearchFlag or UserUpdateMsgRemindFlagBean, so the two requests differ
 * only in their body.
 */
interface SystemServiceApi {

    /**
     * Aliyun 验证
     *
     * @param metaVerifyWithOCRBean metaVerifyWithOCR
     */
    @POST("aliyun/metaVerifyWithOCR")
    suspend fun metaVerifyWithOCR(@Body metaVerifyWithOCRBean: MetaVerifyWithOCRBean): String

    /**
     * 系统配置信息
     */
    @NoAuth
    @GET("system/config")
    suspend fun systemConfig(): BaseResponse<SystemConfigBean>

    /**
     * 查询二维码注册
     */
    @NoAuth
    @GET("conf/registerFlag")
    suspend fun confRegisterFlag(): BaseResponse<ConfRegisterFlagBean>

    /**
     * 是否手动审批添加好友
     */
    @PUT("user/manualApprove")
    suspend fun userManualApprove(@Query(value = "enabled") enabled: Boolean): BaseResponse<Any>

    /**
     * 配置通过昵称搜索到好友
     *
     */
    @PUT("user/updateMsgRemindFlag")
    suspend fun userUpdateMsgRemindFlag(@Body searchFlag: UserUpdateSearchFlag): BaseResponse<Any>

    /**
     * 触发 App 消息提醒开关设置
     *
     */
    @PUT("user/updateMsgRemindFlag")
    suspend fun userUpdateMsgRemindFlag(
            @Body msgRemindFlag: UserUpdateMsgRemindFlagBean
    ): BaseResponse<Any>

    /**
     * 获取 App 更新版本信息
     */
    @NoAuth
    @GET("system/apkVersion/checkVersion")
    suspend fun checkVersion(): BaseResponse<VersionInfo>
}
