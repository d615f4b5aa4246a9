import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Run by the build (exec-maven-plugin, phase generate-sources) with the JDK's
 * single-file source launcher: `java tools/AndroidPrep.java key=value ...`.
 *
 * 1. unpacks every compile-scope AAR (Maven classpath order) to work/<a>-<v>/
 *    (res/, AndroidManifest.xml, R.txt) and streams its classes.jar + libs/*.jar
 *    into target/classes; test-only AARs go to target/test-classes;
 * 2. rewrites AAPT2-only syntax so aapt v1 accepts it (see sanitize/stageAppRes/writeIds),
 *    and builds a small include apk with the API 30-35 framework ids (frameworkExtra);
 * 3. runs Debian's aapt (v10) over app res + all AAR res dirs (app first, then the AARs
 *    in dependency order = overlay priority) -> resources apk (-F) + the app's R.java;
 * 4. compiles R for the app and a stub R for every library package straight into
 *    target/classes (so kotlinc/javac just see them on the classpath).
 */
public class AndroidPrep {
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Splits at the first '=', so values may contain '='; an argument without '=' throws.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    List<Path> aars = readList(a.get("aars"));
    List<Path> testAars = readList(a.get("testAars"));
    // An AAR on both lists is unpacked once, into classes only.
    testAars.removeAll(aars);
    Path work = Paths.get(a.get("work")), classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));

    // ---- 1. unpack
    String stampText = aars + "\n" + testAars;
    Path stamp = work.resolve(".stamp");
    // A rerun reuses the unpacked AARs only if both AAR lists are unchanged and the marker in
    // classes still exists, so cleaning target/classes forces a fresh unpack.
    boolean fresh = !(Files.exists(stamp) && Files.readString(stamp).equals(stampText)
        && Files.exists(classes.resolve(".aar-classes")));
    List<Path> dirs = new ArrayList<>();   // unpacked AARs, Maven classpath order
    for (Path aar : aars) {
      Path dir = work.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      dirs.add(dir);
      if (fresh) unpackAar(aar, dir, classes);
    }
    // A null dir means only jars are extracted; test AAR resources never reach aapt.
    for (Path aar : testAars) if (fresh) unpackAar(aar, null, testClasses);

    // ---- 2. make the resources digestible for aapt v1 (app res is staged, AAR copies edited in place)
    Path appRes = work.resolve("app-res");
    deleteTree(appRes);
    List<String> navGraphs = stageAppRes(Paths.get(a.get("res")), appRes);
    List<Path> resDirs = new ArrayList<>(List.of(appRes));
    for (Path dir : dirs) if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
    Path idsRes = work.resolve("ids-res");
    // AAR copies persist between runs and were already rewritten in place, so only the freshly
    // staged app res needs sanitizing again.
    sanitize(fresh ? resDirs : List.of(appRes));   // AAR copies only once after unpacking
    if (fresh) {
      Files.createDirectories(classes); Files.writeString(classes.resolve(".aar-classes"), "");
      // Written after sanitize, so a run that fails earlier leaves no stamp and the next run
      // unpacks again.
      Files.writeString(stamp, stampText);
      System.out.println("[android-prep] unpacked " + aars.size() + " AARs (+" + testAars.size() + " test-only)");
    }
    writeIds(resDirs, idsRes);
    // Added last so it has the lowest overlay priority and only fills in ids that no real resource
    // dir declares.
    resDirs.add(idsRes);
    Path fwExtra = frameworkExtra(work.resolve("framework-extra"));

    // ---- 3. aapt: resources apk + the app's R.java
    String appPkg = a.get("package");
    Path rAll = work.resolve("r");
    deleteTree(rAll); Files.createDirectories(rAll);
    List<String> cmd = new ArrayList<>(List.of(a.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "--min-sdk-version", a.get("minSdk"), "--target-sdk-version", a.get("targetSdk"),
        "-M", a.get("manifest"),
        "-I", fwExtra.toString(),            // API 30-35 ids; must come BEFORE framework-res
        "-I", a.get("framework")));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    cmd.addAll(List.of("-J", rAll.toString(), "-F", a.get("apk")));
    long t0 = System.currentTimeMillis();
    run(cmd);
    System.out.println("[android-prep] aapt: " + resDirs.size() + " res dirs, " + (System.currentTimeMillis() - t0) + " ms");

    // ---- 4. R classes: app R (nested classes made non-final) + one stub R per library package
    //         whose nested classes extend the app's (JVM field resolution walks superclasses,
    //         so androidx.appcompat.R$styleable.ActionBar resolves to sample.app.R$styleable.ActionBar).
    Path appRFile = rAll.resolve(appPkg.replace('.', '/')).resolve("R.java");
    // Nested classes lose final so each library's stub R can extend them; aapt v1 emits them
    // final.
    String r = Files.readString(appRFile).replace("public static final class ", "public static class ");
    if (!navGraphs.isEmpty()) {   // aapt v1 has no res/navigation: staged as res/xml, alias R.navigation.*
      StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
      // Each alias points at the xml constant, so R.navigation.x and R.xml.x hold the same id.
      for (String n : navGraphs) nav.append("        public static final int ").append(n).append(" = xml.").append(n).append(";\n");
      // The last '}' closes class R, so the navigation class is inserted as its final member.
      r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
    }
    Files.writeString(appRFile, r);
    List<String> nested = new ArrayList<>();
    Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
    while (m.find()) nested.add(m.group(1));
    Set<String> pkgs = new TreeSet<>();
    for (Path dir : dirs) {
      Path rtxt = dir.resolve("R.txt");
      // Only AARs that bring resources or a non-empty R.txt get a stub R.
      if (Files.isDirectory(dir.resolve("res")) || (Files.exists(rtxt) && Files.size(rtxt) > 0)) {
        String p = manifestPackage(dir.resolve("AndroidManifest.xml"));
        // The app package already has its real R; a stub would duplicate it.
        if (p != null && !p.equals(appPkg)) pkgs.add(p);
      }
    }
    List<File> sources = new ArrayList<>(List.of(appRFile.toFile()));
    for (String p : pkgs) {
      StringBuilder s = new StringBuilder("package " + p + ";\npublic final class R {\n");
      for (String n : nested) if (!Files.exists(Path.of(a.get("src"), p.replace('.', '/'), "R$" + n + ".java")))   // the tree's own R$id copies stand
        s.append("  public static final class ").append(n).append(" extends ").append(appPkg).append(".R.").append(n).append(" {}\n");
      Path f = rAll.resolve(p.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent()); Files.writeString(f, s.append("}\n").toString());
      sources.add(f.toFile());
    }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
      t0 = System.currentTimeMillis();
      // Any compile error ends the build with exit code 1.
      boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "8", "-nowarn",
          "-Xlint:-options"), null, fm.getJavaFileObjectsFromFiles(sources)).call();
      if (!ok) System.exit(1);
      System.out.println("[android-prep] compiled R for " + appPkg + " + " + pkgs.size() + " library packages, "
          + (System.currentTimeMillis() - t0) + " ms");
    }
  }

  /** Copy app res, moving res/navigation* to res/xml* (aapt v1 has no navigation type). */
  static List<String> stageAppRes(Path src, Path dst) throws IOException {
    List<String> nav = new ArrayList<>();
    try (var s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path rel = src.relativize(f);
        String dir = rel.getName(0).toString();
        if (dir.startsWith("navigation")) {
          dir = "xml" + dir.substring("navigation".length());
          String n = rel.getFileName().toString().replaceAll("\\.xml$", "");
          // navigation and navigation-v21 files with the same name yield a single alias.
          if (!nav.contains(n)) nav.add(n);
        }
        Path out = dst.resolve(dir).resolve(rel.subpath(1, rel.getNameCount()));
        Files.createDirectories(out.getParent());
        if (f.toString().endsWith(".xml"))
          Files.writeString(out, Files.readString(f).replace("@navigation/", "@xml/"));
        else Files.copy(f, out);
      }
    }
    return nav;
  }

  /** AAPT2-only syntax -> aapt v1 syntax. */
  static void sanitize(List<Path> resDirs) throws IOException {
    List<Path> xml = new ArrayList<>();
    for (Path d : resDirs) try (var s = Files.walk(d)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xml::add); }
    Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    Map<String, String> macros = new HashMap<>();
    for (Path f : xml) if (f.getParent().getFileName().toString().startsWith("values")) {
      Matcher m = macroDef.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // Five passes resolve macros that refer to other macros up to that depth; unknown references
    // are left as written.
    for (int i = 0; i < 5; i++) macros.replaceAll((k, v) -> macroRef.matcher(v).replaceAll(
        mm -> Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), mm.group()))));
    Pattern androidAttrFormat = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*>)");
    for (Path f : xml) {
      String t = Files.readString(f), o = t;
      // Matches both <id name="x"/> and <id name="x"></id>.
      t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");   // <id> tag
      t = macroDef.matcher(t).replaceAll("");                                                             // <macro>
      if (t.contains("@macro/")) t = macroRef.matcher(t).replaceAll(mm -> Matcher.quoteReplacement(macros.get(mm.group(1))));
      // Strips format only from android: attrs, for example <attr name="android:textColor"
      // format="color"/> becomes <attr name="android:textColor"/>.
      t = androidAttrFormat.matcher(t).replaceAll(mm ->                                                   // format on android: attrs
          mm.group().contains("name=\"android:") ? Matcher.quoteReplacement(mm.group(1) + mm.group(2)) : Matcher.quoteReplacement(mm.group()));
      // Percent dimens such as 30% or 30%p become fraction items; dimens without % do not match.
      t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>",                  // 30% dimens
          "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // Unchanged files are left untouched, so their timestamps stay.
      if (!t.equals(o)) Files.writeString(f, t);
    }
  }

  /** aapt v1 rejects forward references to @+id: declare every @+id up front. */
  static void writeIds(List<Path> resDirs, Path out) throws IOException {
    // Sorted and de-duplicated, so ids.xml is identical for identical input.
    Set<String> ids = new TreeSet<>();
    Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    for (Path d : resDirs) try (var s = Files.walk(d)) {
      for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
        Matcher m = p.matcher(Files.readString(f)); while (m.find()) ids.add(m.group(1));
      }
    }
    StringBuilder sb = new StringBuilder("<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.createDirectories(out.resolve("values"));
    Files.writeString(out.resolve("values/ids.xml"), sb.append("</resources>\n").toString());
  }

  /**
   * framework-res.apk is API 29; newer AARs use API 30-35 framework resources (android:lStar,
   * @android:color/system_neutral1_600, ...). Build a tiny "android" package (aapt -x, id 0x01)
   * declaring exactly the public resources that android-all (API 35) has and API 29 lacks,
   * with their real ids (read from android.R$* in the android-all jar). Values are dummies:
   * only the ids end up in our apk, and Robolectric resolves them against the real SDK 35.
   */
  static Path frameworkExtra(Path dir) throws Exception {
    Path apk = dir.resolve("framework-extra.apk");
    // Cached across runs; delete the directory to rebuild it after the framework or android-all
    // jar changes.
    if (Files.exists(apk)) return apk;
    Set<String> have = new HashSet<>();
    Process p = new ProcessBuilder(a.get("aapt"), "dump", "resources", a.get("framework")).redirectErrorStream(true).start();
    // Dots in resource names become underscores to match the android.R field names they are
    // compared with.
    Matcher mm = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+):").matcher(new String(p.getInputStream().readAllBytes()));
    p.waitFor();
    while (mm.find()) have.add(mm.group(1) + "/" + mm.group(2).replace('.', '_'));
    Map<String, Integer> typeId = Map.of("attr", 1, "id", 2, "string", 4, "dimen", 5, "color", 6, "drawable", 8, "integer", 0xe, "bool", 0x11);
    StringBuilder vals = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
    // A null parent means the jar's own android.R classes are loaded, never another copy on this
    // tool's classpath.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(a.get("androidAll")).toUri().toURL()}, null)) {
      for (var t : typeId.entrySet()) {
        for (java.lang.reflect.Field f : Class.forName("android.R$" + t.getKey(), false, cl).getFields()) {
          int id = f.getInt(null);
          // Keeps only fields whose top 16 bits are 0x01 plus the type byte from typeId, for
          // example 0x0106001d is kept as a color, and skips anything framework-res already
          // declares.
          if (have.contains(t.getKey() + "/" + f.getName()) || (id >>> 16) != (0x0100 | t.getValue())) continue;
          String n = f.getName();
          vals.append(switch (t.getKey()) {
            case "attr" -> "  <attr name=\"" + n + "\"/>\n";
            case "id" -> "  <item type=\"id\" name=\"" + n + "\"/>\n";
            case "color", "drawable" -> "  <" + t.getKey() + " name=\"" + n + "\">#00000000</" + t.getKey() + ">\n";
            case "dimen" -> "  <dimen name=\"" + n + "\">0dp</dimen>\n";
            case "bool" -> "  <bool name=\"" + n + "\">false</bool>\n";
            case "integer" -> "  <integer name=\"" + n + "\">0</integer>\n";
            default -> "  <string name=\"" + n + "\">x</string>\n";
          });
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), n, id));
        }
      }
    }
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), vals.append("</resources>\n").toString());
    Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    // -x keeps package id 0x01, so the public ids from android-all are reproduced exactly.
    run(List.of(a.get("aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    return apk;
  }

  /** Run a tool; drop aapt's harmless "ResourceType W ... beyond type entryCount" noise. */
  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    int noise = 0;
    // All output is read before waitFor so a full pipe cannot block the tool.
    for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
      if (line.contains("ResourceType W") || line.isBlank()) noise++; else System.out.println(line);
    }
    if (p.waitFor() != 0) { System.err.println("failed: " + String.join(" ", cmd)); System.exit(1); }
  }

  static List<Path> readList(String file) throws IOException {
    List<Path> l = new ArrayList<>();
    // A missing list file yields an empty list.
    if (file == null || !Files.exists(Paths.get(file))) return l;
    for (String s : Files.readString(Paths.get(file)).trim().split(File.pathSeparator))
      if (!s.isBlank()) l.add(Paths.get(s.trim()));
    return l;
  }

  static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
    // Cleared first so resources from an earlier version of this AAR do not remain.
    if (dir != null) { deleteTree(dir); Files.createDirectories(dir); }
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        // Jars from later AARs overwrite same-named entries from earlier ones.
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) { unzipJar(in, classes); }
        } else if (dir != null && (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
          Path out = dir.resolve(n).normalize();
          // Rejects entries whose normalized path leaves dir, such as res/../../x.
          if (!out.startsWith(dir)) throw new IOException("bad entry " + n);
          Files.createDirectories(out.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
  }

  static void unzipJar(InputStream in, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      // Signature files, the manifest, module-info and multi-release copies are skipped because
      // every jar would drop its own into the same output tree.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
          || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
      Path out = dest.resolve(n).normalize();
      if (!out.startsWith(dest)) throw new IOException("bad entry " + n);
      Files.createDirectories(out.getParent());
      // Copies only the current entry; the stream then moves on to the next one.
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    // Accepts either quote style and a package attribute on any line of the manifest tag.
    Matcher x = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.DOTALL)
        .matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      // Reverse order deletes children before their parent directories.
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }
}
