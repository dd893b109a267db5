// Stand-in for the VAS messenger app's backend (the real one can't be had): messages.
// Private and group send (ids from two sequences, send time, stored, pushed on cmd 3 / cmd 4 to
// each online receiver), read marks, recall (original marked RECALL, a RECALL message whose
// content is the original id is stored and pushed), system notices (cmd 5) made by server events.
// Offline pull: the app ignores the HTTP data (BaseResponse<BaseBean>) and takes the messages
// from the WebSocket, so a pull pushes LOADING (type 30) content "false", every stored message
// with id > minId (system: seqNo > minSeqNo), then LOADING content "true"; MineApplication sets
// the *_message_load_complete flag when it sees "true".
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Http.check;
import static stubserver.Http.obj;

final class Messages {
    static final Set<String> SENDABLE = Set.of("0", "1", "2", "3", "4", "5", "6", "7", "21", "40", "41");
    static final int UNSEND = 0, RECALL = 2, READED = 3;

    private static final class Priv {
        long id, sendId, recvId, sendTime;
        String content, type;
        int status;
        Long quoteId;
        boolean onlyRecv;   // a notice kept for its receiver only
    }

    private static final class GMsg {
        long id, groupId, sendId, sendTime;
        String sendNickName, content, type;
        int status;
        List<String> atUserIds = List.of();
        boolean receipt;
        Long quoteId;
        Set<Long> recvIds;  // null = every member who joined before it
    }

    private static final class Sys {
        long id, seqNo, userId, sendTime;
        String title, intro, html;
        int status;
    }

    private final StubServer s;
    private final Map<Long, Priv> privs = new LinkedHashMap<>();
    private final Map<Long, GMsg> gmsgs = new LinkedHashMap<>();
    private final Map<Long, Sys> sys = new LinkedHashMap<>();
    private long nextPriv = 1, nextGroup = 1, nextSys = 1, nextSeq = 1;

    Messages(StubServer s) { this.s = s; }

    void routes(Http h) {
        h.on("POST", "message/private/send", this::sendPrivate);
        h.on("POST", "message/group/send", this::sendGroup);
        h.on("PUT", "message/private/readed", r -> {
            long friend = r.ql("friendId");
            for (Priv p : privs.values())
                if (p.sendId == friend && p.recvId == r.uid() && p.status == UNSEND && SENDABLE.contains(p.type)) p.status = READED;
            s.ws.push(friend, Ws.PRIVATE, notice("11", r.uid(), friend, ""));
            return null;
        });
        h.on("PUT", "message/group/readed", r -> {
            Groups.member(s.groups.group(r.ql("groupId")), r.uid());
            return null;
        });
        h.on("DELETE", "message/private/recall/{id}", this::recallPrivate);
        h.on("DELETE", "message/group/recall/{id}", this::recallGroup);
        h.on("GET", "message/private/pullOfflineMessage", r -> {
            long min = r.ql("minId", 0), me = r.uid();
            return pull(me, Ws.PRIVATE, privs.values().stream()
                    .filter(p -> p.id > min && p.status != RECALL && (p.recvId == me || (p.sendId == me && !p.onlyRecv)))
                    .map(this::json).toList());
        });
        h.on("GET", "message/group/pullOfflineMessage", r -> {
            long min = r.ql("minId", 0), me = r.uid();
            return pull(me, Ws.GROUP, gmsgs.values().stream()
                    .filter(m -> m.id > min && m.status != RECALL && visible(m, me)).map(this::json).toList());
        });
        h.on("GET", "message/system/pullOfflineMessage", r -> {
            long min = r.ql("minSeqNo", 0), me = r.uid();
            return pull(me, Ws.SYSTEM, sys.values().stream()
                    .filter(x -> x.userId == me && x.seqNo > min).map(this::json).toList());
        });
        h.on("GET", "message/system/content", r -> {
            Sys x = sys.get(r.ql("id"));
            check(x != null && x.userId == r.uid(), "消息不存在");
            return obj("id", x.id, "contentType", 0, "externLink", "",
                    "richText", Base64.getEncoder().encodeToString(x.html.getBytes(StandardCharsets.UTF_8)));
        });
        h.on("PUT", "message/system/readed", r -> {
            long max = r.ql("maxSeqNo");
            for (Sys x : sys.values()) if (x.userId == r.uid() && x.seqNo <= max) x.status = READED;
            return null;
        });
    }

    // ---- wire shapes (net/okWs/Message: "type" is the MessageType code as a string) ----

    static Map<String, Object> notice(String type, long from, long to, Object content) {
        return obj("type", type, "sendId", from, "recvId", to, "status", UNSEND, "sendTime", System.currentTimeMillis(),
                "content", content instanceof String str ? str : Http.GSON.toJson(content));
    }

    static Map<String, Object> groupNotice(String type, Groups.Group g, long from, String content) {
        return obj("type", type, "groupId", g.id, "sendId", from, "status", UNSEND, "sendTime", System.currentTimeMillis(),
                "content", content);
    }

    private Map<String, Object> json(Priv p) {
        return obj("id", p.id, "sendId", p.sendId, "recvId", p.recvId, "content", p.content, "type", p.type,
                "status", p.status, "sendTime", p.sendTime, "quoteMessage", quote(p.quoteId == null ? null : privs.get(p.quoteId)));
    }

    private Map<String, Object> json(GMsg m) {
        return obj("id", m.id, "groupId", m.groupId, "sendId", m.sendId, "sendNickName", m.sendNickName,
                "content", m.content, "type", m.type, "status", m.status, "sendTime", m.sendTime,
                "atUserIds", m.atUserIds, "receipt", m.receipt, "receiptOk", false, "readedCount", 0,
                "quoteMessage", quoteG(m.quoteId == null ? null : gmsgs.get(m.quoteId)));
    }

    private Map<String, Object> json(Sys x) {
        return obj("id", x.id, "seqNo", x.seqNo, "type", "53", "title", x.title, "intro", x.intro,
                "status", x.status, "sendTime", x.sendTime);
    }

    private static Map<String, Object> quote(Priv q) {
        return q == null ? null : obj("id", q.id, "sendId", q.sendId, "type", q.type, "status", q.status,
                "content", q.status == RECALL ? "" : q.content);
    }

    private static Map<String, Object> quoteG(GMsg q) {
        return q == null ? null : obj("id", q.id, "sendId", q.sendId, "type", q.type, "status", q.status,
                "content", q.status == RECALL ? "" : q.content);
    }

    /** The send result beans carry "type" as a number. */
    private static Map<String, Object> result(Map<String, Object> m) {
        m.put("type", Integer.parseInt((String) m.get("type")));
        return m;
    }

    private boolean visible(GMsg m, long me) {
        if (m.recvIds != null) return m.recvIds.contains(me);
        Groups.Group g = s.groups.groups.get(m.groupId);
        Groups.Member mem = g == null || g.dissolved ? null : g.members.get(me);
        return mem != null && m.id > mem.joinSeq;
    }

    private Object pull(long me, int cmd, List<Map<String, Object>> list) {
        s.ws.push(me, cmd, obj("type", "30", "content", "false"));
        for (Map<String, Object> m : list) s.ws.push(me, cmd, m);
        s.ws.push(me, cmd, obj("type", "30", "content", "true"));
        return obj("count", list.size());
    }

    // ---- private ----

    private Priv storePriv(long from, long to, String type, String content, Long quoteId) {
        Priv p = new Priv();
        p.id = nextPriv++;
        p.sendId = from;
        p.recvId = to;
        p.type = type;
        p.content = content;
        p.quoteId = quoteId;
        p.sendTime = System.currentTimeMillis();
        privs.put(p.id, p);
        return p;
    }

    /** A private notice kept in the message sequence (so it also reaches an offline receiver). */
    void storePrivateNotice(String type, long from, long to, String content) {
        Priv p = storePriv(from, to, type, content, null);
        p.onlyRecv = true;
        s.ws.push(to, Ws.PRIVATE, json(p));
    }

    private static String checkType(Long type, String content) {
        String t = type == null ? null : String.valueOf(type);
        check(t != null && SENDABLE.contains(t), "不支持的消息类型: " + type);
        check(content != null && !content.isEmpty(), "消息内容不能为空");
        return t;
    }

    private Object sendPrivate(Http.Req r) throws java.io.IOException {
        long me = r.uid();
        Long to = r.lng("recvId");
        String type = checkType(r.lng("type"), r.str("content"));
        check(to != null && to != me, "接收者不正确");
        s.accounts.user(to);
        check(s.friends.isFriend(me, to) && s.friends.isFriend(to, me), "对方不是你的好友，无法发送消息");
        check(!s.friends.blacklisted(me, to), "你已将对方加入黑名单，无法发送消息");
        check(!s.friends.blacklisted(to, me), "消息已发出，但被对方拒收了");
        Long q = r.lng("quoteMessageId");
        Priv quoted = q == null ? null : privs.get(q);
        if (quoted != null) check((quoted.sendId == me && quoted.recvId == to) || (quoted.sendId == to && quoted.recvId == me), "引用的消息不存在");
        Priv p = storePriv(me, to, type, r.str("content"), quoted == null ? null : quoted.id);
        s.ws.push(to, Ws.PRIVATE, json(p));
        return result(json(p));
    }

    private Object recallPrivate(Http.Req r) {
        Priv p = privs.get(r.ql("id"));
        check(p != null && p.sendId == r.uid() && SENDABLE.contains(p.type), "消息不存在");
        check(p.status != RECALL, "消息已撤回");
        checkRecallTime(p.sendTime);
        p.status = RECALL;
        Priv ev = storePriv(p.sendId, p.recvId, "10", String.valueOf(p.id), null);
        s.ws.push(p.recvId, Ws.PRIVATE, json(ev));
        // MessageRecallBean: the app reads both "id" and "content" as the recalled message's id.
        return obj("id", p.id, "content", String.valueOf(p.id), "sendId", p.sendId, "recvId", p.recvId,
                "sendTime", ev.sendTime, "status", RECALL, "type", 10);
    }

    private void checkRecallTime(long sendTime) {
        int min = s.settings.recallMinutes;
        check(System.currentTimeMillis() - sendTime <= min * 60_000L, "消息已发送超过" + min + "分钟，无法撤回");
    }

    // ---- group ----

    long groupSeq() { return nextGroup - 1; }

    private GMsg storeGroup(Groups.Group g, long from, String type, String content) {
        GMsg m = new GMsg();
        m.id = nextGroup++;
        m.groupId = g.id;
        m.sendId = from;
        Groups.Member mem = g.members.get(from);
        m.sendNickName = mem != null && mem.remarkNickName != null ? mem.remarkNickName : s.accounts.users.get(from).nickName;
        m.type = type;
        m.content = content;
        m.sendTime = System.currentTimeMillis();
        gmsgs.put(m.id, m);
        return m;
    }

    private void pushToMembers(Groups.Group g, GMsg m, Long except) {
        for (Long uid : new ArrayList<>(g.members.keySet())) if (!uid.equals(except)) s.ws.push(uid, Ws.GROUP, json(m));
    }

    /** A message the server writes into the group (tips, notice changes), sent to every member. */
    void groupSystemMessage(Groups.Group g, long actor, String type, String content) {
        pushToMembers(g, storeGroup(g, actor, type, content), null);
    }

    /** A group notice for some users only (GROUP_DEL to removed members), kept for their offline pull. */
    void storeGroupNotice(Groups.Group g, String type, long actor, String content, Collection<Long> to) {
        if (to.isEmpty()) return;
        GMsg m = storeGroup(g, actor, type, content);
        m.recvIds = new HashSet<>(to);
        for (Long uid : to) s.ws.push(uid, Ws.GROUP, json(m));
    }

    private Object sendGroup(Http.Req r) throws java.io.IOException {
        long me = r.uid();
        Groups.Group g = s.groups.group(r.lng("groupId"));
        Groups.Member mem = Groups.member(g, me);
        check(!g.muted || mem.owner || mem.manager, "群聊已开启全员禁言");
        check(!mem.muted, "您已被禁言");
        String type = checkType(r.lng("type"), r.str("content"));
        Long q = r.lng("quoteMessageId");
        GMsg quoted = q == null ? null : gmsgs.get(q);
        if (quoted != null) check(quoted.groupId == g.id, "引用的消息不存在");
        GMsg m = storeGroup(g, me, type, r.str("content"));
        m.quoteId = quoted == null ? null : quoted.id;
        m.receipt = Boolean.TRUE.equals(r.bool("receipt"));
        List<String> at = new ArrayList<>();
        if (r.field("atUserIds") != null && r.field("atUserIds").isJsonArray())
            r.field("atUserIds").getAsJsonArray().forEach(e -> at.add(e.getAsString()));
        m.atUserIds = at;
        pushToMembers(g, m, me);
        Map<String, Object> res = result(json(m));
        res.put("atUserIds", at.stream().map(Long::valueOf).toList());
        return res;
    }

    private Object recallGroup(Http.Req r) {
        GMsg m = gmsgs.get(r.ql("id"));
        check(m != null && m.recvIds == null && SENDABLE.contains(m.type), "消息不存在");
        Groups.Group g = s.groups.group(m.groupId);
        Groups.Member me = Groups.member(g, r.uid());
        check(m.sendId == r.uid() || me.owner || me.manager, "只能撤回自己的消息");
        check(m.status != RECALL, "消息已撤回");
        if (m.sendId == r.uid()) checkRecallTime(m.sendTime);
        m.status = RECALL;
        GMsg ev = storeGroup(g, r.uid(), "10", String.valueOf(m.id));
        pushToMembers(g, ev, r.uid());
        return obj("id", m.id, "content", String.valueOf(m.id), "groupId", g.id, "sendId", r.uid(),
                "sendNickName", ev.sendNickName, "sendTime", ev.sendTime, "status", RECALL, "type", 10);
    }

    // ---- system notices ----

    /** A system notice for one user (e.g. a complaint was handled); pushed now and kept for the pull. */
    void addSystem(long userId, String title, String intro, String html) {
        Sys x = new Sys();
        x.id = nextSys++;
        x.seqNo = nextSeq++;
        x.userId = userId;
        x.title = title;
        x.intro = intro;
        x.html = html;
        x.sendTime = System.currentTimeMillis();
        sys.put(x.id, x);
        s.ws.push(userId, Ws.SYSTEM, json(x));
    }
}
