/*
 * Runs the callee side of a one-to-one WebRTC call. `initData` looks up the caller's profile,
 * builds a `P2PSessionManager` in the callee role and starts local capture. `onEventBusEvent`
 * handles signaling that arrives over EventBus: it answers offers, adds remote ICE candidates and
 * closes on remote termination. The call buttons send accept, reject, cancel or hang-up requests
 * through the view model. Its responses either set `openState` and start a periodic heartbeat, or
 * finish the activity. `onDestroy` releases the layout and the session and stops the heartbeat.
 */
package com.welsalix.data.vas.ui.im.webrtc

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.constant.CallRoleType
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.constant.isAudio
import com.welsalix.data.vas.databinding.ActivityCallerChatBinding
import com.welsalix.data.vas.event.WebRtcMessageEvent
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.WebrtcPrivateCandidateBean
import com.welsalix.data.vas.model.im.WebrtcPrivateOfferBean
import com.welsalix.data.vas.net.okWs.MessageType
import com.welsalix.data.vas.utlis.ExtUtils
import com.welsalix.data.vas.utlis.ImageLoaderHelper
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.utlis.toast
import com.welsalix.data.vas.viewModel.P2pCallerViewModel
import com.welsalix.data.vas.webrtc.p2p.P2PPeerConnectionFactory
import com.welsalix.data.vas.webrtc.p2p.P2PSessionManager
import com.welsalix.data.vas.webrtc.util.WebRTCUtil
import com.welsalix.data.vas.webrtc.widget.P2PCallLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ui/activity/CalleeChatActivity")
class CalleeChatActivity :
    BaseActivity<ActivityCallerChatBinding, P2pCallerViewModel>(
        ActivityCallerChatBinding::inflate,
        P2pCallerViewModel::class.java
    ) {

    private val userDao by lazy { MineApplication.appDatabase.userDao() }

    /**
     * The stored JSON is parsed on first access. Callers treat the result as nullable through
     * `userInfo?.id`.
     */
    private val userInfo by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    @JvmField
    @Autowired(name = "user_id")
    var uid: Long = -1L

    /**
     * This holds "voice" or "video". It is reassigned only on the main thread after the profile
     * lookup in `initData` completes, so it reads "voice" until then.
     */
    var mode = "voice"

    private var addType = "1"

    companion object {
        const val CALL_TYPE = "CALL_TYPE"
        const val CALLEE_INFO_LIST = "CALLEE_INFO_LIST"
    }

    /**
     * This stays false until the accept request succeeds. `hangUpCall` uses it to choose between
     * hang-up and cancel.
     */
    var openState = false

    /**
     * The flag and the job work as a pair. The flag stops the loop at its next check, and
     * cancelling the job interrupts a pending delay.
     */
    private var heartbeatJob: Job? = null
    private var isHeartbeatRunning = false

    private lateinit var sessionManager: P2PSessionManager
    val receiveIceLiveData = MutableLiveData<WebrtcPrivateCandidateBean>()

    override fun initData() {
        super.initData()
        // When the intent has no CALL_TYPE extra, the call is treated as audio.
        val mType = intent.getParcelableExtra<CallType>(CALL_TYPE) ?: CallType.Audio
        lifecycleAwareScope.launch(Dispatchers.IO) {
            // If `userInfo` is null, the first key becomes the string "null".
            val addUserInfoBean =
                userDao.getUserById(userInfo?.id.toString(), uid.toString())

            withContext(Dispatchers.Main) {
                mode = if (mType.isAudio()) {
                    "voice"
                } else {
                    "video"
                }
                // A missing profile leaves the prompt text null.
                binding.tvPrompt.text = addUserInfoBean?.showNickName
                ImageLoaderHelper.loadImage(
                    this@CalleeChatActivity,
                    binding.ivAvatar,
                    addUserInfoBean?.headImage,
                    addUserInfoBean?.nickName ?: "",
                    false,
                    18f,
                    10f
                )
            }
        }

        // 初始化会话管理器
        val factory = P2PPeerConnectionFactory(this, mType)
        // The session manager is created here. `onEventBusEvent` and the button callbacks rely on
        // it being assigned.
        sessionManager = P2PSessionManager(
            context = this,
            factory = factory,
            mediaType = mType,
            roleType = CallRoleType.CALLEE
        ).apply {
            setOnRemoteVideoTrack { remoteVideoTrack ->
                binding.callLayout.setRemoteVideoTrack(remoteVideoTrack)
            }

            // Each locally gathered ICE candidate is forwarded to the peer through the view model,
            // addressed by `uid`.
            setOnIceCandidate { iceCandidate ->
                viewModel.webrtcPrivateCandidate(
                    uid.toString(),
                    WebrtcPrivateCandidateBean(
                        iceCandidate.sdp,
                        iceCandidate.sdpMLineIndex,
                        iceCandidate.sdpMid
                    )
                )
            }
        }

        // 初始化UI
        binding.callLayout.init(factory.eglBaseContext, mType, CallRoleType.CALLEE)

        // 开始捕获本地视频
        sessionManager.startCapture { _, videoTrack ->
            binding.callLayout.setLocalVideoTrack(videoTrack)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.callLayout.setCallActionCallback(object : P2PCallLayout.CallActionCallback {
            override fun acceptCall() {
                binding.tvTip.visibility = View.GONE
                viewModel.webrtcPrivateAccept(uid.toString())
            }

            // Before the accept has succeeded, ending the call is sent as a cancel rather than a
            // hang-up.
            override fun hangUpCall() {
                if (openState) {
                    viewModel.webrtcPrivateHandup(uid.toString())
                } else {
                    viewModel.webrtcPrivateCancel(uid.toString())
                }
            }

            override fun operateSpeakerphone(opened: Boolean) {
                sessionManager.operateSpeakerphone(opened)
            }

            override fun rejectCall() {
                viewModel.webrtcPrivateReject(uid.toString())
            }

            override fun setMicrophoneMute(isMute: Boolean) {
                sessionManager.setMicrophoneMute(isMute)
            }

            override fun switchCamera() {
                sessionManager.switchCamera()
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A successful accept marks the call as open, which begins the periodic heartbeat.
        viewModel.webrtcPrivateAccept.observe(this) {
            openState = true
            startHeartbeatTimer() // 开始心跳定时器
        }

        // Any terminal response, and any view model error below, closes the screen.
        viewModel.webrtcPrivateReject.observe(this) {
            finish()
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

    override fun onDestroy() {
        binding.callLayout.release()
        // This guard covers destruction before `initData` has assigned the session manager.
        if (::sessionManager.isInitialized) {
            sessionManager.release()
        }
        stopHeartbeatTimer() // 停止心跳定时器

        super.onDestroy()
    }

    /**
     * The handler runs on the main thread so it can touch views and the session directly. A null
     * type matches no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEventBusEvent(event: WebRtcMessageEvent) {
        // A null type matches no branch, so the event is ignored.
        when (event.content?.type) {
            // The remote SDP is passed through `processSdpForWeb` before `createAnswer`. The
            // generated answer goes through it again and is sent back with the type "answer".
            MessageType.RTC_OFFER.value -> {
                // 收到服务器发送的offer信息
                if (mode == "video") {
                    binding.tvPrompt.visibility = View.GONE
                    binding.ivAvatar.visibility = View.GONE
                }

                val offer = GsonUtils.parserJsonToBean(
                    event.content?.content.toString(),
                    WebrtcPrivateOfferBean::class.java
                )

                sessionManager.createAnswer(
                    WebRTCUtil.processSdpForWeb(offer.sdp.toString())
                ) { answer ->
                    val process = WebRTCUtil.processSdpForWeb(answer.description)
                    viewModel.webrtcPrivateAnswer(
                        uid.toString(), WebrtcPrivateOfferBean(
                            process, "answer"
                        )
                    )
                }
            }

            // If `sdpMLineIndex` is missing, line index 0 is used. A null `sdpMid` or candidate
            // becomes the string "null".
            MessageType.RTC_CANDIDATE.value -> {
                val candidateBean = GsonUtils.parserJsonToBean(
                    event.content?.content.toString(), WebrtcPrivateCandidateBean::class.java
                )
                sessionManager.addIceCandidate(
                    candidateBean.sdpMid.toString(),
                    candidateBean.sdpMLineIndex ?: 0,
                    candidateBean.candidate.toString()
                )
            }

            // Each remote termination message shows a toast and then closes the activity.
            MessageType.RTC_REJECT.value -> {
                toast(this, "对方拒绝了您的通话请求")
                finish()
            }

            MessageType.RTC_CANCEL.value -> {
                toast(this, "对方已取消")
                finish()
            }

            MessageType.RTC_FAILED.value -> {
                toast(this, "对方设备不支持通话")
                finish()
            }

            MessageType.RTC_HANDUP.value -> {
                toast(this, "对方已挂断")
                finish()
            }
        }
    }

    /**
     * 开始心跳定时器
     */
    fun startHeartbeatTimer(interval: Long = 15000L) {
        // A second call while the heartbeat is running is ignored, so only one heartbeat loop
        // exists at a time.
        if (isHeartbeatRunning) {
            ExtUtils.log("通话---心跳定时器已在运行，跳过启动")
            return
        }
        isHeartbeatRunning = true
        ExtUtils.log("通话---心跳定时器启动，间隔: ${interval}ms")

        // The delay comes before each send. With the default 15000 ms, heartbeats go out at 15 s,
        // 30 s and so on, with none sent at start.
        heartbeatJob = lifecycleAwareScope.launch {
            val jobId = coroutineContext[Job]?.hashCode()
            ExtUtils.log("通话---心跳协程启动，Job ID: $jobId")

            while (isHeartbeatRunning) {
                delay(interval)
                // This rechecks the flag after waking, because a stop during the delay must not
                // send one more heartbeat.
                if (isHeartbeatRunning) {
                    viewModel.webrtcPrivateHeartbeat(uid.toString())
                }
            }
            ExtUtils.log("通话---心跳协程结束，Job ID: $jobId")
        }
    }

    /**
     * 停止心跳定时器
     */
    fun stopHeartbeatTimer() {
        // The flag is cleared before cancelling, so a loop that is already past its delay exits at
        // its next check.
        isHeartbeatRunning = false
        heartbeatJob?.cancel()
        heartbeatJob = null
        ExtUtils.log("通话---心跳定时器已停止")
    }
}
