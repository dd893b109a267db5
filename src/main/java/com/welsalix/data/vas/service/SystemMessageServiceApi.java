package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseBean;
import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.bean.SystemContentBean;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * System notice endpoints. Both identifiers go out as string query values. messageSystemReaded
 * passes maxSeqNo, not a list of message ids.
 */
public interface SystemMessageServiceApi {
    //获取消息内容
    @GET("message/system/content")
    @Nullable
    Object messageSystemContent(@Query("id") @NotNull String id,
            @NotNull Continuation<? super BaseResponse<SystemContentBean>> continuation);

    //扩展API
    //系统消息阅读
    @PUT("message/system/readed")
    @Nullable
    Object messageSystemReaded(@Query("maxSeqNo") @NotNull String maxSeqNo,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);
}
