/*
 * Loads the app's R.txt from the aapt output, keyed by type and name, then gathers the type and
 * name sets from each AAR whose manifest names a package other than the app's. Each such package
 * gets an R class whose fields take the app's ids and array values, with empty defaults for
 * symbols the app lacks, and the app's own R.java is copied alongside. All output goes through
 * writeIfChanged.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes an R class for each library package, holding the symbols of that library's R.txt with the ids that
 * aapt gave the app, and copies the app's R.java. A file is rewritten only when it changes.
 * Usage: java LibR.java AAR_DIR AAPT_OUT GENERATED_SOURCES APP_PACKAGE
 */
public class LibR {
    public static void main(String[] args) throws Exception {
        File aars = new File(args[0]), aaptOut = new File(args[1]), gen = new File(args[2]);
        String appPackage = args[3];
        Map<String, String[]> app = new HashMap<>();
        for (String line : Files.readAllLines(new File(aaptOut, "R.txt").toPath())) {
            // The limit of four keeps array values whole: "int[] styleable Foo { 0x1, 0x2 }"
            // splits to int[], styleable, Foo and the braces; "int string app_name 0x7f0e001b"
            // gets key "string app_name".
            String[] p = line.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], p);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        Map<String, TreeMap<String, TreeSet<String>>> packages = new TreeMap<>();
        for (File aar : Objects.requireNonNull(aars.listFiles())) {
            File rtxt = new File(aar, "R.txt"), manifest = new File(aar, "AndroidManifest.xml");
            if (!rtxt.isFile() || !manifest.isFile()) continue;
            Matcher m = pkg.matcher(Files.readString(manifest.toPath()));
            // AARs with no package attribute, or the app's package, are skipped.
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            // AARs sharing a package merge into one set; sorted maps and sets fix the field order.
            var types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt.toPath())) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
            }
        }
        for (var e : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    String[] found = app.get(t.getKey() + " " + name);
                    boolean array = found != null ? found[0].equals("int[]") : false;
                    // A styleable missing from the app is an array unless its name has an
                    // underscore: Foo gives int[] Foo = { }, Foo_bar gives int Foo_bar = 0.
                    if (found == null && t.getKey().equals("styleable") && !name.contains("_")) array = true;
                    String value = found != null ? found[3] : (array ? "{ }" : "0");
                    sb.append("    public static ").append(array ? "int[] " : "int ").append(name).append(" = ").append(value).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            writeIfChanged(new File(gen, e.getKey().replace('.', '/') + "/R.java"), sb.toString());
        }
        String appPath = appPackage.replace('.', '/') + "/R.java";
        // The app's R.java is copied from aapt's output path, which mirrors the package path.
        writeIfChanged(new File(gen, appPath), Files.readString(new File(aaptOut, appPath).toPath()));
    }

    static void writeIfChanged(File f, String text) throws Exception {
        // Returning on equal text leaves the file's timestamp alone; parent folders are made only
        // when writing.
        if (f.isFile() && Files.readString(f.toPath()).equals(text)) return;
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
    }
}
