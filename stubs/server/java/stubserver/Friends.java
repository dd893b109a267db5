// Stand-in for the VAS messenger app's backend (the real one can't be had): friends.
// Friend requests (apply, approve, reject, recall, list; status 1 pending, 2 approved,
// 3 rejected, 4 recalled), friend list/find/delete/remark/dnd and the blacklist. The other party
// hears of it over the WebSocket as cmd 3 notices with the MessageType codes that
// HandleReceivedMessage.handlePrivateMessage handles (70-73 requests, 80 new, 81 deleted, 82 online).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Http.check;
import static stubserver.Http.obj;

final class Friends {
    static final int PENDING = 1, APPROVED = 2, REJECTED = 3, RECALLED = 4;

    private static final class Rel { String remark; boolean dnd; }

    private static final class Request {
        long id, sendId, recvId;
        String remark, applyTime;
        int status = PENDING;
    }

    private final StubServer s;
    private final Map<Long, Map<Long, Rel>> rels = new HashMap<>();
    private final Map<Long, Set<Long>> black = new HashMap<>();
    private final Map<Long, Request> requests = new LinkedHashMap<>();
    private long nextRequestId = 1;

    Friends(StubServer s) { this.s = s; }

    void routes(Http h) {
        h.on("GET", "friend/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Long f : friendsOf(r.uid())) out.add(friendView(r.uid(), f));
            return out;
        });
        h.on("GET", "friend/find/{friendId}", r -> friendView(r.uid(), s.accounts.user(r.ql("friendId")).id));
        h.on("POST", "friend/request/apply", r -> apply(r.uid(), r.lng("friendId"), r.str("remark")));
        h.on("POST", "group/add/friend", r -> {
            Groups.Group g = s.groups.group(r.lng("groupId"));
            Long friendId = r.lng("friendId");
            Groups.Member me = g.members.get(r.uid());
            check(me != null && friendId != null && g.members.containsKey(friendId), "对方不在该群聊中");
            check(g.allowAddFriend || me.owner || me.manager, "该群禁止成员互加好友");
            return apply(r.uid(), friendId, r.str("remark"));
        });
        h.on("POST", "friend/request/approve", r -> answer(r.uid(), r.ql("id"), APPROVED));
        h.on("POST", "friend/request/reject", r -> answer(r.uid(), r.ql("id"), REJECTED));
        h.on("POST", "friend/request/recall", r -> {
            Request q = requests.get(r.ql("id"));
            check(q != null && q.sendId == r.uid() && q.status == PENDING, "该申请已处理或不存在");
            q.status = RECALLED;
            notice("73", q.sendId, q.recvId, requestView(q));
            return null;
        });
        h.on("GET", "friend/request/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Request q : requests.values())
                if (q.status == PENDING && (q.sendId == r.uid() || q.recvId == r.uid())) out.add(0, requestView(q));
            return out;
        });
        h.on("DELETE", "friend/delete/{friendId}", r -> {
            long f = r.ql("friendId");
            check(isFriend(r.uid(), f), "对方不是你的好友");
            unfriend(r.uid(), f);
            return null;
        });
        h.on("PUT", "friend/update/remark", r -> {
            Long f = r.lng("friendId");
            check(f != null && isFriend(r.uid(), f), "对方不是你的好友");
            String remark = r.str("remarkNickName", "remarkNickNameNew");
            rels.get(r.uid()).get(f).remark = remark == null || remark.isBlank() ? null : remark.trim();
            return friendView(r.uid(), f);
        });
        h.on("PUT", "friend/dnd", r -> {
            Long f = r.lng("friendId");
            check(f != null && isFriend(r.uid(), f), "对方不是你的好友");
            rels.get(r.uid()).get(f).dnd = Boolean.TRUE.equals(r.bool("isDnd"));
            return null;
        });
        h.on("POST", "blacklist/add", r -> {
            long other = s.accounts.user(r.ql("userId")).id;
            check(other != r.uid(), "不能将自己加入黑名单");
            black.computeIfAbsent(r.uid(), k -> new HashSet<>()).add(other);
            return null;
        });
        h.on("DELETE", "blacklist/remove", r -> {
            black.getOrDefault(r.uid(), Set.of()).remove(r.ql("userId"));
            return null;
        });
    }

    // ---- queries used by the other areas ----

    boolean isFriend(long a, long b) { return rels.getOrDefault(a, Map.of()).containsKey(b); }

    List<Long> friendsOf(long a) { return new ArrayList<>(rels.getOrDefault(a, Map.of()).keySet()); }

    boolean blacklisted(long owner, long other) { return black.getOrDefault(owner, Set.of()).contains(other); }

    String remark(long owner, long friend) {
        Rel rel = rels.getOrDefault(owner, Map.of()).get(friend);
        return rel == null ? null : rel.remark;
    }

    Long pendingRequest(long from, long to) {
        for (Request q : requests.values()) if (q.status == PENDING && q.sendId == from && q.recvId == to) return q.id;
        return null;
    }

    /** FRIEND_ONLINE (82) to every friend when the user's WebSocket logs in or goes away. */
    void broadcastOnline(long userId, boolean online) {
        for (Long f : friendsOf(userId))
            notice("82", userId, f, obj("userId", userId, "terminal", 1, "online", online));
    }

    /** The account is being deleted: drop its friendships (telling each friend), requests and blacklists. */
    void userGone(long userId) {
        for (Long f : friendsOf(userId)) unfriend(userId, f);
        requests.values().removeIf(q -> q.sendId == userId || q.recvId == userId);
        black.remove(userId);
        black.values().forEach(set -> set.remove(userId));
    }

    // ---- views ----

    /**
     * UserEntity / FriendFindBean as the owner sees this user; deleted = no longer a friend.
     * isManualApprove is false: the app's contact list leaves out rows marked manual-approve, which it
     * writes itself for a request still waiting for the other side (AddFriendActivity). An unset remark
     * is "": the app's pickers show the remark unless it is "" (SelectFriendAdapter).
     */
    Map<String, Object> friendView(long owner, long id) {
        Accounts.User u = s.accounts.users.get(id);
        Rel rel = rels.getOrDefault(owner, Map.of()).get(id);
        String remark = rel == null ? null : rel.remark;
        boolean online = s.ws.isOnline(id);
        return obj("id", id, "nickName", u.nickName, "headImage", u.headImage, "headImageThumb", u.headImageThumb,
                "remarkNickName", remark == null ? "" : remark, "showNickName", remark != null ? remark : u.nickName,
                "isDnd", rel != null && rel.dnd, "isInBlacklist", blacklisted(owner, id), "isManualApprove", false,
                "online", online, "onlineApp", online, "onlineWeb", false, "onlineStatus", online ? 1 : 0,
                "deleted", rel == null || u.deleted);
    }

    private Map<String, Object> requestView(Request q) {
        Accounts.User a = s.accounts.users.get(q.sendId), b = s.accounts.users.get(q.recvId);
        return obj("id", q.id, "sendId", q.sendId, "sendNickName", a.nickName, "sendHeadImage", a.headImage,
                "recvId", q.recvId, "recvNickName", b.nickName, "recvHeadImage", b.headImage,
                "remark", q.remark, "applyTime", q.applyTime, "status", q.status);
    }

    // ---- actions ----

    private Object apply(long me, Long to, String remark) {
        check(to != null, "缺少参数: friendId");
        Accounts.User target = s.accounts.user(to);
        check(to != me, "不能添加自己为好友");
        check(!isFriend(me, to), "对方已经是你的好友");
        check(!blacklisted(to, me), "对方拒绝添加你为好友");
        Long theirs = pendingRequest(to, me);
        if (theirs != null) answer(me, theirs, APPROVED);  // both asked: that makes them friends
        Long mine = pendingRequest(me, to);
        Request q = mine != null ? requests.get(mine) : new Request();
        if (mine == null) {
            q.id = nextRequestId++;
            q.sendId = me;
            q.recvId = to;
            requests.put(q.id, q);
        }
        q.remark = remark;
        q.applyTime = Accounts.isoNow();
        if (isFriend(me, to)) {
            q.status = APPROVED;
        } else if (!target.manualApprove) {
            q.status = APPROVED;
            befriend(me, to);
        } else {
            notice("70", me, to, requestView(q));
        }
        return requestView(q);
    }

    private Object answer(long me, long requestId, int status) {
        Request q = requests.get(requestId);
        check(q != null && q.recvId == me && q.status == PENDING, "该申请已处理或不存在");
        q.status = status;
        notice(status == APPROVED ? "71" : "72", me, q.sendId, requestView(q));
        if (status == APPROVED) befriend(q.sendId, q.recvId);
        return null;
    }

    private void befriend(long a, long b) {
        rels.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, new Rel());
        rels.computeIfAbsent(b, k -> new LinkedHashMap<>()).putIfAbsent(a, new Rel());
        notice("80", b, a, friendView(a, b));
        notice("80", a, b, friendView(b, a));
    }

    private void unfriend(long me, long other) {
        rels.getOrDefault(me, new HashMap<>()).remove(other);
        rels.getOrDefault(other, new HashMap<>()).remove(me);
        s.messages.storePrivateNotice("81", me, other, "");  // FRIEND_DEL: kept for the offline pull too
    }

    /** A private-channel (cmd 3) notice; sendId/recvId decide the conversation the app files it under. */
    void notice(String type, long from, long to, Object content) {
        s.ws.push(to, Ws.PRIVATE, Messages.notice(type, from, to, content));
    }
}
