/*
 * Builds what Robolectric needs for the tests. Each AAR under target/aar/main is unpacked, its
 * jars are extracted into target/classes, and any non-empty res folder is collected together with
 * its manifest package. Test AARs whose file name is not also a main AAR go to test-classes. A
 * single aapt run then packages the app's resources plus the collected folders into resources.ap_
 * and generates R sources for the app and each collected package. The app's own generated R.java
 * is then removed and test_config.properties is written. The helper methods share no state, and
 * main alone decides the call order.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin): unpacks the AARs that maven-dependency-plugin copied
 * into target/aar, puts their classes on the class path (target/classes, or target/test-classes for
 * test-only AARs), runs Debian's aapt on the app's and the libraries' resources, and writes
 * Robolectric's test_config.properties. The committed R.java stays the app's R.
 * Arguments: the project folder and framework-res.apk.
 */
public class PrepareAndroid {

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path unpacked = target.resolve("aar/unpacked");
        Path gen = target.resolve("generated-sources/r");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<String> mainNames = new ArrayList<>();
        for (Path aar : list(target.resolve("aar/main"))) {
            mainNames.add(aar.getFileName().toString());
            Path dir = unpack(aar, unpacked);
            classes(dir, target.resolve("classes"));
            Path res = dir.resolve("res");
            // Only libraries with at least one resource entry are added, which keeps resDirs and
            // packages paired index by index. A manifest without package= throws here.
            if (Files.isDirectory(res) && list(res).size() > 0) {
                resDirs.add(res.toString());
                packages.add(packageOf(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (Path aar : list(target.resolve("aar/test"))) {
            // Matching is by file name only, so an AAR in both folders is extracted once, into
            // classes, which the tests also see.
            if (!mainNames.contains(aar.getFileName().toString())) {
                classes(unpack(aar, unpacked), target.resolve("test-classes"));
            }
        }
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-F", target.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.add("--extra-packages");
        // With no library resources this passes an empty string.
        cmd.add(String.join(":", packages));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // waitFor blocks until aapt exits, and inheritIO sends its output to the build's console.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Removed after aapt so that only the committed R.java defines the app's R class.
        Files.deleteIfExists(gen.resolve("com/sydavex/keygen/R.java"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_merged_assets=" + base.resolve("src/main/assets")
                + "\nandroid_custom_package=com.sydavex.keygen\n");
    }

    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the processing order across runs, so when two jars hold the same entry
            // the later one in this order always overwrites the earlier.
            return s.sorted().toList();
        }
    }

    private static Path unpack(Path aar, Path into) throws IOException {
        // For example, target/aar/main/foo-1.0.aar unpacks into target/aar/unpacked/foo-1.0.
        Path dir = into.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        extract(Files.newInputStream(aar), dir);
        return dir;
    }

    /** Unpacks classes.jar and libs/*.jar of an unpacked AAR into a class folder. */
    private static void classes(Path aarDir, Path classDir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) {
            jars.add(aarDir.resolve("classes.jar"));
        }
        jars.addAll(list(aarDir.resolve("libs")));
        for (Path jar : jars) {
            extract(Files.newInputStream(jar), classDir);
        }
    }

    private static void extract(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Normalizing before the startsWith check skips entries such as ../x that would
                // land outside dir. META-INF entries are dropped too.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.getName().startsWith("META-INF")) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Files.copy reads only the current entry's bytes from the zip stream.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." match in the raw text without parsing the XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }
}
