// Stand-in for the VAS messenger app's backend (the real one can't be had): groups.
// Create/find/modify/list, members, invite, join and join audit (the group's inviteAudit switch
// decides whether an invite by a plain member or a join needs approval), apply/audit lists and
// count, quit, dissolve, managers, mute (all / members), the group switches and dnd.
// Notices: GROUP_NEW (90) to a new member and GROUP_DEL (91) to removed members on cmd 4,
// GROUP_REQ_APPLY (94) to owner/managers on cmd 4, GROUP_REQ_APPLY_AGREE/REFUSE (95/96) to the
// applicant on cmd 3 (HandleReceivedMessage handles those only on the private path), TIP_TEXT (21)
// group messages on member changes while tipsInfoSwitch is on, GROUP_NOTICE (7) when the notice changes.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Http.check;
import static stubserver.Http.fail;
import static stubserver.Http.obj;

final class Groups {
    static final class Member {
        long userId, joinSeq;
        boolean owner, manager, muted, dnd;
        String remarkNickName, remarkGroupName;
    }

    static final class Group {
        long id, ownerId;
        String name, headImage, headImageThumb, notice, createdBy, createdTime, updatedBy, updatedTime;
        boolean muted, dissolved, inviteAudit, allowAddFriend = true, switchInvite = true, tipsInfoSwitch = true;
        final Map<Long, Member> members = new LinkedHashMap<>();
    }

    /** A join waiting for approval. auditStatus 1 pending, 2 approved, 3 rejected, 4 expired; joinStatus 0 out, 1 waiting, 2 in. */
    private static final class Audit {
        long id, groupId, applyUid, inviteeUid;
        Long auditUid;
        String remark, applyTime, auditTime, auditReason;
        int auditStatus = 1, joinStatus = 1;
    }

    private final StubServer s;
    final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<Long, Audit> audits = new LinkedHashMap<>();
    private long nextGroupId = 1, nextAuditId = 1;

    Groups(StubServer s) { this.s = s; }

    Group group(Long id) {
        Group g = id == null ? null : groups.get(id);
        if (g == null || g.dissolved) throw fail("群聊不存在或已解散");
        return g;
    }

    static Member member(Group g, long uid) {
        Member m = g.members.get(uid);
        if (m == null) throw fail("您不是该群成员");
        return m;
    }

    static Member admin(Group g, long uid) {
        Member m = member(g, uid);
        check(m.owner || m.manager, "仅群主或管理员可操作");
        return m;
    }

    private String nick(long uid) { return s.accounts.users.get(uid).nickName; }

    void routes(Http h) {
        h.on("GET", "group/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Group g : groups.values()) if (!g.dissolved && g.members.containsKey(r.uid())) out.add(view(g, r.uid()));
            return out;
        });
        h.on("POST", "group/create", r -> {
            String name = r.str("name");
            check(name != null && !name.isBlank(), "群名称不能为空");
            Group g = new Group();
            g.id = nextGroupId++;
            g.name = name.trim();
            g.ownerId = r.uid();
            g.headImage = r.str("headImage");
            g.headImageThumb = r.str("headImageThumb");
            g.notice = r.str("notice");
            g.createdBy = g.updatedBy = r.user.nickName;
            g.createdTime = g.updatedTime = Accounts.now();
            groups.put(g.id, g);
            addMember(g, r.uid(), false).owner = true;
            return view(g, r.uid());
        });
        h.on("GET", "group/find/{groupId}", r -> {
            Group g = groups.get(r.ql("groupId"));
            check(g != null, "群聊不存在");
            return view(g, r.uid());
        });
        h.on("PUT", "group/modify", this::modify);
        h.on("DELETE", "group/delete/{groupId}", r -> {
            Group g = group(r.ql("groupId"));
            check(member(g, r.uid()).owner, "仅群主可以解散群聊");
            dissolve(g, r.uid());
            return null;
        });
        h.on("DELETE", "group/quit/{groupId}", r -> {
            Group g = group(r.ql("groupId"));
            check(!member(g, r.uid()).owner, "群主不能退出群聊，请解散群聊");
            g.members.remove(r.uid());
            tip(g, r.uid(), nick(r.uid()) + " 退出了群聊");
            return null;
        });
        h.on("GET", "group/members/{groupId}", r -> {
            Group g = group(r.ql("groupId"));
            List<Object> out = new ArrayList<>();
            for (Member m : g.members.values()) out.add(memberView(g, m));
            return out;
        });
        h.on("GET", "group/mute/list/{groupId}", r -> {
            Group g = group(r.ql("groupId"));
            member(g, r.uid());
            List<Object> out = new ArrayList<>();
            for (Member m : g.members.values()) if (m.muted) out.add(memberView(g, m));
            return out;
        });
        h.on("POST", "group/invite", r -> invite(r.uid(), group(r.lng("groupId")), r.ids("friendIds")));
        h.on("POST", "group/join/{groupId}", r -> {
            Group g = group(r.ql("groupId"));
            if (g.members.containsKey(r.uid())) return view(g, r.uid());
            if (g.inviteAudit) requestJoin(g, r.uid(), r.uid(), "申请加入群聊");
            else join(g, r.uid(), null);
            return view(g, r.uid());
        });
        h.on("PUT", "group/join/audit", this::audit);
        h.on("GET", "group/apply/list", r -> page(r, a -> a.applyUid == r.uid() || a.inviteeUid == r.uid()));
        h.on("GET", "group/audit/list", r -> page(r, a -> isAdmin(a.groupId, r.uid())));
        h.on("GET", "group/count/audit", r -> {
            long status = r.ql("status", 1), n = 0;
            for (Audit a : audits.values()) if (a.auditStatus == status && isAdmin(a.groupId, r.uid())) n++;
            return n;
        });
        h.on("POST", "group/manager/add", r -> setManagers(r, true));
        h.on("POST", "group/manager/remove", r -> setManagers(r, false));
        h.on("PUT", "group/members/muted", r -> {
            Group g = group(r.lng("groupId"));
            Member me = admin(g, r.uid());
            boolean muted = Boolean.TRUE.equals(r.bool("isMuted", "muted"));
            for (Long uid : r.ids("userIds")) {
                Member m = member(g, uid);
                check(!m.owner && (me.owner || !m.manager), "不能禁言群主或管理员");
                m.muted = muted;
            }
            return null;
        });
        h.on("POST", "group/members/remove", r -> {
            Group g = group(r.lng("groupId"));
            Member me = admin(g, r.uid());
            List<Long> gone = new ArrayList<>();
            for (Long uid : r.ids("userIds")) {
                Member m = g.members.get(uid);
                if (m == null) continue;
                check(!m.owner && (me.owner || !m.manager), "不能移除群主或管理员");
                g.members.remove(uid);
                gone.add(uid);
            }
            if (!gone.isEmpty()) {
                s.messages.storeGroupNotice(g, "91", r.uid(), String.valueOf(g.id), gone);
                tip(g, r.uid(), String.join("、", gone.stream().map(this::nick).toList()) + " 被移出了群聊");
            }
            return null;
        });
        h.on("PUT", "group/muted", r -> {
            Group g = group(r.lng("id", "groupId"));
            admin(g, r.uid());
            g.muted = Boolean.TRUE.equals(r.bool("isMuted", "muted"));
            tip(g, r.uid(), g.muted ? "群主或管理员开启了全员禁言" : "群主或管理员关闭了全员禁言");
            return null;
        });
        h.on("PUT", "group/set/each/other/friend", r -> setSwitch(r, "allowAddFriend"));
        h.on("PUT", "group/set/invite/audit", r -> setSwitch(r, "inviteAudit"));
        h.on("PUT", "group/set/switch/invite", r -> setSwitch(r, "switchInvite"));
        h.on("PUT", "group/set/tips/info/switch", r -> setSwitch(r, "tipsInfoSwitch"));
        h.on("PUT", "group/dnd", r -> {
            member(group(r.lng("groupId")), r.uid()).dnd = Boolean.TRUE.equals(r.bool("isDnd"));
            return null;
        });
    }

    // ---- views: GroupEntity / GroupListEntity as one member sees it, GroupMembersEntity, Record ----

    Map<String, Object> view(Group g, long viewer) {
        Member m = g.members.get(viewer);
        String myName = m != null && m.remarkNickName != null ? m.remarkNickName : nick(viewer);
        return obj("id", g.id, "groupId", g.id, "name", g.name, "ownerId", g.ownerId, "headImage", g.headImage,
                "headImageThumb", g.headImageThumb, "notice", g.notice,
                "remarkNickName", m == null ? "" : nz(m.remarkNickName), "showNickName", myName,
                "remarkGroupName", m == null ? "" : nz(m.remarkGroupName),
                "showGroupName", m != null && m.remarkGroupName != null ? m.remarkGroupName : g.name,
                "isMuted", g.muted, "dissolve", g.dissolved, "quit", m == null, "isBanned", false,
                "isDnd", m != null && m.dnd, "inviteAudit", g.inviteAudit, "isAllowAddFriend", g.allowAddFriend,
                "switchInvite", g.switchInvite, "tipsInfoSwitch", g.tipsInfoSwitch, "createdBy", g.createdBy,
                "createdTime", g.createdTime, "updatedBy", g.updatedBy, "updatedTime", g.updatedTime);
    }

    private Map<String, Object> memberView(Group g, Member m) {
        Accounts.User u = s.accounts.users.get(m.userId);
        return obj("userId", m.userId, "groupId", g.id, "headImage", u.headImage, "remarkNickName", nz(m.remarkNickName),
                "showNickName", m.remarkNickName != null ? m.remarkNickName : u.nickName,
                "remarkGroupName", nz(m.remarkGroupName), "showGroupName", m.remarkGroupName != null ? m.remarkGroupName : g.name,
                "isOwner", m.owner, "isManager", m.manager, "isMuted", m.muted, "online", s.ws.isOnline(m.userId), "quit", false);
    }

    private Map<String, Object> auditView(Audit a) {
        Group g = groups.get(a.groupId);
        Accounts.User ap = s.accounts.users.get(a.applyUid), in = s.accounts.users.get(a.inviteeUid);
        Accounts.User au = a.auditUid == null ? null : s.accounts.users.get(a.auditUid);
        return obj("id", a.id, "mbId", a.inviteeUid, "groupId", g.id, "groupName", g.name, "groupAvatar", nz(g.headImage),
                "applyUid", a.applyUid, "applyNickName", ap.nickName, "applyAvatar", nz(ap.headImage), "applyTime", a.applyTime,
                "inviteeUid", a.inviteeUid, "inviteeNickName", in.nickName, "inviteeAvatar", nz(in.headImage),
                "auditStatus", a.auditStatus, "joinStatus", a.joinStatus, "remark", nz(a.remark),
                "auditUid", au == null ? "" : au.id, "auditNickName", au == null ? "" : au.nickName,
                "auditAvatar", au == null ? "" : nz(au.headImage), "auditTime", nz(a.auditTime), "auditReason", nz(a.auditReason));
    }

    private static String nz(String v) { return v == null ? "" : v; }

    private boolean isAdmin(long groupId, long uid) {
        Group g = groups.get(groupId);
        Member m = g == null || g.dissolved ? null : g.members.get(uid);
        return m != null && (m.owner || m.manager);
    }

    private Object page(Http.Req r, java.util.function.Predicate<Audit> which) {
        int pageNum = (int) Math.max(1, r.ql("pageNum", 1)), size = (int) Math.max(1, r.ql("pageSize", 10));
        List<Audit> all = new ArrayList<>();
        for (Audit a : audits.values()) if (which.test(a)) all.add(0, a);
        List<Object> recs = new ArrayList<>();
        for (int i = (pageNum - 1) * size; i < Math.min(all.size(), pageNum * size); i++) recs.add(auditView(all.get(i)));
        return obj("current", pageNum, "size", size, "total", all.size(), "pages", (all.size() + size - 1) / size, "records", recs);
    }

    // ---- membership ----

    private Member addMember(Group g, long uid, boolean notify) {
        Member m = new Member();
        m.userId = uid;
        m.joinSeq = s.messages.groupSeq();
        g.members.put(uid, m);
        if (notify) s.ws.push(uid, Ws.GROUP, Messages.groupNotice("90", g, g.ownerId, Http.GSON.toJson(view(g, uid))));
        return m;
    }

    private void join(Group g, long uid, Long inviter) {
        if (g.members.containsKey(uid)) return;
        addMember(g, uid, true);
        tip(g, inviter == null ? uid : inviter,
                inviter == null ? nick(uid) + " 加入了群聊" : nick(inviter) + " 邀请 " + nick(uid) + " 加入了群聊");
    }

    private Object invite(long me, Group g, List<Long> ids) {
        Member m = member(g, me);
        boolean isAdmin = m.owner || m.manager;
        check(isAdmin || g.switchInvite, "该群仅群主或管理员可以邀请成员");
        check(!ids.isEmpty(), "请选择要邀请的好友");
        for (Long uid : ids) {
            check(s.accounts.userOrNull(uid) != null, "用户不存在");
            check(s.friends.isFriend(me, uid), "只能邀请好友加入群聊");
        }
        for (Long uid : ids) {
            if (g.members.containsKey(uid)) continue;
            if (g.inviteAudit && !isAdmin) requestJoin(g, me, uid, nick(me) + " 邀请 " + nick(uid) + " 加入群聊");
            else join(g, uid, me);
        }
        return null;
    }

    private void requestJoin(Group g, long applicant, long invitee, String remark) {
        for (Audit a : audits.values())
            if (a.groupId == g.id && a.inviteeUid == invitee && a.auditStatus == 1) return;
        Audit a = new Audit();
        a.id = nextAuditId++;
        a.groupId = g.id;
        a.applyUid = applicant;
        a.inviteeUid = invitee;
        a.remark = remark;
        a.applyTime = Accounts.now();
        audits.put(a.id, a);
        for (Member m : g.members.values())
            if (m.owner || m.manager) s.ws.push(m.userId, Ws.GROUP, Messages.groupNotice("94", g, applicant, Http.GSON.toJson(auditView(a))));
    }

    private Object audit(Http.Req r) throws java.io.IOException {
        Audit a = audits.get(r.lng("id", "userId"));
        check(a != null && a.auditStatus == 1, "该申请已处理或不存在");
        Group g = group(a.groupId);
        admin(g, r.uid());
        Long status = r.lng("auditStatus");
        check(status != null && (status == 1 || status == 2), "auditStatus 应为 1(同意) 或 2(拒绝)");
        a.auditUid = r.uid();
        a.auditTime = Accounts.now();
        a.auditReason = r.str("auditReason", "auditRemarks");
        boolean ok = status == 1;
        a.auditStatus = ok ? 2 : 3;
        a.joinStatus = ok ? 2 : 0;
        if (ok && s.accounts.userOrNull(a.inviteeUid) != null) join(g, a.inviteeUid, a.applyUid == a.inviteeUid ? null : a.applyUid);
        Set<Long> tell = new HashSet<>(List.of(a.applyUid, a.inviteeUid));
        for (Long uid : tell)
            s.ws.push(uid, Ws.PRIVATE, Messages.notice(ok ? "95" : "96", r.uid(), uid, Http.GSON.toJson(auditView(a))));
        return null;
    }

    private void dissolve(Group g, long actor) {
        g.dissolved = true;
        List<Long> others = new ArrayList<>(g.members.keySet());
        others.remove(actor);
        s.messages.storeGroupNotice(g, "91", actor, String.valueOf(g.id), others);
        for (Audit a : audits.values()) if (a.groupId == g.id && a.auditStatus == 1) a.auditStatus = 4;
    }

    /** The account is being deleted: its groups are dissolved, it leaves the others. */
    void userGone(long uid) {
        for (Group g : groups.values()) {
            Member m = g.dissolved ? null : g.members.get(uid);
            if (m == null) continue;
            if (m.owner) dissolve(g, uid);
            else {
                g.members.remove(uid);
                tip(g, uid, nick(uid) + " 退出了群聊");
            }
        }
        for (Audit a : audits.values()) if ((a.applyUid == uid || a.inviteeUid == uid) && a.auditStatus == 1) a.auditStatus = 4;
    }

    private void tip(Group g, long actor, String text) {
        if (g.tipsInfoSwitch) s.messages.groupSystemMessage(g, actor, "21", text);
    }

    // ---- settings ----

    private Object modify(Http.Req r) throws java.io.IOException {
        Group g = group(r.lng("id", "groupId"));
        Member me = member(g, r.uid());
        boolean isAdmin = me.owner || me.manager;
        String name = r.str("name"), notice = r.str("notice"), head = r.str("headImage"), thumb = r.str("headImageThumb");
        boolean changes = (name != null && !name.equals(g.name)) || (notice != null && !notice.equals(nz(g.notice)))
                || (head != null && !head.equals(g.headImage)) || (thumb != null && !thumb.equals(g.headImageThumb));
        if (changes) {
            check(isAdmin, "仅群主或管理员可修改群信息");
            if (name != null) {
                check(!name.isBlank(), "群名称不能为空");
                g.name = name.trim();
            }
            if (head != null) g.headImage = head;
            if (thumb != null) g.headImageThumb = thumb;
            if (notice != null && !notice.equals(nz(g.notice))) {
                g.notice = notice;
                if (!notice.isBlank()) s.messages.groupSystemMessage(g, r.uid(), "7", notice);
            }
            g.updatedBy = r.user.nickName;
            g.updatedTime = Accounts.now();
        }
        if (r.field("remarkGroupName") != null) me.remarkGroupName = blankToNull(r.str("remarkGroupName"));
        if (r.field("remarkNickName") != null) me.remarkNickName = blankToNull(r.str("remarkNickName"));
        return view(g, r.uid());
    }

    private static String blankToNull(String v) { return v == null || v.isBlank() ? null : v.trim(); }

    private Object setManagers(Http.Req r, boolean on) throws java.io.IOException {
        Group g = group(r.lng("groupId"));
        check(member(g, r.uid()).owner, "仅群主可以设置管理员");
        for (Long uid : r.ids("userIds")) {
            Member m = member(g, uid);
            check(!m.owner, "群主不能设为管理员");
            m.manager = on;
        }
        return null;
    }

    /** The four switches; body {switchState|isAllowAddFriend, groupId} (the tips switch sends both as strings). */
    private Object setSwitch(Http.Req r, String which) throws java.io.IOException {
        Group g = group(r.lng("groupId"));
        admin(g, r.uid());
        Boolean on = r.bool("switchState", "isAllowAddFriend");
        check(on != null, "缺少参数: switchState");
        switch (which) {
            case "allowAddFriend" -> g.allowAddFriend = on;
            case "inviteAudit" -> g.inviteAudit = on;
            case "switchInvite" -> g.switchInvite = on;
            default -> g.tipsInfoSwitch = on;
        }
        return null;
    }
}
