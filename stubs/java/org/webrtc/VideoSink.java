// Stand-in for the WebRTC engine (org.webrtc): the real library runs on native code (libjingle_peerconnection_so)
// and the device's camera and audio, which this machine has not. Plain types that let the app's code run.
// No frames flow through the stand-in, so a sink has no frame callback here.
package org.webrtc;

public interface VideoSink {
}
