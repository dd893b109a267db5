/*
 * Scans the Kotlin and Java files under the source tree with two regexes, gathers each matched
 * route into a group named by the path's first segment, and writes one Java route group class per
 * group into a fixed package folder. Groups no longer found lose their file, and a file is
 * rewritten only when its text differs, so repeated runs leave unchanged output untouched.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Does for the build what arouter-compiler does through kapt, which this build has not: writes the
 * route group classes (ARouter$$Group$$<group>) for the @Route(path = ...) classes among the sources.
 * Usage: java ARouterRoutes.java SOURCE_DIR GENERATED_SOURCES
 */
public class ARouterRoutes {
    public static void main(String[] args) throws IOException {
        // Group 1 is the whole path, group 2 its first segment and group 3 the class name. Other
        // annotations with simple arguments and public, open or abstract may sit between; e.g.
        // @Route(path = "/chat/room") then class RoomActivity yields group "chat", path
        // "/chat/room". A path needs a second slash to match.
        Pattern route = Pattern.compile("@Route\\(path = \"(/([^/\"]+)/[^\"]*)\"\\)\\s*(?:@\\w+(?:\\([^)]*\\))?\\s*)*(?:public )?(?:open |abstract )?class (\\w+)");
        Pattern pkg = Pattern.compile("^package ([\\w.]+)", Pattern.MULTILINE);
        Map<String, Map<String, String>> groups = new TreeMap<>();
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            // The cast to Iterable lets a for loop walk the stream, so Files.readString may throw
            // IOException, which a lambda could not.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))::iterator) {
                String text = Files.readString(f);
                Matcher m = route.matcher(text), p = pkg.matcher(text);
                // Files without a package line are skipped even when they carry @Route.
                if (!p.find()) continue;
                while (m.find()) groups.computeIfAbsent(m.group(2), k -> new TreeMap<>()).put(m.group(1), p.group(1) + "." + m.group(3));
            }
        }
        Path out = Path.of(args[1], "com/alibaba/android/arouter/routes");
        Files.createDirectories(out);
        try (Stream<Path> old = Files.list(out)) {
            for (Path f : (Iterable<Path>) old::iterator) {
                // Strips the prefix and ".java", e.g. ARouter$$Group$$chat.java gives "chat", and
                // deletes the file unless that group exists now.
                if (!groups.containsKey(f.getFileName().toString().replaceAll("^ARouter\\$\\$Group\\$\\$|\\.java$", ""))) Files.delete(f);
            }
        }
        for (var g : groups.entrySet()) {
            StringBuilder sb = new StringBuilder("package com.alibaba.android.arouter.routes;\n\n"
                + "import com.alibaba.android.arouter.facade.enums.RouteType;\n"
                + "import com.alibaba.android.arouter.facade.model.RouteMeta;\n"
                + "import com.alibaba.android.arouter.facade.template.IRouteGroup;\n"
                + "import java.util.Map;\n\n"
                + "public class ARouter$$Group$$" + g.getKey() + " implements IRouteGroup {\n"
                + "  @Override\n  public void loadInto(Map<String, RouteMeta> atlas) {\n");
            for (var r : g.getValue().entrySet()) {
                // Every route is registered as RouteType.ACTIVITY, whatever kind of class it is.
                sb.append("    atlas.put(\"").append(r.getKey()).append("\", RouteMeta.build(RouteType.ACTIVITY, ")
                  .append(r.getValue()).append(".class, \"").append(r.getKey()).append("\", \"").append(g.getKey())
                  .append("\", null, -1, -2147483648));\n");
            }
            sb.append("  }\n}\n");
            Path file = out.resolve("ARouter$$Group$$" + g.getKey() + ".java");
            if (!Files.exists(file) || !Files.readString(file).contentEquals(sb)) Files.writeString(file, sb);
        }
    }
}
