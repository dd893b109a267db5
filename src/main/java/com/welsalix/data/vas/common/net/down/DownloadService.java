/*
 * Retrofit call that fetches any full URL; @Streaming returns the body unbuffered, so large files
 * are read as a stream.
 */
package com.welsalix.data.vas.common.net.down;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口生成
 */
public interface DownloadService {

    @Streaming
    @GET
    @NotNull
    Call<ResponseBody> downloadFile(@Url @NotNull String url);

}
