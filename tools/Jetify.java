/*
 * Rewrites Android support library names to their androidx names, in place, in class file constant
 * pools and in XML text. main first fills `defined` with the class names found under the first
 * argument, then collects the .class and .xml files under the other arguments and rewrites each
 * one. It writes a file back only when its content changed. Both kinds of file go through rewrite,
 * which finds slash-form and dot-form names and maps each one through mapName against `defined`,
 * so `defined` must be complete before any file is read. Slash-form names left without a mapping
 * are collected and, after all writes, printed, and the run exits with status 1.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Minimal "jetifier": rewrites references to the old Android support library
 * (android.support.*) to their androidx names, in .class files (constant pool UTF8
 * entries: class names, descriptors, signatures, string constants) and in resource
 * .xml files. Run with the JDK's source launcher:
 *   java Jetify.java DEFINED_CLASSES_DIR DIR...
 * A name is rewritten only if no class of that name exists under DEFINED_CLASSES_DIR
 * (androidx.core still ships android.support.v4.os.ResultReceiver etc.) and its androidx
 * name does exist there (or is an androidx.annotation). Dotted strings that do not name
 * such a class (e.g. "android.support.PARENT_ACTIVITY" meta-data keys) are left alone.
 * Undefined android/support/ class names without a mapping are reported: exit 1.
 */
public class Jetify {
  // The longest matching prefix whose androidx target exists wins. Slash form; the dot form is derived.
  static final String[][] MAP = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
    {"android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap"},
    {"android/support/v4/util/ArraySet", "androidx/collection/ArraySet"},
    {"android/support/v4/util/LruCache", "androidx/collection/LruCache"},
    {"android/support/v4/util/LongSparseArray", "androidx/collection/LongSparseArray"},
    {"android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"},
    {"android/support/v4/util/", "androidx/core/util/"},
    {"android/support/v4/content/LocalBroadcastManager", "androidx/localbroadcastmanager/content/LocalBroadcastManager"},
    {"android/support/v4/content/", "androidx/core/content/"},
    {"android/support/v4/graphics/", "androidx/core/graphics/"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
    {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
    {"android/support/v4/view/animation/PathInterpolatorCompat", "androidx/core/view/animation/PathInterpolatorCompat"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/SwipeRefreshLayout", "androidx/swiperefreshlayout/widget/SwipeRefreshLayout"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v4/widget/DrawerLayout", "androidx/drawerlayout/widget/DrawerLayout"},
    {"android/support/v4/widget/", "androidx/core/widget/"},
    {"android/support/v4/app/FragmentCompat", "androidx/legacy/app/FragmentCompat"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"},
    {"android/support/v4/app/ListFragment", "androidx/fragment/app/ListFragment"},
    {"android/support/v4/app/", "androidx/core/app/"},
    {"android/support/v4/os/", "androidx/core/os/"},
    {"android/support/v4/text/", "androidx/core/text/"},
    {"android/support/v4/math/", "androidx/core/math/"},
    {"android/support/v4/provider/", "androidx/core/provider/"},
    {"android/support/v4/internal/", "androidx/core/internal/"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
    {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
    {"android/support/v7/widget/StaggeredGridLayoutManager", "androidx/recyclerview/widget/StaggeredGridLayoutManager"},
    {"android/support/v7/widget/DefaultItemAnimator", "androidx/recyclerview/widget/DefaultItemAnimator"},
    {"android/support/v7/widget/SimpleItemAnimator", "androidx/recyclerview/widget/SimpleItemAnimator"},
    {"android/support/v7/widget/LinearSmoothScroller", "androidx/recyclerview/widget/LinearSmoothScroller"},
    {"android/support/v7/widget/OrientationHelper", "androidx/recyclerview/widget/OrientationHelper"},
    {"android/support/v7/widget/PagerSnapHelper", "androidx/recyclerview/widget/PagerSnapHelper"},
    {"android/support/v7/widget/LinearSnapHelper", "androidx/recyclerview/widget/LinearSnapHelper"},
    {"android/support/v7/widget/SnapHelper", "androidx/recyclerview/widget/SnapHelper"},
    {"android/support/v7/widget/DividerItemDecoration", "androidx/recyclerview/widget/DividerItemDecoration"},
    {"android/support/v7/widget/helper/", "androidx/recyclerview/widget/"},
    {"android/support/v7/widget/CardView", "androidx/cardview/widget/CardView"},
    {"android/support/v7/widget/", "androidx/appcompat/widget/"},
    {"android/support/v7/app/", "androidx/appcompat/app/"},
    {"android/support/v7/view/", "androidx/appcompat/view/"},
    {"android/support/v7/content/res/", "androidx/appcompat/content/res/"},
    {"android/support/v7/graphics/drawable/", "androidx/appcompat/graphics/drawable/"},
    {"android/support/v7/appcompat/R", "androidx/appcompat/R"},
    {"android/support/v7/recyclerview/R", "androidx/recyclerview/R"},
    {"android/support/v4/R", "androidx/core/R"},
    {"android/support/graphics/drawable/", "androidx/vectordrawable/graphics/drawable/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
  };
  /**
   * '.', ';' and '<' are not in the class, so in "Landroid/support/v4/app/Fragment;" the match
   * stops before ';'. '$' is in it, so an inner class such as Fragment$SavedState is matched
   * whole.
   */
  static final Pattern SLASH = Pattern.compile("android/support/[A-Za-z0-9_/$]+");
  /**
   * '.' is in the class, so a key such as "android.support.PARENT_ACTIVITY" is matched whole; no
   * MAP prefix fits it, and mapName returns it unchanged without reporting it.
   */
  static final Pattern DOT = Pattern.compile("android\\.support\\.[A-Za-z0-9_.$]+");
  /**
   * A TreeSet prints the report sorted, with each name once however often it occurs.
   */
  static final Set<String> unmapped = new TreeSet<>();
  static int changedFiles;

  /**
   * Slash-form names without ".class", filled by main before any rewrite; exists reads nothing
   * else besides its fixed prefixes.
   */
  static final Set<String> defined = new HashSet<>();

  static boolean exists(String slashName) {
    // An inner class counts as existing when its outer class does: "a/B$C" is also looked up as
    // "a/B".
    String outer = slashName.contains("$") ? slashName.substring(0, slashName.indexOf('$')) : slashName;
    return defined.contains(slashName) || defined.contains(outer)
        // plain-jar androidx artifacts (not unpacked from AARs)
        || slashName.startsWith("androidx/annotation/") || slashName.startsWith("androidx/collection/")
        || slashName.startsWith("androidx/arch/core/") || slashName.startsWith("androidx/lifecycle/");
  }

  /**
   * n is the matched text in the form given by sep, and the result comes back in that same form;
   * only the lookups use slash form.
   */
  static String mapName(String n, char sep) {
    String s = sep == '/' ? n : n.replace('.', '/');
    // A support name that still exists as a class is kept even when a prefix would match it.
    if (exists(s)) return n;
    // Longest prefix first, and a prefix whose target does not exist falls through to shorter
    // ones. For example, android/support/v4/view/animation/PathInterpolatorCompat tries
    // androidx/core/view/animation/PathInterpolatorCompat first, then
    // androidx/interpolator/view/animation/PathInterpolatorCompat. Matching is textual, so
    // "android/support/v4/app/Fragment" also maps FragmentActivity to
    // androidx/fragment/app/FragmentActivity if that exists.
    for (String[] m : sortedMap()) {
      if (s.startsWith(m[0])) {
        String r = m[1] + s.substring(m[0].length());
        if (exists(r)) return sep == '/' ? r : r.replace('/', '.');
      }
    }
    // Only slash forms are reported, since dotted strings are often keys that name no class.
    if (sep == '/') unmapped.add(n);
    return n;
  }

  static String[][] sorted;
  static String[][] sortedMap() {
    if (sorted == null) {
      // The clone leaves MAP in place. Arrays.sort on objects is stable, so entries of equal
      // prefix length keep their MAP order.
      sorted = MAP.clone();
      Arrays.sort(sorted, (a, b) -> b[0].length() - a[0].length());
    }
    return sorted;
  }

  static String rewrite(String s) {
    // Returns the same string, so callers comparing with equals see no change.
    if (!s.contains("android/support/") && !s.contains("android.support.")) return s;
    StringBuffer sb = new StringBuffer();
    Matcher m = SLASH.matcher(s);
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(mapName(m.group(), '/')));
    m.appendTail(sb);
    String t = sb.toString();
    sb = new StringBuffer();
    // The dot pass runs on the output of the slash pass, so one string can carry both forms.
    m = DOT.matcher(t);
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(mapName(m.group(), '.')));
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Returns null when no UTF8 entry changed, and the caller then leaves the file alone. Entries
   * are re-encoded with readUTF/writeUTF, the modified UTF-8 that class files use. An entry may
   * change length, so the whole file is rebuilt.
   */
  static byte[] rewriteClass(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream out = new DataOutputStream(bos);
    out.writeInt(in.readInt());        // magic
    out.writeShort(in.readUnsignedShort()); // minor
    out.writeShort(in.readUnsignedShort()); // major
    // The count is one more than the number of slots, so the slots run from 1 to count-1.
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: {
          String s = in.readUTF();
          String r = rewrite(s);
          if (!r.equals(s)) changed = true;
          out.writeUTF(r);
          break;
        }
        case 3: case 4: out.writeInt(in.readInt()); break;
        // Long and double entries take two slots, hence the extra i++.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        // Class, String, MethodType, Module and Package entries each hold one two-byte index; the
        // four-byte cases below are pairs of indices.
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        // Without knowing an entry's size, the rest of the pool cannot be walked, so the whole run
        // stops.
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    if (!changed) return null;
    // Everything after the pool refers to entries by index only, and the entry count and order are
    // unchanged, so these bytes are copied as they are.
    in.transferTo(out);
    out.flush();
    return bos.toByteArray();
  }

  public static void main(String[] args) throws IOException {
    Path definedRoot = Paths.get(args[0]);
    // class files under DEFINED/<scope>/<aar>/...; record their names relative to the aar dir
    try (Stream<Path> s = Files.walk(definedRoot)) {
      s.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
        Path rel = definedRoot.relativize(p);
        // Paths are DEFINED/<scope>/<aar>/..., so the first two parts are dropped:
        // scope/core/androidx/core/app/X.class gives androidx/core/app/X. Shallower files are
        // skipped.
        if (rel.getNameCount() > 2) {
          String n = rel.subpath(2, rel.getNameCount()).toString().replace(File.separatorChar, '/');
          defined.add(n.substring(0, n.length() - ".class".length()));
        }
      });
    }
    List<Path> files = new ArrayList<>();
    for (String a : Arrays.asList(args).subList(1, args.length)) {
      Path root = Paths.get(a);
      // A directory argument that does not exist is skipped without a message.
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        s.filter(Files::isRegularFile)
         .filter(p -> p.toString().endsWith(".class") || p.toString().endsWith(".xml"))
         .forEach(files::add);
      }
    }
    for (Path p : files) {
      byte[] b = Files.readAllBytes(p);
      if (p.toString().endsWith(".class")) {
        byte[] r = rewriteClass(b);
        if (r != null) { Files.write(p, r); changedFiles++; }
      } else {
        // XML is treated as plain UTF-8 text, so names in attributes, tags and text are all
        // rewritten.
        String s = new String(b, java.nio.charset.StandardCharsets.UTF_8);
        String r = rewrite(s);
        if (!r.equals(s)) { Files.write(p, r.getBytes(java.nio.charset.StandardCharsets.UTF_8)); changedFiles++; }
      }
    }
    System.out.println("jetify: rewrote " + changedFiles + " of " + files.size() + " files");
    // Files are already rewritten by this point, so they stay changed even when the run fails
    // here.
    if (!unmapped.isEmpty()) {
      System.err.println("jetify: no androidx mapping for: " + unmapped);
      System.exit(1);
    }
  }
}
