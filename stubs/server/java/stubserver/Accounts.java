// Stand-in for the VAS messenger app's backend (the real one can't be had): accounts.
// Server lookup (enterprise/details), version check, system config, image captcha, SMS codes
// (printed to stdout in place of an SMS gateway), register, login by password or SMS code,
// access/refresh tokens, logout, unregister, password change/reset and the user endpoints.
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

import static stubserver.Http.check;
import static stubserver.Http.fail;
import static stubserver.Http.obj;

final class Accounts {
    static final SecureRandom RND = new SecureRandom();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The form TimeUtils.convertIsoToChineseFormat reads (a friend request's applyTime). */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    static final class User {
        long id;
        String userName, phone, email, nickName, headImage, headImageThumb, signature, uniqueId;
        String salt, passHash, jpushAlias, createTime = now();
        int sex, msgRemindFlag = 1, searchFlag = 1, isRealName;
        boolean manualApprove, banned, deleted;
    }

    private record Session(long userId, String access, String refresh, long accessExp, long refreshExp) {}

    private record Code(String code, long exp) {}

    private final StubServer s;
    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Code> captchas = new HashMap<>(), sms = new HashMap<>();
    private final Map<String, String> issuedSms = new HashMap<>(), issuedCaptchas = new HashMap<>(); // for the test hooks
    private long nextUserId = 10001;

    Accounts(StubServer s) { this.s = s; }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String isoNow() { return OffsetDateTime.now().format(ISO); }

    static String token() {
        byte[] b = new byte[24];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static boolean blank(String v) { return v == null || v.isBlank(); }

    void routes(Http h) {
        h.pub("POST", "enterprise/details", this::enterpriseDetails);
        h.pub("GET", "apkVersion/checkVersion", this::checkVersion);
        h.pub("GET", "system/apkVersion/checkVersion", this::checkVersion);
        h.pub("GET", "system/config", r -> systemConfig());
        h.pub("GET", "conf/registerFlag", r -> obj("empty", false, "innerMap", obj("registerFlag", s.settings.registerFlag)));
        h.pub("POST", "captcha/img/code", r -> imgCode());
        h.pub("GET", "captcha/img/verify", r -> {
            checkCaptcha(r.q.get("id"), r.q.get("code"), false);
            return true;
        });
        h.pub("POST", "captcha/sms/code", r -> smsCode(r, false));
        h.pub("POST", "captcha/sms/login/code", r -> smsCode(r, true));
        h.pub("POST", "register", this::register);
        h.pub("POST", "login", this::login);
        h.pub("POST", "loginByPhone", this::loginByPhone);
        h.pub("PUT", "refreshToken", this::refreshToken);
        h.pub("PUT", "forget/password", this::forgetPassword);
        h.on("POST", "logout", r -> {
            dropSession(byAccess.get(r.token));
            s.ws.kick(r.uid(), r.token);
            return null;
        });
        h.on("DELETE", "unregister", this::unregister);
        h.on("GET", "checkLoginStatus", r -> null);
        h.on("GET", "user/self", r -> selfView(r.user));
        h.on("PUT", "user/update", this::userUpdate);
        h.on("PUT", "modifyPwd", this::modifyPwd);
        h.on("GET", "user/search", this::search);
        h.on("GET", "user/find/{id}", r -> findView(r.uid(), find(r.qs("id"))));
        h.on("PUT", "user/manualApprove", r -> {
            r.user.manualApprove = Boolean.parseBoolean(r.qs("enabled"));
            return null;
        });
        h.on("PUT", "user/updateMsgRemindFlag", r -> {   // one path for two beans: msgRemindFlag or searchFlag
            Long m = r.lng("msgRemindFlag"), f = r.lng("searchFlag");
            check(m != null || f != null, "缺少参数: msgRemindFlag/searchFlag");
            if (m != null) r.user.msgRemindFlag = m.intValue();
            if (f != null) r.user.searchFlag = f.intValue();
            return null;
        });
        h.on("POST", "jpushUser", r -> {
            r.user.jpushAlias = r.str("alias", "registrationId");
            return null;
        });
        h.on("DELETE", "jpushUser/{uid}", r -> {
            r.user.jpushAlias = null;
            return null;
        });
    }

    // ---- lookups used by the other areas ----

    User userByAccessToken(String token) {
        Session se = token == null ? null : byAccess.get(token);
        if (se == null) return null;
        if (se.accessExp < System.currentTimeMillis()) { byAccess.remove(token); return null; }
        User u = users.get(se.userId);
        return u == null || u.deleted || u.banned ? null : u;
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null || u.deleted) throw fail("用户不存在");
        return u;
    }

    User userOrNull(long id) {
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    /** By numeric id, card number (uniqueId), user name or phone. */
    User find(String key) {
        key = key.trim();
        for (User u : users.values()) {
            if (u.deleted) continue;
            if (String.valueOf(u.id).equals(key) || key.equals(u.uniqueId) || key.equals(u.userName) || key.equals(u.phone))
                return u;
        }
        throw fail("用户不存在");
    }

    private User byLogin(String name) {
        for (User u : users.values())
            if (!u.deleted && name != null && (name.equals(u.userName) || name.equals(u.phone))) return u;
        return null;
    }

    String smsCode(String phone) { return issuedSms.get(phone); }

    String captchaCode(String id) { return issuedCaptchas.get(id); }

    // ---- views (field names = the app's beans) ----

    Map<String, Object> selfView(User u) {
        return obj("id", u.id, "userName", u.userName, "nickName", u.nickName, "phone", u.phone,
                "email", u.email, "headImage", u.headImage, "headImageThumb", u.headImageThumb, "sex", u.sex,
                "signature", u.signature, "status", 0, "type", 1, "uniqueId", u.uniqueId, "roleKey", "user",
                "isManualApprove", u.manualApprove, "isBanned", u.banned, "online", s.ws.isOnline(u.id),
                "msgRemindFlag", u.msgRemindFlag, "searchFlag", u.searchFlag,
                "enableRealName", s.settings.enableRealName, "isRealName", u.isRealName);
    }

    /** A user as another user sees them (UserFindBean / UserSelfModelBean in search results). */
    Map<String, Object> findView(long viewer, User u) {
        boolean friend = s.friends.isFriend(viewer, u.id);
        Map<String, Object> m = obj("id", u.id, "userName", u.userName, "account", u.userName, "nickName", u.nickName,
                "headImage", u.headImage, "headImageThumb", u.headImageThumb, "sex", u.sex, "signature", u.signature,
                "uniqueId", u.uniqueId, "status", 0, "type", 1, "isManualApprove", u.manualApprove, "isBanned", u.banned,
                "isInBlacklist", s.friends.blacklisted(viewer, u.id), "online", s.ws.isOnline(u.id),
                "isFriend", friend, "deleted", false, "remarkNickName", friend ? s.friends.remark(viewer, u.id) : null,
                "master", friend ? 1 : 2, "isSelfAlreadySend", s.friends.pendingRequest(viewer, u.id) != null);
        if (viewer == u.id) m.putAll(selfView(u));
        return m;
    }

    // ---- bootstrap ----

    private Object enterpriseDetails(Http.Req r) throws IOException {
        String id = r.str("clientNum", "clientId");
        if (blank(id)) id = r.q.get("clientNum");
        if (blank(id) || !id.trim().equals(s.serverId)) throw fail("服务器ID不存在");
        return obj("domain", r.baseUrl(s), "wsUrl", "ws://" + r.host() + ":" + s.wsPort() + "/im",
                "isValid", "true", "status", "0", "tcpUrl", "", "tcpUlr", "");
    }

    private Object checkVersion(Http.Req r) {
        StubServer.Settings st = s.settings;
        long mine = r.ql("versionCode", 0), latest = Long.parseLong(st.versionCode);
        return obj("id", "1", "platform", r.q.getOrDefault("platform", "1"), "version", st.version,
                "versionCode", st.versionCode, "url", st.apkUrl.isEmpty() ? s.files.url(r, s.files.apk) : st.apkUrl, "updateStatus", st.updateStatus,
                "isLatestVersion", mine >= latest ? "Y" : "N", "remark", String.join("\n", st.changeLog),
                "createBy", "admin", "createTime", "", "updateBy", "admin", "updateTime", "", "createDept", "");
    }

    private Object systemConfig() {
        StubServer.Settings st = s.settings;
        return obj("app", obj("version", st.version, "changeLog", st.changeLog),
                "registration", obj("enabled", st.registrationEnabled, "enableLogin", st.loginEnabled,
                        "mode", st.registrationModes, "enableVideo", st.enableVideo, "enableAudio", st.enableAudio),
                "webrtc", obj("iceServers", List.of(), "maxChannel", st.maxRtcChannel));
    }

    // ---- captcha and SMS ----

    private Object imgCode() throws IOException {
        purge(captchas);
        String code = String.format("%04d", RND.nextInt(10000));
        String id = UUID.randomUUID().toString().replace("-", "");
        captchas.put(id, new Code(code, System.currentTimeMillis() + s.settings.codeTtlSeconds * 1000));
        issuedCaptchas.put(id, code);
        return obj("id", id, "uuid", id, "image", Base64.getEncoder().encodeToString(captchaPng(code)));
    }

    /** Checks an image code; consume=true uses it up (the SMS request re-sends the verified pair). */
    private void checkCaptcha(String id, String code, boolean consume) {
        Code c = id == null ? null : captchas.get(id);
        if (c == null || c.exp < System.currentTimeMillis()) throw fail("图形验证码已过期，请刷新");
        check(code != null && c.code.equalsIgnoreCase(code.trim()), "图形验证码错误");
        if (consume) captchas.remove(id);
    }

    private Object smsCode(Http.Req r, boolean forLogin) throws IOException {
        String phone = r.str("phone");
        check(!blank(phone), "请输入手机号");
        checkCaptcha(r.str("id"), r.str("code"), true);
        User known = byLogin(phone);
        if (forLogin) check(known != null && phone.equals(known.phone), "该手机号未注册");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        sms.put(phone, new Code(code, System.currentTimeMillis() + s.settings.codeTtlSeconds * 1000));
        issuedSms.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return obj("phone", phone);
    }

    private void useSms(String phone, String code) {
        Code c = phone == null ? null : sms.get(phone);
        if (c == null || c.exp < System.currentTimeMillis()) throw fail("短信验证码已过期，请重新获取");
        check(code != null && c.code.equals(code.trim()), "短信验证码错误");
        sms.remove(phone);
    }

    private static void purge(Map<String, Code> m) {
        long t = System.currentTimeMillis();
        for (Iterator<Code> it = m.values().iterator(); it.hasNext(); ) if (it.next().exp < t) it.remove();
    }

    /** Draws the code into a small PNG; without usable fonts it falls back to seven-segment digits. */
    static byte[] captchaPng(String code) throws IOException {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(245, 245, 240));
        g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RND.nextInt(200), RND.nextInt(200), RND.nextInt(200)));
            g.drawLine(RND.nextInt(120), RND.nextInt(40), RND.nextInt(120), RND.nextInt(40));
        }
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RND.nextInt(120), RND.nextInt(120), 80 + RND.nextInt(120)));
            int x = 10 + i * 26, y = 6 + RND.nextInt(4);
            try {
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
                g.drawString(code.substring(i, i + 1), x, y + 24);
            } catch (Throwable noFonts) {
                segments(g, code.charAt(i) - '0', x, y);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void segments(Graphics2D g, int d, int x, int y) {
        int[] mask = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F}; // a b c d e f g
        int[][] seg = {{0, 0, 14, 0}, {14, 0, 14, 13}, {14, 13, 14, 26}, {0, 26, 14, 26}, {0, 13, 0, 26}, {0, 0, 0, 13}, {0, 13, 14, 13}};
        g.setStroke(new BasicStroke(3));
        for (int i = 0; i < 7; i++)
            if ((mask[d] >> i & 1) == 1) g.drawLine(x + seg[i][0], y + seg[i][1], x + seg[i][2], y + seg[i][3]);
    }

    // ---- register / login / tokens ----

    private static String hash(String salt, String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + pwd).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setPassword(User u, String pwd) {
        check(!blank(pwd) && pwd.length() >= 6, "密码长度不能少于6位");
        u.salt = token();
        u.passHash = hash(u.salt, pwd);
    }

    private Object register(Http.Req r) throws IOException {
        check(s.settings.registrationEnabled, "暂未开放注册");
        String mode = r.str("mode"), phone = r.str("phone"), userName = r.str("userName");
        String pwd = r.str("password", "passwordNew"), nick = r.str("nickName");
        if (mode == null || mode.equals("phone")) {
            check(!blank(phone), "请输入手机号");
            useSms(phone, r.str("code", "smsCode"));
        }
        if (blank(userName)) userName = phone;
        check(!blank(userName), "请输入用户名");
        check(byLogin(userName) == null && (blank(phone) || byLogin(phone) == null), "该账号已注册");
        User u = newUser(userName, pwd, nick);
        u.phone = blank(phone) ? null : phone.trim();
        u.email = r.str("email");
        return obj("userName", u.userName, "nickName", u.nickName, "phone", u.phone, "email", u.email,
                "mode", mode == null ? "phone" : mode);
    }

    /** An account that the server's settings give at start (--user NAME:PASSWORD). */
    void addAccount(String userName, String password) {
        newUser(userName, password, userName);
    }

    /** A new account with its id, password, nickname (a default one if blank) and a unique user number. */
    private User newUser(String userName, String password, String nickName) {
        User u = new User();
        setPassword(u, password);
        u.id = nextUserId++;
        u.userName = userName.trim();
        u.nickName = blank(nickName) ? "用户" + u.id : nickName.trim();
        do u.uniqueId = String.valueOf(10_000_000 + RND.nextInt(90_000_000));
        while (users.values().stream().anyMatch(x -> u.uniqueId.equals(x.uniqueId)));
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> issue(User u) {
        long t = System.currentTimeMillis();
        StubServer.Settings st = s.settings;
        Session se = new Session(u.id, token(), token(), t + st.accessTokenTtlSeconds * 1000, t + st.refreshTokenTtlSeconds * 1000);
        byAccess.put(se.access, se);
        byRefresh.put(se.refresh, se);
        return obj("accessToken", se.access, "accessTokenExpiresIn", st.accessTokenTtlSeconds,
                "refreshToken", se.refresh, "refreshTokenExpiresIn", st.refreshTokenTtlSeconds);
    }

    private void dropSession(Session se) {
        if (se == null) return;
        byAccess.remove(se.access);
        byRefresh.remove(se.refresh);
    }

    private void dropSessions(long userId) {
        byAccess.values().removeIf(se -> se.userId == userId);
        byRefresh.values().removeIf(se -> se.userId == userId);
    }

    private Object login(Http.Req r) throws IOException {
        check(s.settings.loginEnabled, "暂未开放登录");
        User u = byLogin(r.str("userName"));
        String pwd = r.str("password");
        check(u != null && pwd != null && hash(u.salt, pwd).equals(u.passHash), "用户名或密码错误");
        check(!u.banned, "账号已被封禁");
        return issue(u);
    }

    private Object loginByPhone(Http.Req r) throws IOException {
        String phone = r.str("phone");
        User u = byLogin(phone);
        check(u != null && phone.equals(u.phone), "该手机号未注册");
        useSms(phone, r.str("code"));
        check(!u.banned, "账号已被封禁");
        return issue(u);
    }

    private Object refreshToken(Http.Req r) {
        String rt = Http.bearer(r.header("refreshToken"));
        Session se = rt == null ? null : byRefresh.get(rt);
        User u = se == null ? null : userOrNull(se.userId);
        if (se == null || se.refreshExp < System.currentTimeMillis() || u == null || u.banned)
            throw new Http.ApiError(401, "登录已过期，请重新登录");
        dropSession(se);
        return issue(u);
    }

    private Object forgetPassword(Http.Req r) throws IOException {
        String phone = r.str("phone"), pwd = r.str("password", "newPassword", "passwordNew");
        String confirm = r.str("confirmPassword", "confirmPwd", "rePassword");
        User u = byLogin(phone);
        check(u != null && phone.equals(u.phone), "该手机号未注册");
        check(confirm == null || confirm.equals(pwd), "两次输入的密码不一致");
        useSms(phone, r.str("code", "smsCode"));
        setPassword(u, pwd);
        dropSessions(u.id);
        s.ws.kick(u.id, null);
        return null;
    }

    private Object modifyPwd(Http.Req r) throws IOException {
        String old = r.str("oldPassword");
        check(old != null && hash(r.user.salt, old).equals(r.user.passHash), "原密码错误");
        setPassword(r.user, r.str("newPassword"));
        return null;
    }

    private Object unregister(Http.Req r) {
        User u = r.user;
        s.groups.userGone(u.id);
        s.friends.userGone(u.id);
        dropSessions(u.id);
        s.ws.kick(u.id, null);
        u.deleted = true;
        return obj("userName", u.userName, "nickName", u.nickName, "phone", u.phone, "mode", "phone");
    }

    private Object userUpdate(Http.Req r) throws IOException {
        User u = r.user;
        String nick = r.str("nickName");
        if (nick != null) {
            check(!nick.isBlank(), "昵称不能为空");
            u.nickName = nick.trim();
        }
        if (r.str("headImage") != null) u.headImage = r.str("headImage");
        if (r.str("headImageThumb") != null) u.headImageThumb = r.str("headImageThumb");
        if (r.lng("sex") != null) u.sex = r.lng("sex").intValue();
        if (r.str("signature") != null) u.signature = r.str("signature");
        return selfView(u);
    }

    private Object search(Http.Req r) {
        String name = r.qs("name").trim();
        List<Object> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.deleted || u.id == r.uid()) continue;
            boolean exact = name.equals(u.userName) || name.equals(u.phone) || name.equals(u.uniqueId) || name.equals(String.valueOf(u.id));
            if (exact || (u.searchFlag == 1 && u.nickName.contains(name))) out.add(findView(r.uid(), u));
        }
        return out;
    }
}
