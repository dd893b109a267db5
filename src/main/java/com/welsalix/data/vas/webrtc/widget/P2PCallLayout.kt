/*
 * Shows a one-to-one call: buttons before answering, buttons and a timer during the call, and, for
 * video, two renderers set up with the caller's EGL context. Button taps are reported to a
 * CallActionCallback, and the layout keeps only the button state it shows. The inCall flag decides
 * which renderer a local track draws into. When a remote track or the in-call state arrives, the
 * local sink moves from textureRemote to textureSelf. init must come before any track is set, and
 * release removes sinks and frees both renderers.
 */
package com.welsalix.data.vas.webrtc.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welsalix.data.vas.R
import com.welsalix.data.vas.constant.CallRoleType
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.constant.isVideo
import com.welsalix.data.vas.databinding.LayoutBeforeCallBinding
import com.welsalix.data.vas.databinding.LayoutCallingActionBinding
import com.welsalix.data.vas.databinding.LayoutP2pCallBinding
import org.webrtc.EglBase
import org.webrtc.VideoTrack
import java.util.Locale

/**
 * 单聊通话界面：接听前（拒接/接听）和通话中（时长、静音、扬声器、切换摄像头、挂断）两组按钮，
 * 视频通话时显示本地和远端画面。Before the call the local picture fills the screen; in the call
 * the remote one does and the local one moves to the small view.
 */
class P2PCallLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this FrameLayout. The two included groups below are then found by id
     * in that hierarchy.
     */
    private val binding = LayoutP2pCallBinding.inflate(LayoutInflater.from(context), this, true)
    private val beforeCall = LayoutBeforeCallBinding.bind(findViewById(R.id.clBeforeCall))
    private val callingAction = LayoutCallingActionBinding.bind(findViewById(R.id.clCallingAction))

    /**
     * Audio and caller are defaults only until init sets the real values.
     */
    private var callType = CallType.Audio
    private var roleType = CallRoleType.CALLER
    private var actionCallback: CallActionCallback? = null

    private var localVideoTrack: VideoTrack? = null
    private var remoteVideoTrack: VideoTrack? = null
    private var inCall = false
    private var isMicrophoneMute = false
    private var isSpeakerphone = false

    // 通话时长（秒），每秒刷新一次
    private var callDuration = 0
    private val timeHandler = Handler(Looper.getMainLooper())
    private val timeTick = object : Runnable {
        override fun run() {
            // Pre-increment, so the first tick one second after the call starts shows 00:00:01.
            callingAction.tvTime.text = formatDuration(++callDuration)
            // Each run schedules the next one second later; release removes it.
            timeHandler.postDelayed(this, 1000L)
        }
    }

    init {
        // Keeps the screen on for as long as this view is attached.
        keepScreenOn = true
        // 拒接：被叫拒绝，主叫取消
        beforeCall.tvReject.setOnClickListener {
            if (roleType == CallRoleType.CALLEE) actionCallback?.rejectCall() else actionCallback?.hangUpCall()
        }
        beforeCall.tvAccept.setOnClickListener {
            // The UI switches to in-call before the host is told.
            setInCallStatus()
            actionCallback?.acceptCall()
        }
        callingAction.tvMicrophoneMute.setOnClickListener {
            // Flips the shown state and sends the new value; the first tap sends mute = true.
            isMicrophoneMute = !isMicrophoneMute
            callingAction.tvMicrophoneMute.isSelected = isMicrophoneMute
            actionCallback?.setMicrophoneMute(isMicrophoneMute)
        }
        callingAction.tvSpeakerphone.setOnClickListener {
            isSpeakerphone = !isSpeakerphone
            callingAction.tvSpeakerphone.isSelected = isSpeakerphone
            actionCallback?.operateSpeakerphone(isSpeakerphone)
        }
        callingAction.tvSwitchCamera.setOnClickListener { actionCallback?.switchCamera() }
        callingAction.tvHangUp.setOnClickListener { actionCallback?.hangUpCall() }
        // Shows 00:00:00 until the first tick.
        callingAction.tvTime.text = formatDuration(callDuration)
        // The in-call group stays hidden until setInCallStatus.
        callingAction.root.visibility = View.GONE
    }

    /**
     * 初始化：画面、按钮按通话类型和角色显示（接听只给被叫，切换摄像头只在视频通话）
     */
    fun init(eglBaseContext: EglBase.Context, callType: CallType, roleType: CallRoleType) {
        this.callType = callType
        this.roleType = roleType
        // Both renderers are initialised with the shared EGL context before any sink is added.
        binding.textureRemote.init(eglBaseContext)
        binding.textureSelf.init(eglBaseContext)
        val video = if (callType.isVideo()) View.VISIBLE else View.GONE
        binding.textureRemote.visibility = video
        binding.textureSelf.visibility = video
        // INVISIBLE keeps the button's space in a voice call, so the other buttons stay in place.
        callingAction.tvSwitchCamera.visibility = if (callType.isVideo()) View.VISIBLE else View.INVISIBLE
        // Without accept, the caller sees only reject, which then cancels the call.
        beforeCall.tvAccept.visibility = if (roleType == CallRoleType.CALLEE) View.VISIBLE else View.GONE
    }

    fun setCallActionCallback(callback: CallActionCallback) {
        actionCallback = callback
    }

    fun setLocalVideoTrack(videoTrack: VideoTrack?) {
        // Ignored in a voice call, even when a track is given.
        if (videoTrack == null || !callType.isVideo()) return
        localVideoTrack = videoTrack
        // Example: if it arrives before answering it fills the screen; once in the call it goes to
        // the small view.
        videoTrack.addSink(if (inCall) binding.textureSelf else binding.textureRemote)
    }

    fun setRemoteVideoTrack(videoTrack: VideoTrack?) {
        if (videoTrack == null || !callType.isVideo()) return
        remoteVideoTrack = videoTrack
        // Remote video arriving moves local video to the small view even when inCall is still
        // false.
        localVideoTrack?.let {
            it.removeSink(binding.textureRemote)
            it.addSink(binding.textureSelf)
        }
        videoTrack.addSink(binding.textureRemote)
    }

    /**
     * 设置通话中状态：切换按钮组，本地画面移到小窗，开始计时
     */
    fun setInCallStatus() {
        // Safe to call more than once; the accept button and the host may both call it.
        if (inCall) return
        inCall = true
        beforeCall.root.visibility = View.GONE
        callingAction.root.visibility = View.VISIBLE
        localVideoTrack?.let {
            it.removeSink(binding.textureRemote)
            it.addSink(binding.textureSelf)
        }
        // The first tick comes one second later, and there is only one pending tick because of the
        // guard above.
        timeHandler.postDelayed(timeTick, 1000L)
    }

    fun release() {
        timeHandler.removeCallbacks(timeTick)
        // Sinks are removed before the renderers are released.
        localVideoTrack?.let {
            it.removeSink(binding.textureRemote)
            it.removeSink(binding.textureSelf)
        }
        remoteVideoTrack?.removeSink(binding.textureRemote)
        localVideoTrack = null
        remoteVideoTrack = null
        binding.textureRemote.release()
        binding.textureSelf.release()
    }

    // 秒转为HH:mm:ss
    private fun formatDuration(seconds: Int): String =
        String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /**
     * rejectCall and acceptCall have empty defaults, so a caller-side implementation only has to
     * provide the other four.
     */
    interface CallActionCallback {
        /** 拒接（被叫） */
        fun rejectCall() {}

        /** 接听（被叫） */
        fun acceptCall() {}

        /** 挂断；接听前为取消 */
        fun hangUpCall()

        fun setMicrophoneMute(mute: Boolean)

        fun operateSpeakerphone(enable: Boolean)

        fun switchCamera()
    }
}
