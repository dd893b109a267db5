package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseBean;
import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.im.ComplaintInitiateBean;
import com.welsalix.data.vas.model.im.ComplaintPageBean;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Complaint endpoints. complaintPage sends maxPageId and status as primitive int query values, so
 * neither can be left out. complaintInfo takes its id as a long, so one id type does not fit both
 * calls.
 */
public interface ReportServiceApi {

    //发起投诉
    @POST("complaint/initiate")
    @Nullable
    Object complaintInitiate(@Body @NotNull ComplaintInitiateBean complaintInitiateBean,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    //获取投诉分页列表
    @GET("complaint/page")
    @Nullable
    Object complaintPage(@Query("maxPageId") int id,
            @Query("status") int status,
            @NotNull Continuation<? super BaseResponse<List<ComplaintPageBean>>> continuation);

    //获取选中 id 的投诉详情
    @GET("complaint/info")
    @Nullable
    Object complaintInfo(@Query("id") long id, @NotNull Continuation<? super BaseResponse<ComplaintPageBean>> continuation);
}
