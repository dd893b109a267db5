// Stand-in for the WebRTC engine (org.webrtc): the real library runs on native code (libjingle_peerconnection_so)
// and the device's camera and audio, which this machine has not. Plain types that let the app's code run.
// A connection writes its offer or answer from the tracks added to it and the offer it answers,
// gathers one loopback host candidate per media section once its local description is set, reports
// the remote tracks a remote description sends, and turns CONNECTED once both descriptions are set.
// Callbacks run on the calling thread; no media flows.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicInteger NEXT_PORT = new AtomicInteger(50000);
    private static final String[] AUDIO_CODECS = {"111 opus/48000/2", "9 G722/8000", "0 PCMU/8000", "8 PCMA/8000"};
    private static final String[] VIDEO_CODECS = {"96 VP8/90000", "98 VP9/90000",
            "102 H264/90000 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42001f",
            "127 H264/90000 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f"};

    /** One m= section: its media kind, mid, direction, payload types and the track it sends. */
    private static final class Section {
        final String kind;
        final String mid;
        final String direction;
        final List<String> payloads;
        final String trackId;

        Section(String kind, String mid, String direction, List<String> payloads, String trackId) {
            this.kind = kind;
            this.mid = mid;
            this.direction = direction;
            this.payloads = payloads;
            this.trackId = trackId;
        }

        boolean sends() {
            return direction.equals("sendrecv") || direction.equals("sendonly");
        }

        boolean receives() {
            return direction.equals("sendrecv") || direction.equals("recvonly");
        }
    }

    private final Observer observer;
    private final List<RtpSender> senders = new ArrayList<>();
    private final long sessionId = RANDOM.nextLong() & Long.MAX_VALUE;
    private final String iceUfrag = token(4);
    private final String icePwd = token(24);
    /**
     * These are random bytes, not the hash of a DTLS certificate as in the real connection.
     */
    private final String fingerprint = fingerprint();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private PeerConnectionState state = PeerConnectionState.NEW;

    /**
     * The configuration is ignored, so no STUN or TURN server is contacted and only loopback host
     * candidates are gathered, whereas the real connection also gathers server-reflexive and relay
     * candidates from the configured ICE servers.
     */
    PeerConnection(RTCConfiguration rtcConfig, Observer observer) {
        this.observer = observer;
    }

    /**
     * The stream ids are ignored, so the SDP writes "-" as the stream id in a=msid where the real
     * one writes the given ids. This stub also never calls onRenegotiationNeeded, which the real
     * connection fires after a track is added.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        senders.add(sender);
        return sender;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        List<Section> sections = new ArrayList<>();
        List<String> kinds = new ArrayList<>();
        for (RtpSender sender : senders) {
            String kind = sender.track().kind();
            boolean receive = !"false".equals(constraint(constraints, kind));
            sections.add(new Section(kind, String.valueOf(sections.size()), receive ? "sendrecv" : "sendonly",
                    payloads(kind), sender.track().id()));
            kinds.add(kind);
        }
        for (String kind : new String[]{MediaStreamTrack.AUDIO_TRACK_KIND, MediaStreamTrack.VIDEO_TRACK_KIND}) {
            if (!kinds.contains(kind) && "true".equals(constraint(constraints, kind))) {
                sections.add(new Section(kind, String.valueOf(sections.size()), "recvonly", payloads(kind), null));
            }
        }
        // With nothing to offer, the real library still succeeds and gives an offer with no media
        // sections. This stub reports a failure instead.
        if (sections.isEmpty()) {
            sdpObserver.onCreateFailure("No media to offer: add a track or ask to receive audio or video");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, write(sections, "actpass")));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer called without a remote offer");
            return;
        }
        List<Section> sections = new ArrayList<>();
        List<RtpSender> unused = new ArrayList<>(senders);
        for (Section offered : parse(remoteDescription.description)) {
            RtpSender sender = null;
            for (RtpSender candidate : unused) {
                if (candidate.track().kind().equals(offered.kind)) {
                    sender = candidate;
                    break;
                }
            }
            unused.remove(sender);
            boolean send = sender != null && offered.receives();
            boolean receive = offered.sends();
            String direction = send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
            List<String> payloads = new ArrayList<>(offered.payloads);
            payloads.retainAll(payloads(offered.kind));
            sections.add(new Section(offered.kind, offered.mid, direction, payloads, send ? sender.track().id() : null));
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, write(sections, "active")));
    }

    /**
     * Unlike the real library, this stub does not check the description type against the current
     * signaling state. For example, it accepts a local answer with no remote offer, and it does
     * not compare an answer with the offer it answers.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        List<Section> sections = parse(sdp.description);
        if (sections.isEmpty()) {
            sdpObserver.onSetFailure("SessionDescription has no media section");
            return;
        }
        localDescription = sdp;
        observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER
                ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        for (int i = 0; i < sections.size(); i++) {
            String sdpLine = String.format(Locale.ROOT,
                    "candidate:%d 1 udp 2122260223 127.0.0.1 %d typ host generation 0 ufrag %s network-id 1",
                    RANDOM.nextInt(Integer.MAX_VALUE), NEXT_PORT.getAndIncrement(), iceUfrag);
            observer.onIceCandidate(new IceCandidate(sections.get(i).mid, i, sdpLine));
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        connectIfNegotiated();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        List<Section> sections = parse(sdp.description);
        if (sections.isEmpty()) {
            sdpObserver.onSetFailure("SessionDescription has no media section");
            return;
        }
        remoteDescription = sdp;
        observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER
                ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        for (Section section : sections) {
            if (section.sends() && section.trackId != null) {
                MediaStreamTrack track = section.kind.equals(MediaStreamTrack.VIDEO_TRACK_KIND)
                        ? new VideoTrack(section.trackId) : new AudioTrack(section.trackId);
                // Each call reports every sending section again, including tracks it reported
                // before, and it gives a new empty MediaStream that ignores the stream id in
                // a=msid. The real connection reports each remote track once, with its streams.
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[]{new MediaStream()});
            }
        }
        sdpObserver.onSetSuccess();
        connectIfNegotiated();
    }

    /** Accepted only once a remote description is set, as the real one does. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return remoteDescription != null && candidate.sdp != null && candidate.sdp.startsWith("candidate:");
    }

    public void dispose() {
        if (state != PeerConnectionState.CLOSED) {
            state = PeerConnectionState.CLOSED;
            observer.onSignalingChange(SignalingState.CLOSED);
            observer.onConnectionChange(PeerConnectionState.CLOSED);
        }
    }

    private void connectIfNegotiated() {
        if (localDescription != null && remoteDescription != null && state == PeerConnectionState.NEW) {
            // The state jumps from NEW straight to CONNECTED. It skips CONNECTING and ICE
            // CHECKING, and it exchanges no candidates. The real connection only connects once
            // connectivity checks succeed.
            state = PeerConnectionState.CONNECTED;
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
        }
    }

    private static String constraint(MediaConstraints constraints, String kind) {
        String key = kind.equals(MediaStreamTrack.AUDIO_TRACK_KIND) ? "OfferToReceiveAudio" : "OfferToReceiveVideo";
        if (constraints != null) {
            for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
                if (pair.getKey().equals(key)) return pair.getValue();
            }
        }
        return null;
    }

    private static String[] codecs(String kind) {
        return kind.equals(MediaStreamTrack.AUDIO_TRACK_KIND) ? AUDIO_CODECS : VIDEO_CODECS;
    }

    private static List<String> payloads(String kind) {
        List<String> payloads = new ArrayList<>();
        for (String codec : codecs(kind)) payloads.add(codec.substring(0, codec.indexOf(' ')));
        return payloads;
    }

    private String write(List<Section> sections, String setup) {
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n")
                .append("o=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n")
                .append("a=group:BUNDLE");
        for (Section section : sections) sdp.append(' ').append(section.mid);
        sdp.append("\r\na=msid-semantic: WMS\r\n");
        for (Section section : sections) {
            sdp.append("m=").append(section.kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(String.join(" ", section.payloads)).append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=rtcp:9 IN IP4 0.0.0.0\r\n")
                    .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                    .append("a=ice-pwd:").append(icePwd).append("\r\n")
                    .append("a=ice-options:trickle renomination\r\n")
                    .append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n")
                    .append("a=setup:").append(setup).append("\r\n")
                    .append("a=mid:").append(section.mid).append("\r\n")
                    .append("a=").append(section.direction).append("\r\n");
            if (section.trackId != null) sdp.append("a=msid:- ").append(section.trackId).append("\r\n");
            sdp.append("a=rtcp-mux\r\n");
            for (String codec : codecs(section.kind)) {
                String[] parts = codec.split(" ");
                if (!section.payloads.contains(parts[0])) continue;
                sdp.append("a=rtpmap:").append(parts[0]).append(' ').append(parts[1]).append("\r\n");
                if (parts.length > 2) sdp.append("a=fmtp:").append(parts[0]).append(' ').append(parts[2]).append("\r\n");
            }
        }
        return sdp.toString();
    }

    /** Reads the m= sections of an SDP text; the track id is the last word of its a=msid line. */
    private static List<Section> parse(String sdp) {
        List<Section> sections = new ArrayList<>();
        if (sdp == null) return sections;
        String kind = null, mid = null, direction = "sendrecv", trackId = null;
        List<String> payloads = null;
        for (String line : (sdp + "\nm=end").split("\r?\n")) {
            if (line.startsWith("m=")) {
                if (kind != null && mid != null) sections.add(new Section(kind, mid, direction, payloads, trackId));
                String[] words = line.substring(2).split(" ");
                kind = words[0];
                payloads = new ArrayList<>();
                for (int i = 3; i < words.length; i++) payloads.add(words[i]);
                mid = null;
                direction = "sendrecv";
                trackId = null;
            } else if (line.startsWith("a=mid:")) {
                mid = line.substring(6);
            } else if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=inactive")) {
                direction = line.substring(2);
            } else if (line.startsWith("a=msid:")) {
                trackId = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return sections;
    }

    private static String token(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) token.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return token.toString();
    }

    private static String fingerprint() {
        StringBuilder fingerprint = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            if (i > 0) fingerprint.append(':');
            fingerprint.append(String.format(Locale.ROOT, "%02X", RANDOM.nextInt(256)));
        }
        return fingerprint.toString();
    }
}
