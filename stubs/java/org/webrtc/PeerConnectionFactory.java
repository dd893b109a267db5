// Stand-in for the WebRTC engine (org.webrtc): the real library runs on native code (libjingle_peerconnection_so)
// and the device's camera and audio, which this machine has not. Plain types that let the app's code run.
// initialize() keeps the options, as the real one loads the engine with them. The factory makes the
// stand-in connections, sources and tracks.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    private static InitializationOptions initialized;

    /**
     * The options are kept but never read, so the injectable logger never gets a message. Creating
     * a factory without calling this first does not throw here, unlike the real library.
     */
    public static void initialize(InitializationOptions options) {
        initialized = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * Both codec factories are ignored, so no codec is encoded or decoded.
         */
        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory videoEncoderFactory) {
            return this;
        }

        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    private PeerConnectionFactory() {
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        return new PeerConnection(rtcConfig, observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public void dispose() {
    }

    public static class InitializationOptions {
        final Context context;
        final Loggable loggable;
        final Logging.Severity loggableSeverity;

        private InitializationOptions(Context context, Loggable loggable, Logging.Severity loggableSeverity) {
            this.context = context;
            this.loggable = loggable;
            this.loggableSeverity = loggableSeverity;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context context;
            private Loggable loggable;
            private Logging.Severity severity;

            Builder(Context context) {
                this.context = context;
            }

            public Builder setInjectableLogger(Loggable loggable, Logging.Severity severity) {
                this.loggable = loggable;
                this.severity = severity;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(context, loggable, severity);
            }
        }
    }
}
