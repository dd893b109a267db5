// Stand-in for the VAS messenger app's backend (the real one can't be had): complaints.
// complaint/initiate, complaint/page (status 1 in progress, 2 handled; 10 a page), complaint/info.
// The app has no screen for handling a complaint, so an operator does it through
// StubServer.resolveComplaint(...) or POST <prefix>admin/complaint/resolve?id=&resolvedType=&summary=
// (operator stand-in, no token); that is what creates the author's system notice.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Http.check;
import static stubserver.Http.obj;

final class Complaints {
    private static final int PAGE = 10;

    private static final class Complaint {
        long id, userId;
        Long targetId;
        String content, targetName, createTime, resolvedSummary, resolvedTime;
        Object images;
        Integer targetType, type, resolvedType;
        int status = 1;
    }

    private final StubServer s;
    private final Map<Long, Complaint> all = new LinkedHashMap<>();
    private long nextId = 1;

    Complaints(StubServer s) { this.s = s; }

    void routes(Http h) {
        h.on("POST", "complaint/initiate", r -> {
            Complaint c = new Complaint();
            c.content = r.str("content");
            c.targetId = r.lng("targetId");
            c.targetName = r.str("targetName");
            Long tt = r.lng("targetType"), ty = r.lng("type");
            check(c.targetId != null && c.targetId > 0, "请选择投诉对象");
            check(ty != null && ty > 0, "请选择投诉原因");
            c.targetType = tt == null ? null : tt.intValue();
            c.type = ty.intValue();
            c.images = r.field("images") == null ? List.of() : r.field("images");
            c.id = nextId++;
            c.userId = r.uid();
            c.createTime = Accounts.now();
            all.put(c.id, c);
            return null;
        });
        h.on("GET", "complaint/page", r -> {
            // The app's cursor: maxPageId 0 for the first page, then pageNum * 10 + 1 (11, 21, ...).
            long status = r.ql("status", 1), skip = Math.max(0, r.ql("maxPageId", 0) - 1);
            List<Object> out = new ArrayList<>();
            List<Complaint> mine = new ArrayList<>();
            for (Complaint c : all.values()) if (c.userId == r.uid() && c.status == status) mine.add(0, c);
            for (long i = skip; i < Math.min(mine.size(), skip + PAGE); i++) out.add(view(mine.get((int) i)));
            return out;
        });
        h.on("GET", "complaint/info", r -> {
            Complaint c = all.get(r.ql("id"));
            check(c != null && c.userId == r.uid(), "投诉不存在");
            return view(c);
        });
        h.pub("POST", "admin/complaint/resolve", r -> {
            resolve(r.ql("id"), (int) r.ql("resolvedType", 4), r.q.getOrDefault("summary", ""));
            return null;
        });
    }

    private Map<String, Object> view(Complaint c) {
        return obj("id", c.id, "userId", c.userId, "content", c.content, "images", c.images, "targetId", c.targetId,
                "targetName", c.targetName, "targetType", c.targetType, "type", c.type, "status", c.status,
                "createTime", c.createTime, "resolvedType", c.resolvedType, "resolvedSummary", c.resolvedSummary,
                "resolvedTime", c.resolvedTime);
    }

    /** Marks the complaint handled (resolvedType 1 verified, 2 unverified, 3 no violation, 4 other) and tells its author. */
    void resolve(long id, int resolvedType, String summary) {
        Complaint c = all.get(id);
        check(c != null, "投诉不存在");
        check(c.status == 1, "投诉已处理");
        check(resolvedType >= 1 && resolvedType <= 4, "resolvedType 应为 1-4");
        c.status = 2;
        c.resolvedType = resolvedType;
        c.resolvedSummary = summary == null || summary.isBlank() ? "您的投诉已处理" : summary;
        c.resolvedTime = Accounts.now();
        String target = c.targetName == null ? "#" + c.targetId : c.targetName;
        s.messages.addSystem(c.userId, "投诉处理结果", c.resolvedSummary,
                "<h3>投诉处理结果</h3><p>投诉对象：" + esc(target) + "</p><p>处理时间：" + c.resolvedTime
                        + "</p><p>" + esc(c.resolvedSummary) + "</p>");
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
