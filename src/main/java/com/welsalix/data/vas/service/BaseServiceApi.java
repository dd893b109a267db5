package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.common.net.NoAuth;
import com.welsalix.data.vas.model.bean.EnterpriseDetailsBean;
import com.welsalix.data.vas.model.bean.EnterpriseDetailsPostBean;
import com.welsalix.data.vas.model.bean.VersionInfo;

import app.util.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 基础服务API（版本检查、企业信息）
 * */
public interface BaseServiceApi {

    /**
     * This absolute URL overrides the Retrofit base URL, so this call ignores whatever host the
     * other endpoints use. versionCode is sent as a string query value.
     */
    @NoAuth
    @GET("https://www.app-host.example/prod-api/apkVersion/checkVersion")
    @Nullable
    Object checkVersion(
            @Query("platform") @NotNull String platform,
            @Query("versionCode") @NotNull String versionCode,
            @NotNull Continuation<? super BaseResponse<VersionInfo>> $completion);

    /**
     * This relative path resolves against the Retrofit base URL.
     */
    @POST("enterprise/details")
    @Nullable
    Object enterpriseDetails(
            @Body @NotNull EnterpriseDetailsPostBean request,
            @NotNull Continuation<? super BaseResponse<EnterpriseDetailsBean>> $completion);
}
