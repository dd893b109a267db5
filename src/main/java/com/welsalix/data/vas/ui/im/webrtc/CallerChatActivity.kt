/*
 * Runs the calling side of a one-to-one WebRTC call. initData reads the call type and callee list
 * from the intent, shows the callee, asks the view model to set up the call, builds the P2P
 * session and starts local capture. Signalling then flows two ways: local ICE candidates and the
 * SDP offer go out through the view model, while accept, answer, candidate and end-of-call
 * messages arrive as EventBus events. A successful setup starts a periodic heartbeat. Any end
 * message, a view-model error, or the outcome of a local hang-up or cancel finishes the screen,
 * and onDestroy releases the layout, the session and the heartbeat.
 */
package com.welsalix.data.vas.ui.im.webrtc

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.constant.CallRoleType
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.constant.isAudio
import com.welsalix.data.vas.databinding.ActivityCallerChatBinding
import com.welsalix.data.vas.event.WebRtcMessageEvent
import com.welsalix.data.vas.model.im.WebrtcPrivateCandidateBean
import com.welsalix.data.vas.model.im.WebrtcPrivateOfferBean
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.P2pCallerViewModel
import com.welsalix.data.vas.webrtc.p2p.P2PPeerConnectionFactory
import com.welsalix.data.vas.webrtc.p2p.P2PSessionManager
import com.welsalix.data.vas.webrtc.util.WebRTCUtil
import com.welsalix.data.vas.webrtc.widget.P2PCallLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主叫方的通话页
 *  内部获取用户信息
 *  收到被叫类型：取消，不接受等通知时，当前页面finish
 */

@Route(path = "/ui/activity/CallerChatActivity")
class CallerChatActivity: BaseActivity<ActivityCallerChatBinding, P2pCallerViewModel>(
    ActivityCallerChatBinding::inflate,
    P2pCallerViewModel::class.java
) {

    /**
     * Assigned near the end of initData; the call-action callbacks and the event handler use it
     * without checking, while onDestroy checks isInitialized before releasing it.
     */
    private lateinit var sessionManager: P2PSessionManager


    /**
     * true：已接听   flase：未接听
     * 默认未接听
     */
    var openState = false

    /**
     * Intent extra keys that initData reads: the CallType parcelable and the serialized callee
     * list.
     */
    companion object {
        const val CALL_TYPE: String = "CALL_TYPE"
        const val CALLEE_INFO_LIST: String = "CALLEE_INFO_LIST" // 被叫人信息列表
    }

    /**
     * Stays "-1" unless the intent carries exactly one callee; it is the peer id for every
     * signalling request on this screen.
     */
    private var uid: String = "-1"
    /**
     * Set from the call type only when there is exactly one callee; RTC_ACCEPT checks it to decide
     * whether to hide the avatar and name.
     */
    private var mode = "voice" //视频：video  音频：voice
    private var addType = "1"


    /**
     * A missing call type falls back to audio, and a missing or wrongly typed callee list becomes
     * an empty list, so the steps below still run.
     */
    override fun initData() {
        super.initData()
        // 获取传入的呼叫类型（默认音频）
        val callType = intent.getParcelableExtra<CallType>(CALL_TYPE) ?: CallType.Audio
        // 获取被叫人信息列表
        val calleeList = intent?.getSerializableExtra(CALLEE_INFO_LIST) as? ArrayList<UserEntity>?: ArrayList()

        // Only a single callee is rendered and set up; with zero or several callees no setup
        // request is sent, so the heartbeat never starts.
        if (calleeList.size == 1) {

            mode = if (callType.isAudio()) "voice" else "video"

            //渲染被叫方的用户信息

            uid = "${calleeList[0].id}"
            binding.tvPrompt.text = calleeList[0].showNickName
            ImageLoaderHelper.loadImage(
                context = this,
                imageView = binding.ivAvatar,
                imageUrl = calleeList[0].headImage,
                imageName = calleeList[0].nickName ?: "",
                isCircle = false,
                errCorRadiusDp = 18f,
                placeholderCorRadiusDp = 10f
            )

            // When this request succeeds, the webrtcPrivateSetup observer starts the heartbeat.
            viewModel.webrtcPrivateSetup(uid = uid, mode = mode)
        }

        // 初始化P2P会话管理器
        val connectionFactory = P2PPeerConnectionFactory(this, callType)
        // This local val shadows the field; the listeners are attached to it first, and only then
        // is it stored in the field.
        val sessionManager = P2PSessionManager(this, connectionFactory, callType, CallRoleType.CALLER)
        // 设置远端视频轨道监听
        sessionManager.setOnRemoteVideoTrack {
            binding.callLayout.setRemoteVideoTrack(it)
        }
        // 设置ICE候选者监听
        sessionManager.setOnIceCandidate {
            // Each local ICE candidate goes to the peer at once, keyed by uid, with the candidate
            // text taken from the candidate's sdp field.
            viewModel.webrtcPrivateCandidate(
                uid = uid,
                webrtcPrivateCandidateBean = WebrtcPrivateCandidateBean(
                    candidate = it.sdp,
                    sdpMLineIndex = it.sdpMLineIndex,
                    sdpMid = it.sdpMid
                )
            )
        }
        this.sessionManager = sessionManager


        // 初始化通话布局
        binding.callLayout.init(connectionFactory.eglBaseContext, callType, CallRoleType.CALLER)
        // 开始采集本地视频
        sessionManager.startCapture { _, localVideoTrack ->
            binding.callLayout.setLocalVideoTrack(localVideoTrack)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 设置通话动作监听
        binding.callLayout.setCallActionCallback(object : P2PCallLayout.CallActionCallback {
            override fun operateSpeakerphone(enable: Boolean) {
                sessionManager.operateSpeakerphone(enable)
            }

            override fun setMicrophoneMute(mute: Boolean) {
                sessionManager.setMicrophoneMute(mute)
            }

            override fun switchCamera() {
                sessionManager.switchCamera()
            }

            // Before the callee accepts, this sends a cancel; after acceptance it sends a hang-up.
            // The matching observer finishes the screen once the request returns.
            override fun hangUpCall() {
                if (openState) {
                    viewModel.webrtcPrivateHandup(uid)
                } else {
                    viewModel.webrtcPrivateCancel(uid)
                }
            }
        })
    }

    /**
     * Cancel, hang-up and error results all end the screen, so a failed request also closes the
     * call.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.webrtcPrivateSetup.observe(this) {
            // 启动心跳定时器
            startHeartbeatTimer()
        }
        viewModel.webrtcPrivateCancel.observe(this) {
            finish()
        }
        viewModel.webrtcPrivateHandup.observe(this) {
            finish()
        }

        viewModel.errorMessage.observe(this) {
            finish()
        }
    }


    /**
     * The layout is released first, then the session if initData got far enough to assign it, and
     * then the heartbeat coroutine is cancelled.
     */
    override fun onDestroy() {
        binding.callLayout.release()
        if (::sessionManager.isInitialized) {
            sessionManager.release()
        }
        stopHeartbeatTimer()
        super.onDestroy()
    }

    /**
     * 处理EventBus接收到的WebRTC事件
     * @param webRtcMessageEvent WebRTC消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEvent(webRtcMessageEvent: WebRtcMessageEvent) {
        // A null type or an unlisted type matches no branch, so the event is ignored.
        when (webRtcMessageEvent.content?.type) {
            // 处理RTC接受消息：创建并发送Offer

            MessageType.RTC_ACCEPT.value -> {
                // 标记通话已接听状态
                openState = true
                // 更新UI为通话中状态
                binding.callLayout.setInCallStatus()

                binding.tvTip.visibility = View.GONE
                // Only a video call hides the name and avatar; a voice call keeps them on screen.
                if (mode == "video") {
                    binding.tvPrompt.visibility = View.GONE
                    binding.ivAvatar.visibility = View.GONE
                }

                // 创建offer并设置callback
                sessionManager.createOffer {
                    // 发送offer
                    val offer = WebRTCUtil.processSdpForWeb( it.description)
                    // The offer's SDP is passed through WebRTCUtil.processSdpForWeb before it is
                    // sent.
                    viewModel.webrtcPrivateOffer(uid, WebrtcPrivateOfferBean(sdp = offer))
                }
            }

            // 处理RTC ANSWER消息：接收并处理SDP
            MessageType.RTC_ANSWER.value -> {
                // The incoming payload is parsed with the same bean type used for outgoing offers,
                // and only its sdp field is passed on as the remote answer.
                var sdpBean = GsonUtils.parserJsonToBean(
                    webRtcMessageEvent.content?.content.toString(),
                    WebrtcPrivateOfferBean::class.java
                )
                sessionManager.receiveAnswer(sdpBean.sdp.toString())
            }

            // 处理RTC候选者消息：处理候选者信息
            MessageType.RTC_CANDIDATE.value -> {
                var candidateBean = GsonUtils.parserJsonToBean(
                    webRtcMessageEvent.content?.content.toString(),
                    WebrtcPrivateCandidateBean::class.java
                )
                // If the candidate has no sdpMLineIndex, 0 is used instead.
                sessionManager.addIceCandidate(
                    candidateBean.sdpMid.toString(),
                    candidateBean.sdpMLineIndex ?: 0,
                    candidateBean.candidate.toString()
                )
            }
            // 处理RTC拒绝消息：关闭通话页面
            MessageType.RTC_REJECT.value -> {
                // The reject, cancel, failed and hang-up branches each show a message and finish;
                // onDestroy then does all the cleanup.
                toast(this, "对方拒绝了您的通话请求")
                finish()
            }
            // 处理RTC取消消息：关闭通话页面
            MessageType.RTC_CANCEL.value -> {
                toast(this, "对方已取消")
                finish()
            }
            // 处理RTC失败消息：关闭通话页面
            MessageType.RTC_FAILED.value -> {
                toast(this, "对方设备不支持通话")
                finish()
            }
            // 处理RTC挂断消息：关闭通话页面
            MessageType.RTC_HANDUP.value -> {
                toast(this, "对方已挂断")
                finish()
            }
        }
    }

    // 标记心跳定时器是否正在运行
    private var isHeartbeatRunning = false

    // 心跳Job，用于管理心跳协程的生命周期
    private var heartbeatJob: Job? = null

    /**
     * 启动心跳定时器
     * 每15秒发送一次心跳
     */
    fun startHeartbeatTimer(intervalTime: Long = 15 * 1000L) {
        // 如果心跳定时器已经在运行，直接返回
        if (isHeartbeatRunning) {
           // The flag stops a second coroutine from starting if setup is reported again.
           ExtUtils.log("通话---心跳定时器已在运行，跳过启动")
            return
        }

        // 标记心跳定时器为运行状态
        isHeartbeatRunning = true
        ExtUtils.log("通话---心跳定时器启动，间隔: ${intervalTime}ms")

        // 启动心跳协程
        heartbeatJob = lifecycleAwareScope.launch {
            val jobId = this.coroutineContext[Job]?.hashCode() // 打印协程ID
            ExtUtils.log("通话---心跳协程启动，Job ID: $jobId")

            // 心跳循环，检查运行标志
            while (isHeartbeatRunning) {
                // 等待指定间隔
                delay(intervalTime)
                // 再次检查是否应该停止
                if (!isHeartbeatRunning) break
                // 发送心跳
                viewModel.webrtcPrivateHeartbeat(uid)
            }
            ExtUtils.log("通话---心跳协程结束，Job ID: $jobId")
        }
    }

    /**
     * 停止心跳定时器
     */
    fun stopHeartbeatTimer() {
        // 标记心跳定时器为停止状态
        isHeartbeatRunning = false
        // 取消心跳协程
        heartbeatJob?.cancel()
        // The job is cleared so a later start creates a new coroutine instead of keeping a
        // cancelled one.
        heartbeatJob = null
        ExtUtils.log("通话---心跳定时器已停止")
    }


}
