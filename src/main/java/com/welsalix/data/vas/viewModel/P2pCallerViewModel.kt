/*
 * Sends the signalling steps of a one-to-one call to the server over HTTP: setup, offer, answer,
 * ICE candidate, accept, reject, cancel, hang-up, heartbeat and failure report. Each public method
 * passes executeRequest two lambdas. One calls the matching apiService endpoint. The other stores
 * the returned BaseBean in the LiveData for that step, which the call screen observes. The steps
 * share only apiService, and the caller decides their order. Only setup checks the WebSocket
 * connection first, and it returns without any request when the socket is down.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.MutableLiveData
import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.im.WebrtcPrivateCandidateBean
import com.welsalix.data.vas.model.im.WebrtcPrivateOfferBean
import com.welsalix.data.vas.net.okWs.WebSocketHelper
import com.welsalix.data.vas.service.P2pCallerServiceApi
import com.welsalix.data.vas.utlis.ToastUtil

/**
 * Holds one LiveData pair per signalling step, so each kind of response can be observed
 * separately.
 */
class P2pCallerViewModel : BaseViewModel() {

    /**
     * webrtcPrivate 服务器API接口
     */
    var apiService: P2pCallerServiceApi =
        RetrofitFactory.createService(P2pCallerServiceApi::class.java)

    // 请求数据 LiveData
    private val _webrtcPrivateSetup = MutableLiveData<BaseBean>()
    /**
     * Each pair is a private backing field plus a public property pointing at the same
     * MutableLiveData instance, so a value set through the private name reaches observers of the
     * public one; the public type is still mutable.
     */
    val webrtcPrivateSetup: MutableLiveData<BaseBean> = _webrtcPrivateSetup

    private val _webrtcPrivateHeartbeat = MutableLiveData<BaseBean>()
    val webrtcPrivateHeartbeat: MutableLiveData<BaseBean> = _webrtcPrivateHeartbeat

    private val _webrtcPrivateOffer = MutableLiveData<BaseBean>()
    val webrtcPrivateOffer: MutableLiveData<BaseBean> = _webrtcPrivateOffer

    private val _webrtcPrivateAnswer = MutableLiveData<BaseBean>()
    val webrtcPrivateAnswer: MutableLiveData<BaseBean> = _webrtcPrivateAnswer

    private val _webrtcPrivateCandidate = MutableLiveData<BaseBean>()
    val webrtcPrivateCandidate: MutableLiveData<BaseBean> = _webrtcPrivateCandidate

    private val _webrtcPrivateHandup = MutableLiveData<BaseBean>()
    val webrtcPrivateHandup: MutableLiveData<BaseBean> = _webrtcPrivateHandup

    private val _webrtcPrivateCancel = MutableLiveData<BaseBean>()
    val webrtcPrivateCancel: MutableLiveData<BaseBean> = _webrtcPrivateCancel

    private val _webrtcPrivateReject = MutableLiveData<BaseBean>()
    val webrtcPrivateReject: MutableLiveData<BaseBean> = _webrtcPrivateReject

    private val _webrtcPrivateAccept = MutableLiveData<BaseBean>()
    val webrtcPrivateAccept: MutableLiveData<BaseBean> = _webrtcPrivateAccept

    private val _webrtcPrivateFailed = MutableLiveData<BaseBean>()
    val webrtcPrivateFailed: MutableLiveData<BaseBean> = _webrtcPrivateFailed


    /**
     * 再发信令服务器，通知接受通话
     * @param uid String
     * @param showLoading Boolean
     */
    fun webrtcPrivateAccept(uid: String, showLoading: Boolean = false) {
        // Only the onSuccess lambda writes _webrtcPrivateAccept here. LiveData.setValue must run
        // on the main thread, so this relies on executeRequest delivering onSuccess there.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateAccept(
                uid = uid
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateAccept.value = response
        })
    }

    /**
     * 发送Answer到信令服务器
     * @param uid String
     * @param webrtcPrivateOfferBean WebrtcPrivateOfferBean
     * @param showLoading Boolean
     */
    fun webrtcPrivateAnswer(
        uid: String,
        webrtcPrivateOfferBean: WebrtcPrivateOfferBean,
        showLoading: Boolean = false
    ) {
        // The answer body reuses WebrtcPrivateOfferBean and is sent under the answerBean
        // parameter, so offer and answer share one shape.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateAnswer(
                uid = uid,
                answerBean = webrtcPrivateOfferBean
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateAnswer.value = response
        })
    }

    /**
     * 主动取消通话
     * @param uid String
     * @param showLoading Boolean
     */
    fun webrtcPrivateCancel(uid: String, showLoading: Boolean = false) {
        // Cancel takes only the peer uid; the response is published to _webrtcPrivateCancel on
        // success.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateCancel(
                uid = uid
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateCancel.value = response
        })
    }

    /**
     * 上报Candidate
     * @param uid String
     * @param webrtcPrivateCandidateBean WebrtcPrivateCandidateBean
     * @param showLoading Boolean
     */
    fun webrtcPrivateCandidate(
        uid: String,
        webrtcPrivateCandidateBean: WebrtcPrivateCandidateBean,
        showLoading: Boolean = false
    ) {
        // This is usually called once per local candidate. Each success overwrites the previous
        // value, and LiveData keeps only the latest one. An observer attached after three
        // candidates were reported sees only the third response.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateCandidate(
                uid = uid,
                candidateBean = webrtcPrivateCandidateBean
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateCandidate.value = response
        })
    }

    /**
     * 上报呼叫失败
     * @param uid String
     * @param reason String
     * @param showLoading Boolean
     */
    fun webrtcPrivateFailed(uid: String, reason: String, showLoading: Boolean = false) {
        // The reason string is forwarded unchanged to the failure endpoint; nothing here checks or
        // limits it.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateFailed(
                uid = uid,
                reason = reason
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateFailed.value = response
        })
    }

    /**
     * 挂断通话
     * @param uid String
     * @param showLoading Boolean
     */
    fun webrtcPrivateHandup(
        uid: String,
        showLoading: Boolean = false
    ) {
        // Hang-up, like the other steps, updates its LiveData only on success, so observers get no
        // value from this path when the request fails.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateHandup(
                uid = uid
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateHandup.value = response
        })
    }

    /**
     * 通话心跳
     * @param uid String
     * @param showLoading Boolean
     */
    fun webrtcPrivateHeartbeat(
        uid: String,
        showLoading: Boolean = false
    ) {
        // The heartbeat is meant to be sent repeatedly, so showLoading defaults to false and each
        // response simply replaces the previous one.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateHeartbeat(
                uid = uid
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateHeartbeat.value = response
        })
    }

    /**
     * 发送Offer到信令服务器
     * @param uid String
     * @param webrtcPrivateOfferBean WebrtcPrivateOfferBean
     * @param showLoading Boolean
     */
    fun webrtcPrivateOffer(
        uid: String,
        webrtcPrivateOfferBean: WebrtcPrivateOfferBean,
        showLoading: Boolean = false
    ) {
        // Sends the local offer for the given uid; the success response goes to
        // _webrtcPrivateOffer for the screen to react to.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateOffer(
                uid = uid,
                offerBean = webrtcPrivateOfferBean
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateOffer.value = response
        })
    }

    /**
     * 拒绝通话请求
     * @param uid String
     * @param showLoading Boolean
     */
    fun webrtcPrivateReject(uid: String, showLoading: Boolean = false) {
        // Reject mirrors accept and cancel: only the uid is sent, and the result lands in its own
        // LiveData.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateReject(
                uid = uid
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateReject.value = response
        })
    }

    /**
     * 发起通话，通知信令服务器；WebSocket未连接时先重连并提示
     * @param uid String
     * @param mode String
     * @param showLoading Boolean
     */
    fun webrtcPrivateSetup(uid: String, mode: String, showLoading: Boolean = false) {
        // When the socket is down, this starts a reconnect and shows a toast using the application
        // context, then returns. No request is made and _webrtcPrivateSetup is not updated, so the
        // caller must call setup again after the socket is back.
        if (!WebSocketHelper.isConnected()) {
            WebSocketHelper.connect()
            ToastUtil.show(MineApplication.instance, "网络开小差啦，请稍后重试...")
            return
        }
        // Reached only while WebSocketHelper reports a connection; mode is passed through
        // unchanged with the uid.
        executeRequest(showLoading = showLoading, request = {
            apiService.webrtcPrivateSetup(
                uid = uid,
                mode = mode
            )
        }, onSuccess = { response ->
            // 直接更新LiveData
            _webrtcPrivateSetup.value = response
        })
    }
}
