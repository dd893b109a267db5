package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.bean.ImageUploadModelBean;
import com.welsalix.data.vas.model.bean.VideoUploadModelBean;

import kotlin.coroutines.Continuation;
import util.AsyncResult;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UploadServiceApi {

    /**
     * 文件上传接口
     *
     * @param file file
     */
    @POST("file/upload")
    @Multipart
    @Nullable
    Object fileUploadMode(@Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 音视频上传接口
     *
     * @param file file
     */
    @POST("video/upload")
    @Multipart
    @Nullable
    Object videoUploadMode(@Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super BaseResponse<VideoUploadModelBean>> continuation);


    /**
     * 图片上传接口
     *
     * @param file file
     */
    @POST("image/upload")
    @Multipart
    @Nullable
    Object imageUploadMode(@Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super BaseResponse<ImageUploadModelBean>> continuation);

    /**
     * 大文件下载
     *
     * @param cloudPath cloudPath
     */
    @GET
    @Streaming
    @NotNull
    AsyncResult<Response<ResponseBody>> downloadFile(@Url @NotNull String cloudPath);

}
