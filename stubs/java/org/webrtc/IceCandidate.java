// Stand-in for the WebRTC engine (org.webrtc): the real library runs on native code (libjingle_peerconnection_so)
// and the device's camera and audio, which this machine has not. Plain types that let the app's code run.
package org.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
