/*
 * Retrofit suspend declarations for reading a system message's content by id and marking system
 * messages read up to maxSeqNo.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.model.bean.SystemContentBean

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Both identifiers travel as String query parameters.
 */
interface SystemMessageServiceApi {
    //获取消息内容
    @GET("message/system/content")
    suspend fun messageSystemContent(@Query("id") id: String): BaseResponse<SystemContentBean>

    //扩展API
    //系统消息阅读
    @PUT("message/system/readed")
    suspend fun messageSystemReaded(@Query("maxSeqNo") maxSeqNo: String): BaseResponse<BaseBean>
}
