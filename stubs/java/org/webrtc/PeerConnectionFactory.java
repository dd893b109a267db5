// Stand-in for the WebRTC engine (org.webrtc): the real library runs on native code (libjingle_peerconnection_so)
// and the device's camera and audio, which this machine has not. Plain types that let the app's code run.
// initialize() keeps the options, as the real one loads the engine with them.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    private static InitializationOptions initialized;

    public static void initialize(InitializationOptions options) {
        initialized = options;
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
