// Stand-in for the WebRTC engine (org.webrtc): the real library runs on native code (libjingle_peerconnection_so)
// and the device's camera and audio, which this machine has not. Plain types that let the app's code run.
// No OpenGL context is made: the context only travels from the factory to the renderers.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
