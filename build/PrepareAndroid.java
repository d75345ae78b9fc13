// Build step (generate-sources): links the compile set, unpacks the AARs, runs aapt and writes the R classes.
// Run by exec-maven-plugin as: java build/PrepareAndroid.java <basedir> <target>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    static final String APP_PACKAGE = "com.zenlavo.pdfviewer.freepdfreader";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int LSTAR = 0x01010647;

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory and args[1] the build output directory. Both are made
        // absolute so that every path resolved from them, including the symlink targets and the
        // paths written into the properties file, is absolute.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        linkCompileSet(base, target);
        // Classes from all AARs are extracted into this one shared tree. Since the AARs are taken
        // in sorted order and each copy replaces existing files, a later AAR overwrites a
        // same-named class from an earlier one.
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path resRoot = Files.createDirectories(target.resolve("aar-res"));
        // Keyed by each library's manifest package. The TreeMap writes the R classes in package
        // order, and AARs that share a package pool their R.txt files into one R class.
        Map<String, List<Path>> libRTxt = new TreeMap<>();
        List<Path> libRes = new ArrayList<>();
        Path assets = target.resolve("assets");
        // The assets tree is rebuilt on every run, unlike the per-AAR unpack folders, so assets
        // from a library that was dropped do not linger.
        deleteTree(assets);
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting makes the unpack order stable across runs, and with it which file wins a
            // name clash in the classes and assets trees.
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = resRoot.resolve(name);
                // unpackAar writes the .done marker last, so an unpack that was cut off is redone
                // on the next run. Deleting the marker also forces a fresh unpack.
                if (!Files.exists(out.resolve(".done"))) unpackAar(aar, out, classes);
                Path res = out.resolve("res");
                if (Files.isDirectory(res)) libRes.add(res);
                // Library assets are copied in AAR order, replacing earlier ones. The app's own
                // assets are copied after the loop, so they win any clash.
                copyTree(out.resolve("assets"), assets);
                // unpackAar always writes this file. When the manifest had no package attribute,
                // the key is whatever pkg held initially.
                String pkg = Files.readString(out.resolve("package")).trim();
                // An AAR without R.txt contributes resources to aapt but gets no R class of its
                // own.
                if (Files.exists(out.resolve("R.txt"))) libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(out.resolve("R.txt"));
            }
        }
        copyTree(base.resolve("src/main/assets"), assets);
        Path apk = target.resolve("resources.ap_");
        Path symbols = Files.createDirectories(target.resolve("r-symbols"));
        // -J writes R.java and --output-text-symbols writes R.txt into the same symbols directory.
        // readSymbols reads only the R.txt.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", apk.toString(), "-J", symbols.toString(), "--output-text-symbols", symbols.toString()));
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        // The app's res directory is passed first. With aapt, the first -S directory to define a
        // resource takes precedence over later ones.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // -A is passed only when the assets directory was created, meaning at least one library or
        // the app had assets.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO puts aapt's messages in the build log. A nonzero exit stops the step before
        // any R class or properties file is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, Map<String, String>> symbolsByType = readSymbols(symbols.resolve("R.txt"));
        // This runs before every writeR call, so the app R and each library R see the same shifted
        // ColorStateListItem indices.
        addLStar(symbolsByType);
        Path gen = target.resolve("generated-sources/r");
        // With wanted set to null, every symbol is written and every field is final.
        writeR(gen, APP_PACKAGE, symbolsByType, null);
        for (Map.Entry<String, List<Path>> e : libRTxt.entrySet()) {
            // The app's complete R already sits at this package path, and writing it again here
            // would overwrite it with a filtered copy.
            if (e.getKey().equals(APP_PACKAGE)) continue;
            Set<String> wanted = new HashSet<>();
            // R.txt lines read "int type name value". Only type and name are taken here; the
            // values come from aapt's merged R.txt. For example, "int id toolbar 0x7f0a0001" adds
            // "id/toolbar".
            for (Path rtxt : e.getValue()) for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length >= 3) wanted.add(f[1] + "/" + f[2]);
            }
            writeR(gen, e.getKey(), symbolsByType, wanted);
        }
        // Written inside the classes tree so it ends up on the classpath as
        // com/android/tools/test_config.properties. It names the manifest, the packaged resources
        // and the app package.
        Path cfg = Files.createDirectories(classes.resolve("com/android/tools")).resolve("test_config.properties");
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Links every source of src/main/java into target/compile-src, except those that build/not-in-build.txt names. */
    static void linkCompileSet(Path base, Path target) throws IOException {
        // Only the first whitespace-separated word of each non-blank line that does not start with
        // # counts, so a line can carry a trailing note.
        Set<String> out = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/not-in-build.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) out.add(line.split("\\s+")[0]);
        }
        Path src = base.resolve("src/main/java");
        Path dest = target.resolve("compile-src");
        // Clearing the tree on every run means a file that is newly listed, or removed from src,
        // also loses its link.
        deleteTree(dest);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path uses the platform separator and must match the list entry
                // exactly, for example "a/b/C.java" on Unix.
                String rel = src.relativize(f).toString();
                if (out.contains(rel)) continue;
                Path link = dest.resolve(rel);
                Files.createDirectories(link.getParent());
                // Symlinks rather than copies, so edits under src/main/java take effect without
                // rerunning this step.
                Files.createSymbolicLink(link, f);
            }
        }
    }

    /**
     * Copies the regular files under from into to, keeping their relative paths and replacing
     * existing files. A missing source does nothing, and files in to that from lacks stay.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse path order puts children before their parents, so each directory is already empty
     * when it is deleted. Files.walk does not follow links, so a symlink is removed itself and its
     * target is left alone.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    /**
     * The folder is cleared first, so a partial earlier unpack cannot leave files behind.
     */
    static void unpackAar(Path aar, Path out, Path classes) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        String pkg = "";
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unzipClasses(in, classes); }
                } else if (n.equals("R.txt")) {
                    Files.copy(zip.getInputStream(e), out.resolve("R.txt"));
                } else if (n.equals("AndroidManifest.xml")) {
                    // The manifest is read as text by regex. The first package="..." attribute
                    // found wins.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (n.startsWith("assets/")) {
                    Path f = out.resolve(n);
                    Files.createDirectories(f.getParent());
                    Files.copy(zip.getInputStream(e), f, StandardCopyOption.REPLACE_EXISTING);
                } else if (n.startsWith("res/")) {
                    // folder is the first directory under res/, for example "values-v31" for
                    // res/values-v31/values.xml.
                    String folder = n.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                    // The first -v followed by digits in the folder name decides. For example,
                    // values-v31 is dropped because 31 > 29, while values-v21 and drawable are
                    // kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                    Path f = out.resolve(n);
                    Files.createDirectories(f.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only .xml files go through fixXml; every other file is written byte for
                    // byte.
                    if (n.endsWith(".xml")) data = fixXml(folder, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Files.write(f, data);
                }
            }
        }
        // Expansion waits until every res file is on disk, because a macro may be defined in one
        // file and used in another.
        expandMacros(out.resolve("res"));
        Files.writeString(out.resolve("package"), pkg);
        Files.writeString(out.resolve(".done"), "");
    }

    /**
     * Each jar entry is written to classes under its own name, skipping directories and
     * META-INF/MANIFEST*, and replacing existing files. The caller's try block closes the stream.
     */
    static void unzipClasses(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
            Path f = classes.resolve(e.getName());
            Files.createDirectories(f.getParent());
            // Copying from a ZipInputStream reads only up to the end of the current entry.
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what Debian's aapt (API 29) rejects in the libraries' resources. */
    static String fixXml(String folder, String xml) {
        // Outside values folders, @id/ references become @+id/, so an id first referenced there is
        // declared on the spot.
        if (!folder.startsWith("values")) return xml.replace("\"@id/", "\"@+id/");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // A percent dimen becomes a fraction item. For example, <dimen name="w">50%</dimen>
        // becomes <item type="dimen" format="fraction" name="w">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // The lStar attr reference is removed here; addLStar puts its index back into the
        // generated R.
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        // The match is non-greedy, so each declare-styleable block ends at its own closing tag and
        // is rewritten on its own.
        Matcher m = Pattern.compile("(?s)<declare-styleable name=\"[^\"]+\">.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // Strips format from android: attr entries in either attribute order: format after
            // name, or format first.
            String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            Set<String> seen = new HashSet<>();
            // Only the first attr of each name within a block is kept. Later duplicates are
            // removed together with their leading whitespace, so a block listing attr x twice
            // keeps the first.
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(b);
            // quoteReplacement stops any $ or backslash in the rebuilt block from being read as a
            // group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Drops the &lt;macro&gt; resources and writes their values where @macro/ names them. */
    static void expandMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        // All XML files under res are collected once and used by both passes.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("(?s)\\s*<macro name=\"([^\"]+)\">(.*?)</macro>");
        for (Path f : files) {
            String x = Files.readString(f);
            Matcher m = def.matcher(x);
            boolean any = false;
            // Each macro name maps to its trimmed body. If a name is defined twice, the definition
            // from the file walked last wins.
            while (m.find()) { macros.put(m.group(1), m.group(2).trim()); any = true; }
            // Only files that held definitions are rewritten, with each macro element and its
            // leading whitespace removed.
            if (any) Files.writeString(f, def.matcher(x).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String x = Files.readString(f), y = x;
            // Up to five rounds let a macro whose body names another macro resolve. For example,
            // @macro/a → @macro/b → @string/x takes two rounds. Unknown names are left as they
            // are, and longer chains stay partly expanded.
            for (int i = 0; i < 5 && y.contains("@macro/"); i++) {
                y = use.matcher(y).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    /** type -> (name -> "int value" or "int[] {...}"), in R.txt order. */
    static Map<String, Map<String, String>> readSymbols(Path rtxt) throws IOException {
        // TreeMap orders the types alphabetically; each LinkedHashMap keeps names in file order.
        Map<String, Map<String, String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The limit of 4 keeps an array's whole brace text in one field. For example, "int
            // attr color 0x7f040001" stores attr → color → "int 0x7f040001". A repeated name keeps
            // its first position but takes the last value.
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            byType.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], f[0] + " " + f[3]);
        }
        return byType;
    }

    /** Puts android:lStar (API 31, unknown to aapt's API 29 framework) back into core's ColorStateListItem. */
    static void addLStar(Map<String, Map<String, String>> byType) {
        Map<String, String> st = byType.get("styleable");
        // Nothing happens unless some library declared ColorStateListItem.
        if (st == null || !st.containsKey("ColorStateListItem")) return;
        String arr = st.get("ColorStateListItem");
        List<Integer> ids = new ArrayList<>();
        for (String v : arr.substring(arr.indexOf('{') + 1, arr.indexOf('}')).split(",")) if (!v.isBlank()) ids.add(Integer.decode(v.trim()));
        int at = 0;
        while (at < ids.size() && Integer.compareUnsigned(ids.get(at), LSTAR) < 0) at++;
        // The insertion point is the first id that is not below LSTAR under unsigned comparison,
        // so the ids stay ascending. For example, {0x01010000, 0x7f040000} gives at = 1.
        ids.add(at, LSTAR);
        st.put("ColorStateListItem", "int[] { " + ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + " }");
        for (Map.Entry<String, String> e : st.entrySet()) {
            if (!e.getKey().startsWith("ColorStateListItem_")) continue;
            // Index fields read "int N", and every index at or after the insertion point moves up
            // by one. With at = 1, index 1 becomes 2 and index 0 stays.
            int idx = Integer.parseInt(e.getValue().split(" ")[1]);
            if (idx >= at) e.setValue("int " + (idx + 1));
        }
        // This is added after the loop, so the new field is not shifted and the map is not changed
        // while it is being iterated.
        st.put("ColorStateListItem_android_lStar", "int " + at);
    }

    /**
     * Writes pkg's R.java under gen. A nested class is emitted only for types that end up with at
     * least one field.
     */
    static void writeR(Path gen, String pkg, Map<String, Map<String, String>> byType, Set<String> wanted) throws IOException {
        StringBuilder sb = new StringBuilder("// Generated by build/PrepareAndroid.java from aapt's R.txt\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> s : t.getValue().entrySet()) {
                String key = t.getKey() + "/" + s.getKey();
                // The lStar index always goes along with ColorStateListItem, because a library's
                // own R.txt cannot list it.
                if (wanted != null && !wanted.contains(key) && !(key.equals("styleable/ColorStateListItem_android_lStar") && wanted.contains("styleable/ColorStateListItem"))) continue;
                String v = s.getValue();
                // The field's initializer is the stored value minus the type word and space, so
                // "int 0x7f040001" gives 0x7f040001.
                String type = v.startsWith("int[]") ? "int[]" : "int";
                body.append("    public static ").append(wanted == null ? "final " : "").append(type).append(' ').append(s.getKey())
                        .append(" = ").append(v.substring(type.length() + 1)).append(";\n");
            }
            if (body.length() > 0) sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(body).append("  }\n");
        }
        sb.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }
}
