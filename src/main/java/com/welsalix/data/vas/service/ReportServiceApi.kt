/*
 * Retrofit suspend declarations for filing a complaint, paging complaints and reading one, each
 * wrapped in BaseResponse.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.model.im.ComplaintInitiateBean
import com.welsalix.data.vas.model.im.ComplaintPageBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * complaintPage maps its id argument to the maxPageId query beside status, both Int, while
 * complaintInfo takes a Long id. Callers converting between the two must keep that width.
 */
interface ReportServiceApi {

    //发起投诉
    @POST("complaint/initiate")
    suspend fun complaintInitiate(
            @Body complaintInitiateBean: ComplaintInitiateBean
    ): BaseResponse<BaseBean>

    //获取投诉分页列表
    @GET("complaint/page")
    suspend fun complaintPage(
            @Query("maxPageId") id: Int,
            @Query("status") status: Int
    ): BaseResponse<List<ComplaintPageBean>>

    //获取选中 id 的投诉详情
    @GET("complaint/info")
    suspend fun complaintInfo(@Query("id") id: Long): BaseResponse<ComplaintPageBean>
}
