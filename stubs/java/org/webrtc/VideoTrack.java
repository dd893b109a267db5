// Stand-in for the WebRTC engine (org.webrtc): the real library runs on native code (libjingle_peerconnection_so)
// and the device's camera and audio, which this machine has not. Plain types that let the app's code run.
// The track keeps the sinks it renders to; no frames flow.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    @Override
    public void dispose() {
        sinks.clear();
    }
}
