/*
 * Unpacks AAR archives, runs one aapt link over the app's and libraries' resources, and generates
 * R sources, all driven by main in a fixed order. The unpack loop fills two collections: the
 * main-scope res folders and the library R.txt files, keyed by manifest package. The res folders
 * become extra -S arguments to aapt. aapt must finish before anything reads its merged R.txt,
 * whose ids writeLibraryR then copies into one R class per library package. The work and
 * generated-source folders are wiped first, and the properties file is written last.
 */
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) before compilation, standing in for the Android
 * Gradle plugin's resource work:
 * <ol>
 * <li>unpacks each AAR that maven-dependency-plugin copied to target/aar (classes.jar and libs/*.jar
 * into target/classes, test-only AARs into target/test-classes) and keeps its res/, R.txt and
 * manifest;</li>
 * <li>rewrites the few library resource forms that aapt v1 rejects;</li>
 * <li>links the app's res/ and every library's res/ in one aapt run, giving R for the app and the
 * scanner module, R.txt and the resource APK;</li>
 * <li>writes each library's R class from its own R.txt with the app's final ids;</li>
 * <li>writes com/android/tools/test_config.properties, which Robolectric reads.</li>
 * </ol>
 * Usage: java AndroidPrep.java BASEDIR TARGETDIR FRAMEWORK_RES_APK
 */
public class AndroidPrep {

    static final String APP_PACKAGE = "com.calnevio.insight";
    static final String EXTRA_PACKAGES = "com.calnevio.scanner_module";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath().normalize();
        Path target = Path.of(args[1]).toAbsolutePath();
        Path framework = Path.of(args[2]);
        Path aarDir = target.resolve("aar");
        Path work = aarDir.resolve("unpacked");
        Path gen = target.resolve("generated-sources/aapt");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");

        // Scope comes from these names: an AAR in aar/all but not in aar/main goes to
        // test-classes, and its res and R.txt are ignored.
        Set<String> mainAars = names(aarDir.resolve("main"));
        List<Path> resDirs = new ArrayList<>();
        // The key is "package aarName", so two AARs with the same package keep separate entries,
        // and iteration is sorted.
        Map<String, Path> libraryRTxt = new TreeMap<>();
        // Both trees are cleared so that no files remain from earlier runs or from AARs that are
        // no longer present.
        deleteTree(work);
        deleteTree(gen);
        for (String aar : names(aarDir.resolve("all"))) {
            boolean main = mainAars.contains(aar);
            // For example, foo-1.2.aar unpacks to unpacked/foo-1.2.
            Path dir = work.resolve(aar.replace(".aar", ""));
            unzip(aarDir.resolve("all").resolve(aar), dir);
            // Jar contents land directly in the class output folder, and an entry from a later
            // archive overwrites one at the same path.
            Path out = main ? classes : testClasses;
            if (Files.exists(dir.resolve("classes.jar"))) {
                unzip(dir.resolve("classes.jar"), out);
            }
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                for (String jar : names(libs)) {
                    unzip(libs.resolve(jar), out);
                }
            }
            Path res = dir.resolve("res");
            // fixResources edits the unpacked copy in place, so aapt only ever sees the rewritten
            // files.
            if (main && Files.isDirectory(res) && !names(res).isEmpty()) {
                fixResources(res);
                resDirs.add(res);
            }
            Path rTxt = dir.resolve("R.txt");
            // Empty R.txt files are skipped, and packageOf throws if the manifest has no package
            // attribute.
            if (main && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                libraryRTxt.put(packageOf(dir.resolve("AndroidManifest.xml")) + " " + aar, rTxt);
            }
        }

        Path aaptOut = target.resolve("aapt");
        Files.createDirectories(aaptOut);
        Files.createDirectories(gen);
        // -m with -J writes R.java into gen, and --extra-packages makes aapt emit the same R for
        // the scanner package too. The app's res is the first -S, followed by the libraries in
        // sorted AAR name order, and aapt lets the leftmost matching directory win.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--extra-packages", EXTRA_PACKAGES,
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(),
                "-J", gen.toString(),
                "--output-text-symbols", aaptOut.toString(),
                "-F", aaptOut.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // A nonzero exit stops the build before the R.txt is read.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Keys look like "int string app_name" and values like "0x7f0b0001", which come from the
        // merged link.
        Map<String, String> ids = readIds(aaptOut.resolve("R.txt"));
        Map<String, Set<String>> symbolsByPackage = new TreeMap<>();
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            String pkg = lib.getKey().split(" ")[0];
            // aapt has already generated R for these packages, so writing another would duplicate
            // the class.
            if (pkg.equals(APP_PACKAGE) || pkg.equals(EXTRA_PACKAGES)) {
                continue;
            }
            // AARs sharing a package merge their symbol sets into a single R class.
            symbolsByPackage.computeIfAbsent(pkg, k -> new HashSet<>())
                    .addAll(readIds(lib.getValue()).keySet());
        }
        for (Map.Entry<String, Set<String>> lib : symbolsByPackage.entrySet()) {
            writeLibraryR(gen, lib.getKey(), lib.getValue(), ids);
        }

        // The file sits under test-classes, so only the test classpath carries it.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + aaptOut.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** aapt v1 rejects a few aapt2-era forms in library resources; rewrite them. */
    static void fixResources(Path res) throws IOException {
        // styleable lazily matches each declare-styleable block up to its first closing tag. attr
        // matches one attr element, either self-closing or with a body, and captures its name.
        Pattern styleable = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
        Pattern attr = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
        try (Stream<Path> files = Files.walk(res)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(file, StandardCharsets.UTF_8);
                String fixed;
                // XML under values* folders gets the tag rewrites, while all other XML gets only
                // the @id change.
                if (file.getParent().getFileName().toString().startsWith("values")) {
                    // For example, <attr name="android:textSize" format="dimension"/> becomes
                    // <attr name="android:textSize"/>, and so does the form with format written
                    // first. <id name= becomes <item type="id" name=.
                    fixed = text.replaceAll("<id\\s+name=", "<item type=\"id\" name=")
                            .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                    Matcher m = styleable.matcher(fixed);
                    StringBuilder sb = new StringBuilder();
                    // Inside each styleable block, only the first attr with a given name is kept.
                    // Two <attr name="color"/> entries therefore leave one. quoteReplacement keeps
                    // any $ or \ in the text literal.
                    while (m.find()) {
                        Set<String> seen = new HashSet<>();
                        Matcher a = attr.matcher(m.group());
                        StringBuilder block = new StringBuilder();
                        while (a.find()) {
                            a.appendReplacement(block, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
                        }
                        a.appendTail(block);
                        m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
                    }
                    m.appendTail(sb);
                    fixed = sb.toString();
                } else {
                    // "@id/ becomes "@+id/ so that aapt creates any id that is referenced but not
                    // declared in values.
                    fixed = text.replace("\"@id/", "\"@+id/");
                }
                // Only files whose text changed are rewritten.
                if (!fixed.equals(text)) {
                    Files.writeString(file, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }

    /** type/name -> value text, from an R.txt; styleable arrays keep their "{ ... }" text. */
    static Map<String, String> readIds(Path rTxt) throws IOException {
        Map<String, String> ids = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps a styleable array such as "{ 0x7f010001, 0x7f010002 }" whole in
            // parts[3]. Lines with fewer parts, such as blank ones, are dropped.
            String[] parts = line.trim().split(" ", 4);
            if (parts.length == 4) {
                ids.put(parts[0] + " " + parts[1] + " " + parts[2], parts[3]);
            }
        }
        return ids;
    }

    /**
     * The class holds only the symbols in the library's own R.txt, but its values come from the
     * merged ids, so library code uses the same numbers as the resource APK.
     */
    static void writeLibraryR(Path gen, String pkg, Set<String> symbols, Map<String, String> ids) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        // A sorted copy gives a stable field order. Symbols missing from the merged ids never
        // appear, even if the library declared them.
        for (String symbol : new TreeMap<>(ids).keySet()) {
            if (!symbols.contains(symbol)) {
                continue;
            }
            String[] parts = symbol.split(" ");
            String value = ids.get(symbol);
            // For example, "int[] styleable Foo" with value "{ 0x7f010001 }" becomes public static
            // int[] Foo = new int[] { 0x7f010001 }; inside class styleable. None of the fields are
            // final.
            String type = parts[0].equals("int[]") ? "int[]" : "int";
            // parts[1] is the resource kind, such as string, id or styleable, which becomes the
            // nested class name.
            byType.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("    public static ").append(type).append(' ').append(parts[2]).append(" = ")
                    .append(type.equals("int[]") ? "new int[] " + value : value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> type : byType.entrySet()) {
            java.append("  public static final class ").append(type.getKey()).append(" {\n")
                    .append(type.getValue()).append("  }\n");
        }
        java.append("}\n");
        // Package a.b is written to gen/a/b/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.toString());
    }

    static String packageOf(Path manifest) throws IOException {
        // This takes the first package="..." found anywhere in the manifest text.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    static Set<String> names(Path dir) throws IOException {
        // A missing folder yields an empty set, so an absent aar/main or libs means no entries.
        if (!Files.isDirectory(dir)) {
            return new TreeSet<>();
        }
        try (Stream<Path> s = Files.list(dir)) {
            // The TreeSet sorts names, which fixes both the -S order and the order in which
            // unpacked files overwrite one another.
            return s.map(p -> p.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String name = e.getName();
                // The jar manifest and signature files are skipped.
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) {
                    continue;
                }
                // Entries whose normalized path falls outside the destination, such as "../x", are
                // skipped.
                Path out = to.resolve(name).normalize();
                if (!out.startsWith(to)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later archive overwrite a file an earlier one wrote at
                // the same path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Deepest paths sort first, so children are removed before their now-empty
            // directories. Delete errors are rethrown unchecked because the lambda cannot throw
            // IOException.
            s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
