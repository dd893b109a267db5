// Stand-in for the VAS messenger app's backend (the real one can't be had): entry point.
// A small working server for com.welsalix.data.vas: REST on the JDK HttpServer (answered under
// both /prod-api/ and /platform/), a WebSocket on Java-WebSocket, all state in memory for the
// life of the process. Start:  java stubserver.StubServer --port 8090 --ws-port 8091 --server-id 10001
// [--version-code N] [--enable-real-name true] [--user NAME:PASSWORD]... (accounts the server has from the start)
// or in-process with StubServer.start(port, wsPort, serverId) / stop() (port 0 = any free port).
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Server-side settings; the app reads them through system/config and the version checks. */
    public static final class Settings {
        /** apkUrl "": the placeholder apk that this server writes at start and serves (Files.apk). */
        public String version = "1.0.5", versionCode = "5", apkUrl = "", updateStatus = "1";
        public List<String> changeLog = List.of();
        public boolean registrationEnabled = true, loginEnabled = true, enableVideo = true, enableAudio = true;
        /** When true, the app asks for the ID-card check (aliyun/metaVerifyWithOCR) before a group is created. */
        public boolean enableRealName = false;
        public boolean registerFlag = true;
        public List<String> registrationModes = List.of("phone");
        public long accessTokenTtlSeconds = 7 * 86400, refreshTokenTtlSeconds = 30 * 86400;
        public long codeTtlSeconds = 300;
        public int recallMinutes = 5;
        public int maxRtcChannel = 9;
    }

    final Object lock = new Object();
    final Settings settings = new Settings();
    final String serverId;
    private final String bind;
    private HttpServer httpServer;
    private ExecutorService pool;
    Ws ws;
    final Accounts accounts = new Accounts(this);
    final Friends friends = new Friends(this);
    final Groups groups = new Groups(this);
    final Messages messages = new Messages(this);
    final Files files = new Files(this);
    final Rtc rtc = new Rtc(this);
    final Complaints complaints = new Complaints(this);

    private StubServer(String serverId, String bind) {
        this.serverId = serverId;
        this.bind = bind;
    }

    public static StubServer start(int port, int wsPort, String serverId) throws Exception {
        return start(port, wsPort, serverId, "127.0.0.1");
    }

    public static StubServer start(int port, int wsPort, String serverId, String bindAddress) throws Exception {
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer(serverId, bindAddress);
        Http http = new Http(s);
        s.accounts.routes(http);
        s.friends.routes(http);
        s.groups.routes(http);
        s.messages.routes(http);
        s.files.routes(http);
        s.rtc.routes(http);
        s.complaints.routes(http);
        s.files.writeApk();
        s.httpServer = HttpServer.create(new InetSocketAddress(bindAddress, port), 64);
        s.httpServer.createContext("/", http);
        s.pool = Executors.newFixedThreadPool(16);
        s.httpServer.setExecutor(s.pool);
        s.httpServer.start();
        try {
            s.ws = new Ws(s, new InetSocketAddress(bindAddress, wsPort));
            s.ws.startAndWait();
        } catch (Exception e) {
            s.stop();
            throw e;
        }
        return s;
    }

    public void stop() {
        if (httpServer != null) httpServer.stop(0);
        if (pool != null) pool.shutdownNow();
        try {
            if (ws != null) ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        files.deleteAll();
    }

    public int port() { return httpServer.getAddress().getPort(); }

    public int wsPort() { return ws.getPort(); }

    public String serverId() { return serverId; }

    /** Mutable settings (version info, registration switches, token lifetimes...). */
    public Settings settings() { return settings; }

    // ---- Test hooks: for tests only, they read what the SMS gateway / captcha image would show ----

    /** TEST HOOK: the last SMS code issued for the phone (also printed to stdout), or null. */
    public String lastSmsCode(String phone) { synchronized (lock) { return accounts.smsCode(phone); } }

    /** TEST HOOK: the text drawn in the captcha image with this id, or null. */
    public String lastCaptchaCode(String captchaId) { synchronized (lock) { return accounts.captchaCode(captchaId); } }

    /** Operator action (no admin UI in the app): resolves a complaint and notifies its author. */
    public void resolveComplaint(long complaintId, int resolvedType, String summary) {
        synchronized (lock) { complaints.resolve(complaintId, resolvedType, summary); }
    }

    public static void main(String[] args) throws Exception {
        int port = 8090, wsPort = 8091;
        String id = "10001", bind = "127.0.0.1", versionCode = null;
        boolean realName = false;
        java.util.List<String> accounts = new java.util.ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--ws-port" -> wsPort = Integer.parseInt(args[i + 1]);
                case "--server-id" -> id = args[i + 1];
                case "--bind" -> bind = args[i + 1];
                case "--version-code" -> versionCode = args[i + 1];
                case "--enable-real-name" -> realName = Boolean.parseBoolean(args[i + 1]);
                case "--user" -> accounts.add(args[i + 1]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]
                        + " (use --port N --ws-port N --server-id ID [--bind ADDR] [--version-code N] [--enable-real-name true] [--user NAME:PASSWORD]...)");
            }
        }
        StubServer s = start(port, wsPort, id, bind);
        if (versionCode != null) {
            // As the app's own: versionCode 5 is versionName 1.0.5 (AndroidManifest.xml).
            s.settings.versionCode = versionCode;
            s.settings.version = "1.0." + versionCode;
        }
        s.settings.enableRealName = realName;
        for (String a : accounts) {
            String[] np = a.split(":", 2);
            synchronized (s.lock) { s.accounts.addAccount(np[0], np[1]); }
        }
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("StubServer: server id " + id + ", REST http://" + bind + ":" + s.port()
                + "/prod-api/ and /platform/, WebSocket ws://" + bind + ":" + s.wsPort() + "/");
    }
}
