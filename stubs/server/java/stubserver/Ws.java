// Stand-in for the VAS messenger app's backend (the real one can't be had): the WebSocket side.
// Text frames carry BaseMessage JSON {"cmd":Int,"data":...} (CryptoUtils is the identity).
// cmd 0 LOGIN_SUCCEEDED: the client sends {"token":...} (Message has no such field, so
// "accessToken" is accepted too); we answer {"cmd":0}. cmd 1 HEARTBEAT is echoed. An older
// connection of the same user gets {"cmd":2} FORCE_OFFLINE and is closed. Pushes use cmd 3
// PRIVATE_CHAT, 4 GROUP_CHAT, 5 SYSTEM_MESSAGE with data = the app's Message JSON.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class Ws extends WebSocketServer {
    static final int LOGIN = 0, HEARTBEAT = 1, FORCE_OFFLINE = 2, PRIVATE = 3, GROUP = 4, SYSTEM = 5;

    /** What a connection is logged in as. */
    record Login(long userId, String token) {}

    private final StubServer s;
    private final Map<Long, WebSocket> online = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    Ws(StubServer s, InetSocketAddress addr) {
        super(addr);
        this.s = s;
        setReuseAddr(true);
        setConnectionLostTimeout(60);
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
        if (startError != null) throw startError;
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket conn, ClientHandshake hs) {}

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { startError = ex; started.countDown(); }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject m;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject() || !e.getAsJsonObject().has("cmd")) return;
            m = e.getAsJsonObject();
        } catch (RuntimeException bad) {
            return;
        }
        int cmd = m.get("cmd").getAsInt();
        if (cmd == HEARTBEAT) { send(conn, HEARTBEAT, null); return; }
        if (cmd != LOGIN) return;
        JsonObject data = m.has("data") && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
        String token = null;
        for (String k : new String[]{"token", "accessToken"})
            if (data.has(k) && !data.get(k).isJsonNull()) token = Http.bearer(data.get(k).getAsString());
        synchronized (s.lock) {
            Accounts.User u = s.accounts.userByAccessToken(token);
            if (u == null) { closeLater(conn, 1008, "invalid token"); return; }
            Login prev = conn.getAttachment();
            if (prev != null && prev.userId() != u.id && online.remove(prev.userId(), conn)) s.friends.broadcastOnline(prev.userId(), false);
            conn.setAttachment(new Login(u.id, token));
            WebSocket old = online.put(u.id, conn);
            if (old != null && old != conn) {
                send(old, FORCE_OFFLINE, Http.obj("content", "您的账号已在其他设备登录"));
                closeLater(old, 1000, "force offline");
            }
            send(conn, LOGIN, null);
            if (old == null) s.friends.broadcastOnline(u.id, true);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Login l = conn.getAttachment();
        if (l == null) return;
        synchronized (s.lock) {
            if (online.remove(l.userId(), conn)) s.friends.broadcastOnline(l.userId(), false);
        }
    }

    @Override public void onMessage(WebSocket conn, java.nio.ByteBuffer bytes) {}

    private static void send(WebSocket c, int cmd, Object data) {
        if (c != null && c.isOpen()) c.send(Http.GSON.toJson(Http.obj("cmd", cmd, "data", data)));
    }

    /**
     * Closes the socket on another thread, outside s.lock: the WebSocket thread holds the socket's own
     * lock while onClose waits for s.lock, so closing it under s.lock can deadlock.
     */
    private static void closeLater(WebSocket c, int code, String reason) {
        CompletableFuture.runAsync(() -> c.close(code, reason));
    }

    /** Pushes to the user's open connection; false when the user is offline. */
    boolean push(long userId, int cmd, Object data) {
        WebSocket c = online.get(userId);
        if (c == null || !c.isOpen()) return false;
        send(c, cmd, data);
        return true;
    }

    boolean isOnline(long userId) {
        WebSocket c = online.get(userId);
        return c != null && c.isOpen();
    }

    /** Closes the user's connection (all, or only one logged in with that token). */
    void kick(long userId, String onlyToken) {
        WebSocket c = online.get(userId);
        if (c == null) return;
        Login l = c.getAttachment();
        if (onlyToken != null && (l == null || !onlyToken.equals(l.token()))) return;
        online.remove(userId, c);
        closeLater(c, 1000, "logged out");
        s.friends.broadcastOnline(userId, false);
    }
}
