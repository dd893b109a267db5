package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.common.net.NoAuth;
import com.welsalix.data.vas.model.bean.ConfRegisterFlagBean;
import com.welsalix.data.vas.model.bean.MetaVerifyWithOCRBean;
import com.welsalix.data.vas.model.bean.SystemConfigBean;
import com.welsalix.data.vas.model.bean.UserUpdateSearchFlag;
import com.welsalix.data.vas.model.bean.VersionInfo;
import com.welsalix.data.vas.model.im.UserUpdateMsgRemindFlagBean;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SystemServiceApi {

    /**
     * Aliyun 验证
     *
     * @param metaVerifyWithOCRBean metaVerifyWithOCR
     */
    @POST("aliyun/metaVerifyWithOCR")
    @Nullable
    Object metaVerifyWithOCR(@Body @NotNull MetaVerifyWithOCRBean metaVerifyWithOCRBean,
            @NotNull Continuation<? super String> continuation);

    /**
     * 系统配置信息
     */
    @NoAuth
    @GET("system/config")
    @Nullable
    Object systemConfig(@NotNull Continuation<? super BaseResponse<SystemConfigBean>> continuation);

    /**
     * 查询二维码注册
     */
    @NoAuth
    @GET("conf/registerFlag")
    @Nullable
    Object confRegisterFlag(@NotNull Continuation<? super BaseResponse<ConfRegisterFlagBean>> continuation);

    /**
     * 是否手动审批添加好友
     */
    @PUT("user/manualApprove")
    @Nullable
    Object userManualApprove(@Query(value = "enabled") boolean enabled,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 配置通过昵称搜索到好友
     *
     */
    @PUT("user/updateMsgRemindFlag")
    @Nullable
    Object userUpdateMsgRemindFlag(@Body @NotNull UserUpdateSearchFlag searchFlag,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 触发 App 消息提醒开关设置
     *
     */
    @PUT("user/updateMsgRemindFlag")
    @Nullable
    Object userUpdateMsgRemindFlag(@Body @NotNull UserUpdateMsgRemindFlagBean msgRemindFlag,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 获取 App 更新版本信息
     */
    @NoAuth
    @GET("system/apkVersion/checkVersion")
    @Nullable
    Object checkVersion(@NotNull Continuation<? super BaseResponse<VersionInfo>> continuation);
}
