// Stand-in for WebRTCExtension's TextureViewRenderer (com.github.shenbengit:WebRTCExtension),
// which is not served by the Maven registry here. A plain TextureView; the app only lays it out.
package com.shencoder.webrtcextension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureViewRenderer extends TextureView {
    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
