/*
 * Copies a jar entry by entry into a new jar, passing each entry whose name ends in .class through
 * ASM's ClassRemapper and writing every other entry back byte for byte. Type names are looked up
 * in the exact CLASS table first and the PREFIX table second. A name under android/support/ that
 * matches neither is left unchanged and collected. The sorted set of collected names is printed to
 * standard error after both streams are closed.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites android.support.* references in a jar to their androidx / material names (a mini Jetifier). */
public class Jetify {
  /**
   * Package-wide renames: any name starting with the first string gets the second string in its
   * place, e.g. android/support/annotation/NonNull becomes androidx/annotation/NonNull.
   */
  static final String[][] PREFIX = {
    {"android/support/annotation/", "androidx/annotation/"},
  };
  /**
   * Exact whole-name renames, consulted before PREFIX; a nested class needs its own key, as the
   * $OnOffsetChangedListener entry shows.
   */
  static final Map<String, String> CLASS = new HashMap<>();
  static {
    String[][] m = {
      {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
      {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
      {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
      {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
      {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
      {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
      {"android/support/design/widget/AppBarLayout$OnOffsetChangedListener", "com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener"},
      {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
      {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
      {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
      {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
      {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
      {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
      {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
      {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
      {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
      {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };
    for (String[] e : m) CLASS.put(e[0], e[1]);
  }

  public static void main(String[] args) throws IOException {
    Path in = Paths.get(args[0]), out = Paths.get(args[1]);
    // A TreeSet keeps each unmapped name once and in sorted order for the final report.
    Set<String> unmapped = new TreeSet<>();
    Remapper r = new Remapper() {
      @Override public String map(String name) {
        String m = CLASS.get(name);
        if (m != null) return m;
        for (String[] p : PREFIX) if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
        // Only support-library names are recorded; names from other packages are returned
        // unchanged without a trace.
        if (name.startsWith("android/support/")) unmapped.add(name);
        return name;
      }
    };
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
         ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        // Reads just the current entry, since the zip stream reports end of data at the entry
        // boundary.
        byte[] b = zin.readAllBytes();
        if (e.getName().endsWith(".class")) {
          ClassReader cr = new ClassReader(b);
          // With flag 0, ASM computes neither max stack sizes nor frames; the existing ones are
          // copied through with their type names remapped.
          ClassWriter cw = new ClassWriter(0);
          cr.accept(new ClassRemapper(cw, r), 0);
          b = cw.toByteArray();
        }
        // A fresh entry carrying only the name is written, so the input entry's timestamp and
        // other metadata are not kept.
        zout.putNextEntry(new ZipEntry(e.getName()));
        zout.write(b);
        zout.closeEntry();
      }
    }
    if (!unmapped.isEmpty()) System.err.println("Jetify: unmapped in " + in + ": " + unmapped);
  }
}
