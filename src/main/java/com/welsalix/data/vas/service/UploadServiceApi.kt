/*
 * Retrofit calls that upload one multipart part to the file, video or image path, and one that
 * downloads from any URL. The caller builds the MultipartBody.Part, including its form name and
 * media type. The three uploads are suspend calls, and the video and image uploads return typed
 * results. downloadFile is not suspend: it returns an RxJava Observable of the raw Response, and
 * @Streaming hands over the body without reading it into memory first.
 */
package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.model.bean.ImageUploadModelBean
import com.welsalix.data.vas.model.bean.VideoUploadModelBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * downloadFile's cloudPath is resolved against the base URL, so an absolute URL is used as given.
 */
interface UploadServiceApi {

    /**
     * 文件上传接口
     *
     * @param file file
     */
    @POST("file/upload")
    @Multipart
    suspend fun fileUploadMode(@Part file: MultipartBody.Part): BaseResponse<Any>

    /**
     * 音视频上传接口
     *
     * @param file file
     */
    @POST("video/upload")
    @Multipart
    suspend fun videoUploadMode(@Part file: MultipartBody.Part): BaseResponse<VideoUploadModelBean>

    /**
     * 图片上传接口
     *
     * @param file file
     */
    @POST("image/upload")
    @Multipart
    suspend fun imageUploadMode(@Part file: MultipartBody.Part): BaseResponse<ImageUploadModelBean>

    /**
     * 大文件下载
     *
     * @param cloudPath cloudPath
     */
    @GET
    @Streaming
    fun downloadFile(@Url cloudPath: String): Observable<Response<ResponseBody>>

}
