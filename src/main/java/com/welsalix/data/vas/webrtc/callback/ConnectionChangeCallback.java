/*
 * Declares a listener that receives the WebRTC PeerConnectionState whenever a publishing or
 * playing stream's connection changes. It is given the specific renderer view, so handlers can
 * tell the streams apart.
 */
package com.welsalix.data.vas.webrtc.callback;

import com.welsalix.data.vas.webrtc.widget.PlayStreamSurfaceViewRenderer;
import com.welsalix.data.vas.webrtc.widget.PublishStreamSurfaceViewRenderer;

import org.jetbrains.annotations.NotNull;
import org.webrtc.PeerConnection;

public interface ConnectionChangeCallback {
    void onPublishConnectionChange(@NotNull PublishStreamSurfaceViewRenderer renderer,@NotNull PeerConnection.PeerConnectionState state);
    void onPlayConnectionChange(@NotNull PlayStreamSurfaceViewRenderer renderer,@NotNull PeerConnection.PeerConnectionState state);
}
