/*
 * Turns a folder of AARs into inputs for a plain Java build. main runs unpack over the test AARs
 * and then the main AARs, gathering each library's unpack folder in one list, then calls aapt once
 * over the app's resources and every library res folder it finds. aapt's merged R.txt is then
 * split back per library package by writeR, so each library gets an R class whose ids match the
 * final resource table. unpack calls needsJetifier, jetify, unzipJar and fixXml for each archive.
 * A hash-named stamp file lets repeated runs skip extraction while still listing the same
 * libraries.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step run by Maven (antrun) before compiling: unpacks the AARs that dependency:copy-dependencies
 * put in target/aar (main) and target/test-aar (test), jetifies the ones built on the old support library,
 * puts their classes on the class paths, links every resource with Debian's aapt into R classes and
 * target/resources.ap_, and writes Robolectric's test_config.properties.
 * Usage: java -cp jetifier-classpath build/AarTool.java BASEDIR
 */
public class AarTool {
    /**
     * Passed to aapt with -I so that android: resources and attributes resolve; the file must
     * exist on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Colon-separated list for aapt's --extra-packages, which makes it write an R.java for each of
     * these packages besides the manifest's own.
     */
    static final String APP_PACKAGES = "com.bratalor.fbads:com.bratalor.lib_ui";

    public static void main(String[] args) throws Exception {
        // Relative paths become absolute, so the paths written into the aapt command and into the
        // test config still hold from any working directory.
        File base = new File(args[0]).getAbsoluteFile(), target = new File(base, "target");
        File resRoot = new File(target, "aar-res");
        List<File> libs = new ArrayList<>();
        // Test AARs get no resource root, so only their jars are extracted, into test-classes.
        // Their folders under test-aar-unpacked still join libs, but they never receive res, R.txt
        // or package files, so the loops below pass over them.
        unpack(new File(target, "test-aar"), new File(target, "test-classes"), null, target, libs);
        unpack(new File(target, "aar"), new File(target, "classes"), resRoot, target, libs);

        File gen = new File(target, "generated-sources/r"), symbols = new File(target, "rtxt");
        gen.mkdirs();
        symbols.mkdirs();
        // -f overwrites existing output, -m creates package directories under the -J folder, and
        // --auto-add-overlay accepts resources that exist only in a later -S folder.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base + "/src/main/AndroidManifest.xml", "-I", FRAMEWORK,
                "-S", base + "/src/main/res"));
        // Library res folders are added in the order unpack appended them: test AARs first, then
        // main AARs, each group sorted by file name.
        for (File lib : libs) {
            if (new File(lib, "res").isDirectory()) {
                cmd.add("-S");
                cmd.add(lib + "/res");
            }
        }
        // --output-text-symbols writes the merged R.txt into the symbols folder, which the next
        // step reads back.
        cmd.addAll(Arrays.asList("-A", base + "/src/main/assets", "-F", target + "/resources.ap_", "-J", gen.getPath(),
                "--output-text-symbols", symbols.getPath(), "--extra-packages", APP_PACKAGES));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R class or test config is written; aapt's
        // messages reach the console through inheritIO.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // R.txt lines have the form '<java type> <resource type> <name> <value>'. They are keyed
        // by resource type plus name, so 'int string app_name 0x7f0b0001' is stored under 'string
        // app_name'. A styleable array's value holds spaces, hence the split limit of 4.
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(new File(symbols, "R.txt").toPath())) {
            String[] p = line.split(" ", 4);
            merged.put(p[1] + " " + p[2], line);
        }
        // Sorted maps and sets make the generated R files identical from run to run, and libraries
        // that declare the same package pool their symbols into one set.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (File lib : libs) {
            File rtxt = new File(lib, "R.txt"), pkg = new File(lib, "package");
            if (!rtxt.isFile() || !pkg.isFile()) {
                continue;
            }
            Set<String> lines = byPackage.computeIfAbsent(read(pkg).trim(), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt.toPath())) {
                String[] p = line.split(" ", 4);
                // Only symbols the library lists in its own R.txt are kept, but the merged line is
                // what gets stored, so the id is the one aapt gave in the final table. Symbols
                // absent from the merged table, and lines with fewer than four fields, are
                // dropped.
                if (p.length == 4 && merged.containsKey(p[1] + " " + p[2])) {
                    lines.add(merged.get(p[1] + " " + p[2]));
                }
            }
        }
        // The package that the app's activities import R from, and that the test config names, is
        // removed, so writeR never writes a library-only R over it.
        byPackage.remove("com.cyvotec.freemusicplayer");
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(gen, e.getKey(), e.getValue());

        // Robolectric looks up this resource name on the test class path, so the file has to go
        // under test-classes.
        File config = new File(target, "test-classes/com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        // The three keys give Robolectric the source manifest, the resource package aapt just
        // built, and the package of the app's R class.
        Files.write(config.toPath(), ("android_merged_manifest=" + base + "/src/main/AndroidManifest.xml\n"
                + "android_resource_apk=" + target + "/resources.ap_\n"
                + "android_custom_package=com.cyvotec.freemusicplayer\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Unpacks each AAR once: classes into classesDir, resources, R.txt and package name into resRoot/NAME. */
    static void unpack(File aarDir, File classesDir, File resRoot, File target, List<File> libs) throws Exception {
        // listFiles returns null when the folder is missing or is not a directory, so a project
        // without such dependencies skips this step.
        File[] aars = aarDir.listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) {
            return;
        }
        // Sorting fixes the order, so the same set of AARs always yields the same stamp name and
        // the same -S order.
        Arrays.sort(aars);
        // The stamp name hashes the sorted path list. While a stamp for this exact list exists,
        // extraction is skipped, yet every library is still added to libs, so aapt and writeR see
        // the same folders as on the first run. A different list gives a new name and a fresh
        // extraction.
        File stamp = new File(classesDir, ".aars-" + Arrays.toString(aars).hashCode());
        for (File aar : aars) {
            // For example, 'appcompat-1.0.0.aar' gives the folder name 'appcompat-1.0.0'.
            String name = aar.getName().replace(".aar", "");
            File lib = new File(resRoot == null ? new File(target, "test-aar-unpacked") : resRoot, name);
            libs.add(lib);
            if (stamp.isFile()) {
                continue;
            }
            // An archive built on the old support library is rewritten into target/jetified, and
            // that copy is read instead of the original.
            if (needsJetifier(aar)) {
                aar = jetify(aar, new File(target, "jetified/" + aar.getName()));
            }
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String n = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // classes.jar and any bundled jars under libs/ are unpacked straight into the
                    // class output folder, so their classes join the compile or test class path.
                    // For test AARs this is the only branch that runs.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(entry), classesDir);
                    } else if (resRoot != null && (n.startsWith("res/") || n.equals("R.txt"))) {
                        byte[] data = zip.getInputStream(entry).readAllBytes();
                        // Every XML file under res/ goes through fixXml; R.txt is copied byte for
                        // byte.
                        if (n.endsWith(".xml")) {
                            data = fixXml(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        write(new File(lib, n), data);
                    } else if (resRoot != null && n.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                        // The first package="..." attribute in the manifest text is taken. A
                        // manifest without one leaves no package file, so main writes no R class
                        // for that library.
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (m.find()) {
                            write(new File(lib, "package"), m.group(1).getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
            }
        }
        // The stamp is created last, so a run that fails partway leaves no stamp and the next run
        // extracts everything again. mkdirs covers a classes folder that no jar entry created.
        classesDir.mkdirs();
        stamp.createNewFile();
    }

    /** The three things in these AARs' resources that aapt 10 rejects. */
    static String fixXml(String name, String xml) {
        // In values files, <id name="x"/> becomes <item type="id" name="x"/>, and the format
        // attribute is dropped from <attr> elements that name an android: attribute.
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // The first replacement handles format placed before name, turning '<attr
            // format="color" name="android:textColor"' into '<attr name="android:textColor"'; the
            // second handles format placed after the name.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                    .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
        } else if (name.startsWith("res/layout")) {
            // In layouts every '@id/' reference becomes '@+id/', so an id used before or without
            // its declaration is created rather than rejected.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /**
     * Scans every entry as text, with each nested jar replaced by its entries' uncompressed bytes.
     * The first mention of androidx returns false at once. Otherwise the result is true only if
     * some entry mentions android/support or android.support.
     */
    static boolean needsJetifier(File aar) throws IOException {
        boolean support = false;
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".jar")) {
                    data = jarText(data);
                }
                // ISO_8859_1 maps each byte to exactly one char, so binary class data becomes
                // searchable text without decoding errors.
                String text = new String(data, StandardCharsets.ISO_8859_1);
                // An archive that already uses androidx is never jetified, even if it also
                // mentions the old names.
                if (text.contains("androidx")) {
                    return false;
                }
                support |= text.contains("android/support") || text.contains("android.support");
            }
        }
        return support;
    }

    /**
     * Concatenates the uncompressed contents of every entry in an in-memory jar. Entry names and
     * boundaries are lost, which is enough for needsJetifier's substring search.
     */
    static byte[] jarText(byte[] jar) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            while (in.getNextEntry() != null) in.transferTo(out);
        }
        return out.toByteArray();
    }

    /**
     * Rewrites aar into out using Jetifier's default mapping config and returns out, which unpack
     * then reads in place of the original.
     */
    static File jetify(File aar, File out) {
        out.getParentFile().mkdirs();
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
        return out;
    }

    /**
     * Writes every file entry of the jar stream under dir, replacing any same-named file, so a
     * class present in two AARs ends up as the copy from the later archive in sorted order.
     * Signature files under META-INF and module-info.class are skipped.
     */
    static void unzipJar(InputStream jar, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.matches("META-INF/.*\\.(SF|RSA|DSA|EC)") || n.endsWith("module-info.class")) {
                continue;
            }
            write(new File(dir, n), in.readAllBytes());
        }
    }

    /** A library's R with only its own symbols, at the merged table's ids, fields not final. */
    static void writeR(File gen, String pkg, Set<String> lines) throws IOException {
        // Lines are grouped by resource type into nested classes, both sorted. For example, the
        // merged line 'int string app_name 0x7f0b0001' becomes 'public static int app_name =
        // 0x7f0b0001;' inside class string.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ").append(p[0])
                    .append(' ').append(p[2]).append(" = ").append(p[3]).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        // The path follows the package, so package a.b is written to gen/a/b/R.java, replacing any
        // file already there.
        write(new File(gen, pkg.replace('.', '/') + "/R.java"), java.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Creates any missing parent folders first, then replaces the file's whole content.
     */
    static void write(File f, byte[] data) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
    }
}
