/*
 * Builds the WebRTC objects for one call around a single EGL context: the factory's encoders and
 * decoders and the camera capture helper all share it. The microphone source and track are created
 * with the object. The camera chain (capturer, texture helper, source, track) is built on the
 * first startCapture of a video call and reused afterwards. createPeerConnection reads the ICE
 * list from storage each time it is called. release disposes everything this object made, so
 * nothing here can be used after it.
 */
package com.welsalix.data.vas.webrtc.p2p

import android.content.Context
import com.google.gson.Gson
import com.welsalix.data.vas.constant.CallType
import com.welsalix.data.vas.constant.isVideo
import com.welsalix.data.vas.model.bean.SystemConfigBean
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.webrtc.util.WebRTCUtil
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import java.util.UUID

/**
 * 单聊通话的连接工厂
 * Makes the peer connection of a one-to-one call and the local media it sends: the microphone
 * always, the camera (front first) only in a video call. ICE servers come from the webrtc section
 * of system/config ("systemConfig" in MMKV).
 */
class P2PPeerConnectionFactory(private val context: Context, private val callType: CallType) {

    private val eglBase: EglBase = EglBase.create()
    val eglBaseContext: EglBase.Context = eglBase.eglBaseContext

    private val factory: PeerConnectionFactory =
        PeerConnectionFactory.builder()
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBaseContext, true, true))
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBaseContext))
            .createPeerConnectionFactory()

    private val audioSource = factory.createAudioSource(WebRTCUtil.createAudioConstraints())
    private val localAudioTrack: AudioTrack =
        factory.createAudioTrack("AudioTrack:${UUID.randomUUID()}", audioSource)

    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var videoCapturer: CameraVideoCapturer? = null
    private var videoSource: VideoSource? = null
    private var localVideoTrack: VideoTrack? = null

    fun createPeerConnection(observer: PeerConnection.Observer): PeerConnection {
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers())
        // WebRTC returns null when it cannot create the connection; requireNotNull turns that into
        // an IllegalArgumentException.
        return requireNotNull(factory.createPeerConnection(rtcConfig, observer))
    }

    /**
     * 开始采集：把本地音频（视频通话再加摄像头）轨道加到连接上
     * The video track is null in a voice call or when the device has no camera.
     */
    fun startCapture(connection: PeerConnection, callback: ((AudioTrack, VideoTrack?) -> Unit)?) {
        // Audio is always sent; the empty list means the track is not tied to any stream id.
        connection.addTrack(localAudioTrack, emptyList())
        // The null check means the camera is opened at most once per factory; later calls reuse
        // the same video track.
        if (callType.isVideo() && localVideoTrack == null) {
            createCameraCapturer()?.let { capturer ->
                val helper = SurfaceTextureHelper.create("CaptureThread", eglBaseContext)
                // false marks the source as a camera feed, not a screencast.
                val source = factory.createVideoSource(false)
                capturer.initialize(helper, context, source.capturerObserver)
                // Requests 1280x720 at 25 fps; the capturer uses the camera format closest to
                // that.
                capturer.startCapture(1280, 720, 25)
                surfaceTextureHelper = helper
                videoCapturer = capturer
                videoSource = source
                // The fields are set only when a capturer was made, so with no camera every video
                // field stays null.
                localVideoTrack = factory.createVideoTrack("VideoTrack:${UUID.randomUUID()}", source)
            }
        }
        // Added only if a track exists, so a voice call sends audio alone.
        localVideoTrack?.let { connection.addTrack(it, emptyList()) }
        callback?.invoke(localAudioTrack, localVideoTrack)
    }

    // 静音只停发本地音频轨道
    fun setMicrophoneMute(mute: Boolean) {
        // The track stays attached to the connection; only its enabled flag changes.
        localAudioTrack.setEnabled(!mute)
    }

    fun switchCamera() {
        // A no-op in a voice call or with no camera, since the capturer is null then.
        videoCapturer?.switchCamera(null)
    }

    fun release() {
        // Capture stops before the capturer is disposed. Tracks go before their sources, then the
        // factory, and the EGL context last because the others use it.
        videoCapturer?.stopCapture()
        videoCapturer?.dispose()
        localVideoTrack?.dispose()
        videoSource?.dispose()
        surfaceTextureHelper?.dispose()
        localAudioTrack.dispose()
        audioSource.dispose()
        factory.dispose()
        eglBase.release()
    }

    private fun createCameraCapturer(): CameraVideoCapturer? {
        val enumerator = Camera2Enumerator(context)
        val names = enumerator.deviceNames
        // 优先前置摄像头
        val name = names.firstOrNull { enumerator.isFrontFacing(it) } ?: names.firstOrNull()
        return name?.let { enumerator.createCapturer(it, null) }
    }

    private fun iceServers(): List<PeerConnection.IceServer> {
        // A missing config gives null, and then no ICE servers are configured at all.
        val config = Gson().fromJson(MMKVUtils.getString("systemConfig"), SystemConfigBean::class.java)
        return config?.webrtc?.iceServers.orEmpty().mapNotNull { server ->
            server.urls?.let {
                PeerConnection.IceServer.builder(it)
                    .setUsername(server.username ?: "")
                    .setPassword(server.credential ?: "")
                    .createIceServer()
            }
        }
    }
}
