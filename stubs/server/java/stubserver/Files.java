// Stand-in for the VAS messenger app's backend (the real one can't be had): uploads and downloads.
// file/upload, image/upload, video/upload take multipart/form-data (part "file", parsed here),
// keep the bytes in a temp dir for the life of the process and serve them back at
// http://<host>:<port>/files/<id>/<name> (GET/HEAD, Range "bytes=N-" / "bytes=N-M" -> 206).
// Also the placeholder apk that the version check names (writeApk), and the stand-in for Aliyun's
// ID-card OCR check (aliyun/metaVerifyWithOCR), see ocr().
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import static stubserver.Http.check;
import static stubserver.Http.fail;
import static stubserver.Http.obj;

final class Files {
    record Stored(String id, String name, String contentType, Path path, long size) {}

    private record Part(String name, String filename, String contentType, byte[] data) {}

    private final StubServer s;
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private Path dir;
    /** The newer version's apk that the version check names (StubServer.Settings.apkUrl ""). */
    Stored apk;

    Files(StubServer s) { this.s = s; }

    void routes(Http h) {
        h.on("POST", "file/upload", r -> url(r, store(upload(r))));
        h.on("POST", "image/upload", r -> {
            Part p = upload(r);
            Stored orig = store(p);
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(p.data));
            Stored thumb = img == null ? orig : store(new Part("thumb", "thumb_" + base(orig.name) + ".png", "image/png", thumbnail(img, 240)));
            return obj("originUrl", url(r, orig), "thumbUrl", url(r, thumb));
        });
        h.on("POST", "video/upload", r -> {
            Stored v = store(upload(r));
            // No video decoder here: the cover is a plain generated poster image, not a frame of the video.
            Stored cover = store(new Part("cover", "cover_" + base(v.name) + ".png", "image/png", poster()));
            return obj("videoUrl", url(r, v), "coverUrl", url(r, cover));
        });
        h.on("POST", "aliyun/metaVerifyWithOCR", this::ocr);
    }

    /**
     * Stand-in for Aliyun's ID-card OCR + identity check (no such service here): the check passes
     * when both URLs point at two different images this server stored from uploads, and fails
     * otherwise. It answers the raw MetaVerifyWithOCRResultBean {code, data, msg} the app parses.
     */
    private Object ocr(Http.Req r) throws IOException {
        Stored front = byUrl(r.str("certUrl")), back = byUrl(r.str("certNationalUrl"));
        String why = null;
        if (front == null || back == null) why = "证件图片不存在，请先上传证件照片";
        else if (front.id.equals(back.id)) why = "身份证正反面不能是同一张图片";
        else if (ImageIO.read(front.path.toFile()) == null || ImageIO.read(back.path.toFile()) == null) why = "证件图片无法识别";
        if (why == null) r.user.isRealName = 1;
        return new Http.Raw(obj("code", 200, "msg", why == null ? "认证成功" : why, "data", why == null));
    }

    // ---- storage ----

    private synchronized Path dir() throws IOException {
        if (dir == null) dir = java.nio.file.Files.createTempDirectory("stubserver-files");
        return dir;
    }

    private Stored store(Part p) throws IOException {
        String id = Accounts.token().substring(0, 16);
        String name = p.filename == null || p.filename.isBlank() ? "file" : p.filename.replaceAll(".*[/\\\\]", "");
        Path path = dir().resolve(id);
        java.nio.file.Files.write(path, p.data);
        String ct = p.contentType != null ? p.contentType : URLConnection.guessContentTypeFromName(name);
        Stored f = new Stored(id, name, ct == null ? "application/octet-stream" : ct, path, p.data.length);
        files.put(id, f);
        return f;
    }

    /** No build of the app is at hand: the apk is a placeholder, a zip with one note in it. */
    void writeApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Placeholder for the app's newer version, served by the stub server.".getBytes(StandardCharsets.UTF_8));
        }
        apk = store(new Part("apk", "vas-update.apk", "application/vnd.android.package-archive", out.toByteArray()));
    }

    String url(Http.Req r, Stored f) {
        return r.baseUrl(s) + "/files/" + f.id + "/" + URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    Stored byUrl(String url) {
        int i = url == null ? -1 : url.indexOf("/files/");
        if (i < 0) return null;
        String rest = url.substring(i + 7);
        int j = rest.indexOf('/');
        return files.get(j < 0 ? rest : rest.substring(0, j));
    }

    void deleteAll() {
        files.clear();
        if (dir == null) return;
        try (var walk = java.nio.file.Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // temp dir: left for the OS to clean
        }
    }

    private static String base(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static byte[] thumbnail(BufferedImage img, int max) throws IOException {
        double k = Math.min(1.0, (double) max / Math.max(img.getWidth(), img.getHeight()));
        int w = Math.max(1, (int) (img.getWidth() * k)), h = Math.max(1, (int) (img.getHeight() * k));
        BufferedImage t = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = t.createGraphics();
        g.drawImage(img.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
        g.dispose();
        return png(t);
    }

    private static byte[] poster() throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(40, 40, 48));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.fillPolygon(new int[]{140, 140, 190}, new int[]{60, 120, 90}, 3);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- multipart/form-data ----

    private Part upload(Http.Req r) throws IOException {
        String ct = r.header("Content-Type");
        check(ct != null && ct.toLowerCase().startsWith("multipart/form-data"), "请使用 multipart/form-data 上传文件");
        Part first = null;
        for (Part p : multipart(ct, r.body())) {
            if ("file".equals(p.name)) return p;
            if (first == null && p.filename != null) first = p;
        }
        if (first == null) throw fail("缺少上传文件(file)");
        return first;
    }

    private static java.util.List<Part> multipart(String contentType, byte[] body) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase().startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
        }
        check(boundary != null, "multipart 缺少 boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        java.util.List<Part> parts = new java.util.ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String name = null, filename = null, type = null;
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-type:")) type = line.substring(13).trim();
                if (!low.startsWith("content-disposition:")) continue;
                for (String item : line.split(";")) {
                    item = item.trim();
                    if (item.startsWith("name=")) name = unquote(item.substring(5));
                    else if (item.startsWith("filename*=")) filename = URLDecoder.decode(item.substring(item.indexOf("''") + 2), StandardCharsets.UTF_8);
                    else if (item.startsWith("filename=") && filename == null) filename = unquote(item.substring(9));
                }
            }
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(new Part(name, filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String unquote(String v) {
        return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- download (streaming, resumable) ----

    void serve(HttpExchange ex) throws IOException {
        String m = ex.getRequestMethod().toUpperCase();
        String rest = ex.getRequestURI().getPath().substring("/files/".length());
        Stored f = files.get(rest.split("/", 2)[0]);
        if (f == null || !(m.equals("GET") || m.equals("HEAD"))) {
            Http.send(ex, f == null ? 404 : 405, obj("code", f == null ? 404 : 405, "msg", f == null ? "文件不存在" : "方法不允许"));
            return;
        }
        long len = f.size, start = 0, end = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        var h = ex.getResponseHeaders();
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) start = Math.max(0, len - Long.parseLong(spec.substring(1)));
                else {
                    start = Long.parseLong(spec.substring(0, dash));
                    if (dash < spec.length() - 1) end = Math.min(len - 1, Long.parseLong(spec.substring(dash + 1)));
                }
                if (start >= len || start > end) {
                    h.set("Content-Range", "bytes */" + len);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                h.set("Content-Range", "bytes " + start + "-" + end + "/" + len);
            } catch (NumberFormatException bad) {
                start = 0;
                end = len - 1;
            }
        }
        long n = end - start + 1;
        h.set("Content-Type", f.contentType);
        h.set("Accept-Ranges", "bytes");
        h.set("Content-Disposition", "inline; filename*=UTF-8''" + URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20"));
        if (m.equals("HEAD") || n <= 0) {
            h.set("Content-Length", String.valueOf(Math.max(0, n)));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, n);
        try (InputStream in = java.nio.file.Files.newInputStream(f.path); OutputStream out = ex.getResponseBody()) {
            in.skipNBytes(start);
            byte[] buf = new byte[64 * 1024];
            while (n > 0) {
                int k = in.read(buf, 0, (int) Math.min(buf.length, n));
                if (k < 0) break;
                out.write(buf, 0, k);
                n -= k;
            }
        }
    }
}
