// Stand-in for the WebRTC engine (org.webrtc): the real library runs on native code (libjingle_peerconnection_so)
// and the device's camera and audio, which this machine has not. Plain types that let the app's code run.
// The device has a back camera "0" and a front camera "1"; a capturer reports start and stop to its
// observer and switches between the two, producing no frames.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator {
    private static final String[] DEVICE_NAMES = {"0", "1"};

    public Camera2Enumerator(Context context) {
    }

    public String[] getDeviceNames() {
        return DEVICE_NAMES.clone();
    }

    public boolean isFrontFacing(String deviceName) {
        return "1".equals(deviceName);
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Capturer(deviceName);
    }

    private final class Capturer implements CameraVideoCapturer {
        private String deviceName;
        private CapturerObserver observer;
        private boolean capturing;

        Capturer(String deviceName) {
            this.deviceName = deviceName;
        }

        @Override
        public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
            observer = capturerObserver;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            if (observer == null) throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
            capturing = true;
            observer.onCapturerStarted(true);
        }

        @Override
        public void stopCapture() {
            if (capturing) {
                capturing = false;
                observer.onCapturerStopped();
            }
        }

        @Override
        public void switchCamera(CameraSwitchHandler switchEventsHandler) {
            deviceName = isFrontFacing(deviceName) ? DEVICE_NAMES[0] : DEVICE_NAMES[1];
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(isFrontFacing(deviceName));
        }

        @Override
        public void dispose() {
            stopCapture();
        }
    }
}
