// Stand-in for WebRTCExtension's TextureViewRenderer (com.github.shenbengit:WebRTCExtension),
// which is not served by the Maven registry here. A plain TextureView that video tracks render to
// (a VideoSink of the org.webrtc stand-in, which carries no frames); init/release hold the shared context.
package com.shencoder.webrtcextension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import org.webrtc.EglBase;
import org.webrtc.VideoSink;

public class TextureViewRenderer extends TextureView implements VideoSink {
    private EglBase.Context sharedContext;

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext) {
        this.sharedContext = sharedContext;
    }

    public void release() {
        sharedContext = null;
    }
}
