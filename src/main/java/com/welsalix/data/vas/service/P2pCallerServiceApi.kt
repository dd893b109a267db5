package com.welsalix.data.vas.service

import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.model.im.WebrtcPrivateCandidateBean
import com.welsalix.data.vas.model.im.WebrtcPrivateOfferBean

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Signalling calls for a one-to-one WebRTC call. Every method names the other party by uid as a
 * query parameter. Offer, answer and candidate data travel in the JSON body. The answer reuses
 * WebrtcPrivateOfferBean as its body type, so a change to that bean changes both the offer and the
 * answer payloads. setup takes mode as "audio" or "video", and failed passes its reason as a query
 * string. Every call resumes with BaseResponse<BaseBean>, so none of them return session data.
 * Callers must take any reply from the other side from elsewhere.
 */
interface P2pCallerServiceApi {

    /**
     * 呼叫者发送邀请
     *
     * @param uid       uid
     * @param offerBean offerBean
     */
    @POST("webrtc/private/offer")
    suspend fun webrtcPrivateOffer(
            @Query("uid") uid: String,
            @Body offerBean: WebrtcPrivateOfferBean
    ): BaseResponse<BaseBean>

    /**
     * 被呼叫者接受邀请
     *
     * @param uid        uid
     * @param answerBean answerBean
     */
    @POST("webrtc/private/answer")
    suspend fun webrtcPrivateAnswer(
            @Query("uid") uid: String,
            @Body answerBean: WebrtcPrivateOfferBean
    ): BaseResponse<BaseBean>

    /**
     * 呼叫者取消邀请
     *
     * @param uid uid
     */
    @POST("webrtc/private/cancel")
    suspend fun webrtcPrivateCancel(@Query("uid") uid: String): BaseResponse<BaseBean>

    /**
     * 被呼叫者拒接
     *
     * @param uid uid
     */
    @POST("webrtc/private/reject")
    suspend fun webrtcPrivateReject(@Query("uid") uid: String): BaseResponse<BaseBean>

    /**
     * 被呼叫者接受邀请
     *
     * @param uid uid
     */
    @POST("webrtc/private/accept")
    suspend fun webrtcPrivateAccept(@Query("uid") uid: String): BaseResponse<BaseBean>

    /**
     * 呼叫者或被呼叫者失败
     *
     * @param uid    uid
     * @param reason reason
     */
    @POST("webrtc/private/failed")
    suspend fun webrtcPrivateFailed(
            @Query("uid") uid: String,
            @Query("reason") reason: String
    ): BaseResponse<BaseBean>

    /**
     * 呼叫者或被呼叫者相互交换候选信息
     *
     * @param uid           uid
     * @param candidateBean candidateBean
     */
    @POST("webrtc/private/candidate")
    suspend fun webrtcPrivateCandidate(
            @Query("uid") uid: String,
            @Body candidateBean: WebrtcPrivateCandidateBean
    ): BaseResponse<BaseBean>

    /**
     * 被叫接通摄像头配置
     *
     * @param uid  uid
     * @param mode audio/video
     */
    @POST("webrtc/private/setup")
    suspend fun webrtcPrivateSetup(
            @Query("uid") uid: String,
            @Query("mode") mode: String
    ): BaseResponse<BaseBean>

    /**
     * 单聊心跳
     *
     * @param uid id
     */
    @POST("webrtc/private/heartbeat")
    suspend fun webrtcPrivateHeartbeat(@Query("uid") uid: String): BaseResponse<BaseBean>

    /**
     * 主动挂断通话
     *
     * @param uid uid
     */
    @POST("webrtc/private/handup")
    suspend fun webrtcPrivateHandup(@Query("uid") uid: String): BaseResponse<BaseBean>

}
