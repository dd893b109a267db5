/*
 * Retrofit suspend calls for the version check and the enterprise details; each returns the
 * BaseResponse envelope, whose data may be null.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.common.net.NoAuth
import com.welsalix.data.vas.model.bean.EnterpriseDetailsBean
import com.welsalix.data.vas.model.bean.EnterpriseDetailsPostBean
import com.welsalix.data.vas.model.bean.VersionInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 基础服务API（版本检查、企业信息）
 * */
interface BaseServiceApi {

    /**
     * An absolute URL overrides the Retrofit base URL; its host is one of
     * AppConfig.BOOTSTRAP_HOSTS.
     */
    @NoAuth
    @GET("https://www.app-host.example/prod-api/apkVersion/checkVersion")
    suspend fun checkVersion(
            @Query("platform") platform: String,
            @Query("versionCode") versionCode: String
    ): BaseResponse<VersionInfo>

    /**
     * A relative path, so it resolves against the base URL the Retrofit instance was built with.
     */
    @POST("enterprise/details")
    suspend fun enterpriseDetails(
            @Body request: EnterpriseDetailsPostBean
    ): BaseResponse<EnterpriseDetailsBean>
}
