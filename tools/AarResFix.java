/*
 * Works in a fixed order across every AAR's res folder: deletes versioned folders for API 30 and
 * up, collects every macro from all values files, then rewrites values XML through the DOM and
 * other XML as text, and last writes a stub attrs file declaring the renamed framework attributes.
 * The static frameworkAttrs set must be loaded before any fix runs, and all macros must be
 * collected before inlining because one AAR may use a macro defined in another. stubAttrs fills up
 * while values files are fixed and is only written at the end.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Rewrites the unpacked AAR resources under target/aar so that Debian's aapt v1 (Android 10) takes them:
 * inlines aapt2 macros, drops folders for API 30 and above, turns forward ids into new ones, and replaces
 * framework attributes the API 29 framework lacks. Usage: java AarResFix.java AAR_DIR FRAMEWORK_ATTRS_FILE
 */
public class AarResFix {
    /**
     * Matches the version qualifier anywhere in a folder name, e.g. "values-night-v31" gives 31
     * and "layout-v30" gives 30.
     */
    static final Pattern API = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Bare attribute names, one per line, compared without the "android:" prefix.
     */
    static Set<String> frameworkAttrs;
    /**
     * Macro name to trimmed text; a later definition of the same name replaces an earlier one.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Sorted so the stub file comes out in the same order each run.
     */
    static final Set<String> stubAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        File root = new File(args[0]);
        frameworkAttrs = new HashSet<>(Files.readAllLines(new File(args[1]).toPath()));
        List<File> resDirs = new ArrayList<>();
        for (File aar : Objects.requireNonNull(root.listFiles())) {
            File res = new File(aar, "res");
            if (res.isDirectory()) resDirs.add(res);
        }
        // Folders for API 30+ use framework resources that API 29 lacks.
        for (File res : resDirs) {
            for (File dir : Objects.requireNonNull(res.listFiles())) {
                Matcher m = API.matcher(dir.getName());
                if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(dir);
            }
        }
        // Macros (aapt2 only) are collected first, then inlined everywhere.
        for (File res : resDirs) for (File f : valuesFiles(res)) collectMacros(f);
        for (File res : resDirs) {
            for (File dir : Objects.requireNonNull(res.listFiles())) {
                for (File f : Objects.requireNonNull(dir.listFiles())) {
                    if (!f.getName().endsWith(".xml")) continue;
                    if (dir.getName().startsWith("values")) fixValues(f); else fixOther(f, dir.getName());
                }
            }
        }
        // The stub folder is made after resDirs was listed, so this run does not process it.
        File stub = new File(root, "zz-framework-stubs/res/values");
        stub.mkdirs();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Each name gets the same android_ prefix used when renaming styleable attrs, with a broad
        // format so any value fits.
        for (String a : stubAttrs) sb.append("    <attr name=\"android_").append(a).append("\" format=\"reference|color|dimension|float|integer|boolean|string|fraction\"/>\n");
        sb.append("</resources>\n");
        Files.writeString(new File(stub, "attrs.xml").toPath(), sb.toString());
    }

    /**
     * Includes qualified folders such as values-night.
     */
    static List<File> valuesFiles(File res) {
        List<File> out = new ArrayList<>();
        for (File dir : Objects.requireNonNull(res.listFiles())) {
            if (!dir.getName().startsWith("values")) continue;
            for (File f : Objects.requireNonNull(dir.listFiles())) if (f.getName().endsWith(".xml")) out.add(f);
        }
        return out;
    }

    static Document parse(File f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        return dbf.newDocumentBuilder().parse(f);
    }

    static void write(Document doc, File f) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(f));
    }

    static void collectMacros(File f) throws Exception {
        // A plain text check spares a DOM parse for files without macros.
        String text = Files.readString(f.toPath(), StandardCharsets.UTF_8);
        if (!text.contains("<macro")) return;
        Document doc = parse(f);
        NodeList list = doc.getElementsByTagName("macro");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
    }

    static String inline(String value) {
        // Repeats up to ten rounds so macros pointing at macros resolve: with a = "@macro/b" and b
        // = "12dp", "@macro/a" becomes "@macro/b", then "12dp". Unknown names become "@null".
        for (int i = 0; i < 10 && value.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(value);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            value = sb.toString();
        }
        return value;
    }

    static void fixValues(File f) throws Exception {
        Document doc = parse(f);
        Element resources = doc.getDocumentElement();
        List<Element> children = new ArrayList<>();
        // Children are copied first because replacing or removing nodes while walking the live
        // sibling chain would break the walk.
        for (Node n = resources.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) children.add((Element) n);
        for (Element e : children) {
            String tag = e.getTagName();
            if (tag.equals("macro")) { resources.removeChild(e); continue; }
            // A bare <id name="x"/> becomes <item type="id" name="x"/>.
            if (tag.equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                resources.replaceChild(item, e);
                continue;
            }
            // A percentage such as 50% becomes a dimen item with fraction format.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", e.getAttribute("name"));
                item.setAttribute("format", "fraction");
                item.setTextContent(e.getTextContent().trim());
                resources.replaceChild(item, e);
                continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                // Keeps the first attr of each name and drops repeats. Framework attrs lose their
                // format; those absent from the list are renamed android_<name> and recorded for
                // the stub file.
                for (Element a : elements(e, "attr")) {
                    String name = a.getAttribute("name");
                    if (!seen.add(name)) { e.removeChild(a); continue; }
                    if (name.startsWith("android:")) {
                        a.removeAttribute("format");
                        String bare = name.substring(8);
                        if (!frameworkAttrs.contains(bare)) {
                            stubAttrs.add(bare);
                            a.setAttribute("name", "android_" + bare);
                        }
                    }
                }
                continue;
            }
            if (tag.equals("style")) {
                for (Element item : elements(e, "item")) {
                    String name = item.getAttribute("name");
                    // Style items setting framework attrs absent from the list are removed
                    // outright.
                    if (name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8))) e.removeChild(item);
                }
            }
        }
        // Runs after the macro elements are removed, so only references are inlined.
        inlineText(resources);
        write(doc, f);
    }

    /**
     * Recurses through the whole tree so text at any depth is inlined.
     */
    static void inlineText(Node n) {
        if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().contains("@macro/")) n.setNodeValue(inline(n.getNodeValue()));
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) inlineText(c);
    }

    /**
     * Looks at direct children only, not nested elements.
     */
    static List<Element> elements(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) out.add((Element) n);
        return out;
    }

    /**
     * The match includes the leading whitespace, so a dropped attribute takes its spacing with it.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)\\s*=\\s*\"[^\"]*\"");

    /**
     * Works on raw text rather than the DOM, so the file's formatting survives and it is written
     * only when something changed.
     */
    static void fixOther(File f, String dirName) throws Exception {
        String text = Files.readString(f.toPath(), StandardCharsets.UTF_8);
        String orig = text;
        text = inline(text);
        // Turns each layout id reference into a declaration, so ids used before being declared are
        // created instead of failing.
        if (dirName.startsWith("layout")) text = text.replace("\"@id/", "\"@+id/");
        Matcher m = ANDROID_ATTR.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        text = sb.toString();
        if (!text.equals(orig)) Files.writeString(f.toPath(), text, StandardCharsets.UTF_8);
    }

    static void deleteTree(File f) {
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) deleteTree(k);
        // Children are deleted first; failures of delete are ignored.
        f.delete();
    }
}
