/*
 * Runs one peer connection for a call. The caller calls startCapture, then createOffer, sends the
 * result, and later passes the reply to receiveAnswer. The callee calls startCapture, then
 * createAnswer with the received offer and sends the result. Candidates go both ways through
 * setOnIceCandidate and addIceCandidate, and remote video arrives through setOnRemoteVideoTrack.
 * Mute and camera switching are handed to the factory. Speaker routing changes the shared
 * AudioManager, and release puts the speakerphone flag back.
 */
package com.welsalix.data.vas.webrtc.p2p

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.welsalix.data.vas.constant.CallRoleType
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.constant.isVideo
import com.welsalix.data.vas.webrtc.PeerConnectionObserver
import com.welsalix.data.vas.webrtc.SdpAdapter
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

/**
 * 单聊通话会话：采集、offer/answer、ICE候选、远端画面、切换摄像头、静音、扬声器、释放
 * The engine answers on its own thread; every callback given here is run on the main thread.
 * Remote candidates that arrive before the remote description are kept and added after it.
 */
class P2PSessionManager(
    context: Context,
    private val factory: P2PPeerConnectionFactory,
    mediaType: CallType,
    private val roleType: CallRoleType
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    private val audioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Read once at construction, so release restores the speakerphone state from before the call.
     */
    private val originSpeakerphoneOn = audioManager.isSpeakerphoneOn

    /**
     * The posted block reads this field when it runs, not when the event arrives. A callback set
     * just after an event still receives it; an event that runs while the field is null is
     * dropped.
     */
    private var onRemoteVideoTrack: ((VideoTrack) -> Unit)? = null
    private var onIceCandidate: ((IceCandidate) -> Unit)? = null

    // 远端描述设置前收到的候选
    private val pendingCandidates = mutableListOf<IceCandidate>()
    private var remoteDescriptionSet = false

    // 语音通话只收音频，视频通话音视频都收
    private val mediaConstraints = MediaConstraints().apply {
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        // Example: a voice call sends "false" here, so no video is offered or expected.
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", mediaType.isVideo().toString()))
    }

    private val logger = PeerConnectionObserver()

    /**
     * Methods not overridden below go to logger through delegation; each override calls logger
     * first, then forwards.
     */
    private val connection: PeerConnection = factory.createPeerConnection(
        object : PeerConnection.Observer by logger {
            override fun onIceCandidate(candidate: IceCandidate) {
                logger.onIceCandidate(candidate)
                onMain { onIceCandidate?.invoke(candidate) }
            }

            override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<out MediaStream>) {
                logger.onAddTrack(receiver, mediaStreams)
                val track = receiver.track()
                // Only remote video is forwarded; remote audio tracks are not passed on.
                if (track is VideoTrack) {
                    onMain { onRemoteVideoTrack?.invoke(track) }
                }
            }

            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
                logger.onConnectionChange(newState)
            }
        })

    fun setOnRemoteVideoTrack(callback: (VideoTrack) -> Unit) {
        onRemoteVideoTrack = callback
    }

    fun setOnIceCandidate(callback: (IceCandidate) -> Unit) {
        onIceCandidate = callback
    }

    fun startCapture(callback: ((AudioTrack, VideoTrack?) -> Unit)? = null) {
        factory.startCapture(connection, callback)
    }

    /** 主叫：创建offer，设为本地描述后回调 */
    fun createOffer(offerSdp: (SessionDescription) -> Unit) {
        // The offer is passed on only after it has become the local description.
        connection.createOffer(object : SdpAdapter("$roleType createOffer") {
            override fun onCreateSuccess(description: SessionDescription) {
                super.onCreateSuccess(description)
                setLocal(description, offerSdp)
            }
        }, mediaConstraints)
    }

    /** 被叫：设置远端offer，创建answer，设为本地描述后回调 */
    fun createAnswer(offerSdp: String, answerSdp: (SessionDescription) -> Unit) {
        // The remote offer must be set before createAnswer; setRemote's callback also adds any
        // candidates that arrived early.
        setRemote(SessionDescription(SessionDescription.Type.OFFER, offerSdp)) {
            connection.createAnswer(object : SdpAdapter("$roleType createAnswer") {
                override fun onCreateSuccess(description: SessionDescription) {
                    super.onCreateSuccess(description)
                    setLocal(description, answerSdp)
                }
            }, mediaConstraints)
        }
    }

    /** 主叫：设置对方的answer */
    fun receiveAnswer(answerSdp: String) {
        // The empty callback is used because setting the answer only needs to flush queued
        // candidates.
        setRemote(SessionDescription(SessionDescription.Type.ANSWER, answerSdp)) {}
    }

    fun addIceCandidate(sdpMid: String, sdpMLineIndex: Int, sdp: String) {
        val candidate = IceCandidate(sdpMid, sdpMLineIndex, sdp)
        // The check and the queueing share the lock used when the flag flips. A candidate is
        // therefore either queued before the flush copies the list or added directly afterwards,
        // and none is skipped.
        synchronized(pendingCandidates) {
            if (!remoteDescriptionSet) {
                pendingCandidates.add(candidate)
                return
            }
        }
        connection.addIceCandidate(candidate)
    }

    fun switchCamera() {
        factory.switchCamera()
    }

    fun setMicrophoneMute(mute: Boolean) {
        factory.setMicrophoneMute(mute)
    }

    /**
     * 操作扬声器
     */
    fun operateSpeakerphone(enable: Boolean) {
        // The communication mode is set on every call, before speaker routing changes.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = enable
    }

    fun release() {
        // Removes posted callbacks and drops the listeners, so nothing reaches the UI once release
        // starts.
        mainHandler.removeCallbacksAndMessages(null)
        onRemoteVideoTrack = null
        onIceCandidate = null
        // The connection goes before the factory that created it.
        connection.dispose()
        factory.release()
        audioManager.isSpeakerphoneOn = originSpeakerphoneOn
        // The mode is set to MODE_NORMAL, not to whatever mode was in place before the call.
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    private fun setLocal(description: SessionDescription, done: (SessionDescription) -> Unit) {
        connection.setLocalDescription(object : SdpAdapter("$roleType setLocalDescription") {
            override fun onSetSuccess() {
                super.onSetSuccess()
                // The same description is handed on, on the main thread, once it is set locally.
                onMain { done(description) }
            }
        }, description)
    }

    private fun setRemote(description: SessionDescription, done: () -> Unit) {
        connection.setRemoteDescription(object : SdpAdapter("$roleType setRemoteDescription") {
            override fun onSetSuccess() {
                super.onSetSuccess()
                // The flag is set and the queue is copied and emptied in one locked step. The
                // copies are then added outside the lock, in arrival order, before done runs.
                val pending = synchronized(pendingCandidates) {
                    remoteDescriptionSet = true
                    pendingCandidates.toList().also { pendingCandidates.clear() }
                }
                pending.forEach { connection.addIceCandidate(it) }
                done()
            }
        }, description)
    }

    private fun onMain(block: () -> Unit) {
        mainHandler.post(block)
    }
}
