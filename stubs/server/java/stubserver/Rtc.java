// Stand-in for the VAS messenger app's backend (the real one can't be had): 1:1 WebRTC signalling.
// webrtc/private/<action>?uid=<other party> is relayed to that party as a cmd 3 message of the
// RTC_* type HandleReceivedMessage / CallerChatActivity / CalleeChatActivity expect: setup ->
// 100 (mode=voice, as CallerChatActivity sends it, or audio) or 101 (video), accept 102,
// reject 103, cancel 104, failed 105 (content = reason), handup 106, offer 107, answer 108,
// candidate 109 (content = the JSON body as sent).
// heartbeat only keeps the call alive; a call without heartbeats for 60 s counts as ended.
package stubserver;

import java.util.HashMap;
import java.util.Map;

import static stubserver.Http.check;

final class Rtc {
    private static final long TIMEOUT_MS = 60_000;

    private static final class Call {
        final long caller, callee;
        final String mode;
        long lastBeat = System.currentTimeMillis();
        Call(long caller, long callee, String mode) { this.caller = caller; this.callee = callee; this.mode = mode; }
        long other(long me) { return me == caller ? callee : caller; }
    }

    private final StubServer s;
    private final Map<Long, Call> calls = new HashMap<>();   // by either party

    Rtc(StubServer s) { this.s = s; }

    void routes(Http h) {
        h.on("POST", "webrtc/private/setup", r -> {
            long me = r.uid(), to = s.accounts.user(r.ql("uid")).id;
            String mode = r.q.getOrDefault("mode", "video");
            check(mode.equals("voice") || mode.equals("audio") || mode.equals("video"), "mode 应为 voice 或 video");
            check(to != me, "不能呼叫自己");
            check(s.friends.isFriend(me, to), "对方不是你的好友");
            check(call(me) == null, "您正在通话中");
            check(call(to) == null, "对方忙线中");
            check(s.ws.isOnline(to), "对方不在线");
            Call c = new Call(me, to, mode);
            calls.put(me, c);
            calls.put(to, c);
            relay(me, to, mode.equals("video") ? "101" : "100", mode);
            return null;
        });
        relayRoute(h, "accept", "102", false, false);
        relayRoute(h, "reject", "103", false, true);
        relayRoute(h, "cancel", "104", false, true);
        relayRoute(h, "handup", "106", false, true);
        relayRoute(h, "offer", "107", true, false);
        relayRoute(h, "answer", "108", true, false);
        relayRoute(h, "candidate", "109", true, false);
        h.on("POST", "webrtc/private/failed", r -> {
            long me = r.uid(), to = r.ql("uid");
            Call c = call(me);
            if (c != null && c.other(me) == to) end(c);
            relay(me, to, "105", r.q.getOrDefault("reason", "通话失败"));
            return null;
        });
        h.on("POST", "webrtc/private/heartbeat", r -> {
            Call c = active(r.uid(), r.ql("uid"));
            c.lastBeat = System.currentTimeMillis();
            return null;
        });
    }

    private void relayRoute(Http h, String action, String type, boolean withBody, boolean ends) {
        h.on("POST", "webrtc/private/" + action, r -> {
            Call c = active(r.uid(), r.ql("uid"));
            c.lastBeat = System.currentTimeMillis();
            String content = withBody ? r.json().toString() : c.mode;
            if (ends) end(c);
            relay(r.uid(), c.other(r.uid()), type, content);
            return null;
        });
    }

    private Call call(long uid) {
        Call c = calls.get(uid);
        if (c != null && System.currentTimeMillis() - c.lastBeat > TIMEOUT_MS) { end(c); c = null; }
        return c;
    }

    private Call active(long me, long other) {
        Call c = call(me);
        check(c != null && c.other(me) == other, "通话已结束");
        return c;
    }

    private void end(Call c) {
        calls.remove(c.caller, c);
        calls.remove(c.callee, c);
    }

    private void relay(long from, long to, String type, String content) {
        s.ws.push(to, Ws.PRIVATE, Messages.notice(type, from, to, content));
    }
}
