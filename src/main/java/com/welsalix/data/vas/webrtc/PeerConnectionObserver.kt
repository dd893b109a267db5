/*
 * Implements the WebRTC PeerConnection.Observer callbacks by writing one info-level log line per
 * event through LogUtil and doing nothing else. The class keeps no fields, so an instance needs no
 * setup or call order. Beyond the event name, the logs record the new state for the connection,
 * ICE connection, gathering and signaling callbacks, plus the receiving flag.
 */
package com.welsalix.data.vas.webrtc

import com.welsalix.data.vas.utlis.LogUtil
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

class PeerConnectionObserver : PeerConnection.Observer {

    companion object {
        /**
         * Each message starts with this prefix, so a log line reads like
         * PeerConnectionObserver->onConnectionChange:CONNECTED.
         */
        private const val TAG = "PeerConnectionObserver->"
    }

    override fun onAddStream(stream: MediaStream?) {
        LogUtil.i("${TAG}onAddStream")
    }

    override fun onAddTrack(receiver: RtpReceiver?, streams: Array<out MediaStream>?) {
        LogUtil.i("${TAG}onAddTrack")
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        LogUtil.i("${TAG}onConnectionChange:$newState")
    }

    override fun onDataChannel(channel: DataChannel?) {
        LogUtil.i("${TAG}onDataChannel")
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        LogUtil.i("${TAG}onIceCandidate")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
        LogUtil.i("${TAG}onIceCandidatesRemoved")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        LogUtil.i("${TAG}onIceConnectionChange:$iceConnectionState")
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        LogUtil.i("${TAG}onIceConnectionReceivingChange:$receiving")
    }

    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState?) {
        LogUtil.i("${TAG}onIceGatheringChange:$state")
    }

    override fun onRemoveStream(stream: MediaStream?) {
        LogUtil.i("${TAG}onRemoveStream")
    }

    override fun onRenegotiationNeeded() {
        LogUtil.i("${TAG}onRenegotiationNeeded")
    }

    override fun onSignalingChange(state: PeerConnection.SignalingState?) {
        LogUtil.i("${TAG}onSignalingChange:$state")
    }

}
