package com.welsalix.data.vas.service;

import com.welsalix.data.vas.common.net.BaseBean;
import com.welsalix.data.vas.common.net.BaseResponse;
import com.welsalix.data.vas.model.im.WebrtcPrivateCandidateBean;
import com.welsalix.data.vas.model.im.WebrtcPrivateOfferBean;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Signalling calls for a one-to-one WebRTC call. Every method names the other party by uid as a
 * query parameter. Offer, answer and candidate data travel in the JSON body. The answer reuses
 * WebrtcPrivateOfferBean as its body type, so a change to that bean changes both the offer and the
 * answer payloads. setup takes mode as "audio" or "video", and failed passes its reason as a query
 * string. Every call resumes with BaseResponse<BaseBean>, so none of them return session data.
 * Callers must take any reply from the other side from elsewhere.
 */
public interface P2pCallerServiceApi {

    /**
     * 呼叫者发送邀请
     *
     * @param uid       uid
     * @param offerBean offerBean
     */
    @POST("webrtc/private/offer")
    @Nullable
    Object webrtcPrivateOffer(@Query("uid") @NotNull String uid,
            @Body @NotNull WebrtcPrivateOfferBean offerBean,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 被呼叫者接受邀请
     *
     * @param uid        uid
     * @param answerBean answerBean
     */
    @POST("webrtc/private/answer")
    @Nullable
    Object webrtcPrivateAnswer(@Query("uid") @NotNull String uid,
            @Body @NotNull WebrtcPrivateOfferBean answerBean,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 呼叫者取消邀请
     *
     * @param uid uid
     */
    @POST("webrtc/private/cancel")
    @Nullable
    Object webrtcPrivateCancel(@Query("uid") @NotNull String uid,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 被呼叫者拒接
     *
     * @param uid uid
     */
    @POST("webrtc/private/reject")
    @Nullable
    Object webrtcPrivateReject(@Query("uid") @NotNull String uid,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 被呼叫者接受邀请
     *
     * @param uid uid
     */
    @POST("webrtc/private/accept")
    @Nullable
    Object webrtcPrivateAccept(@Query("uid") @NotNull String uid,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 呼叫者或被呼叫者失败
     *
     * @param uid    uid
     * @param reason reason
     */
    @POST("webrtc/private/failed")
    @Nullable
    Object webrtcPrivateFailed(@Query("uid") @NotNull String uid, @Query("reason") @NotNull String reason,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 呼叫者或被呼叫者相互交换候选信息
     *
     * @param uid           uid
     * @param candidateBean candidateBean
     */
    @POST("webrtc/private/candidate")
    @Nullable
    Object webrtcPrivateCandidate(@Query("uid") @NotNull String uid,
            @Body @NotNull WebrtcPrivateCandidateBean candidateBean,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 被叫接通摄像头配置
     *
     * @param uid  uid
     * @param mode audio/video
     */
    @POST("webrtc/private/setup")
    @Nullable
    Object webrtcPrivateSetup(@Query("uid") @NotNull String uid,
            @Query("mode") @NotNull String mode,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 单聊心跳
     *
     * @param uid id
     */
    @POST("webrtc/private/heartbeat")
    @Nullable
    Object webrtcPrivateHeartbeat(@Query("uid") @NotNull String uid,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

    /**
     * 主动挂断通话
     *
     * @param uid uid
     */
    @POST("webrtc/private/handup")
    @Nullable
    Object webrtcPrivateHandup(@Query("uid") @NotNull String uid,
            @NotNull Continuation<? super BaseResponse<BaseBean>> continuation);

}
