#!/usr/bin/env bash
# Turns the AARs unpacked by maven-dependency-plugin (target/aar/<dir>/) into
#  - classes on the class path (classes.jar + libs/*.jar extracted into target/classes)
#  - R.java for the app package, the extra app package and every AAR package (aapt)
#  - a resource APK + test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASEDIR=$1; TARGET=$2; ASM_CP=${3:-}
APP_PACKAGE=${APP_PACKAGE:-com.ralrotro.education}
EXTRA_APP_PACKAGES=${EXTRA_APP_PACKAGES:-com.ralrotro.library}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$TARGET/aar
CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/aapt
ANDROID=$TARGET/android
TESTCFG=$TARGET/generated-test-resources/android/com/android/tools
mkdir -p "$CLASSES" "$GEN" "$ANDROID" "$TESTCFG"
# every grep|xargs fix-up below ends in '|| true': with pipefail a grep that matches nothing would stop the script

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# --- 0. unzip target/aar-files/<group>.<artifact>-<version>.aar into target/aar/<same name>/
rm -rf "$AAR"; mkdir -p "$AAR"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AAR/$n"
  (cd "$AAR/$n" && jar xf "$f")
done

# --- 1. AAR classes onto the class path (target/classes is on every compile and test class path)
stamp=$TARGET/aar-classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$TARGET/aar-files" -name '*.aar' -newer "$stamp" -print -quit)" ]; then
  for d in "$AAR"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      # pre-AndroidX builds (SmartRefreshLayout 2.x, logger 2.2.0) still name android.support classes
      # (grep -c, not -q: with pipefail an early grep exit fails the pipe through SIGPIPE)
      if [ "$(unzip -p "$j" '*.class' 2>/dev/null | grep -acE 'android/support/(annotation|v7|design|v4/(view|widget|content|app/Fragment))' || true)" != 0 ]; then
        java -cp "$ASM_CP" "$BASEDIR/src/build/Jetify.java" "$j" "$j.jetified" && j="$j.jetified"
      fi
      (cd "$CLASSES" && jar xf "$j")
    done
  done
  rm -rf "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA "$CLASSES"/META-INF/MANIFEST.MF
  touch "$stamp"
fi

# --- 2. resources: copy each AAR's res/ to a work dir and strip what API-29 aapt can't link
RES=$ANDROID/aar-res
rm -rf "$RES"; mkdir -p "$RES"
SFLAGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in "$AAR"/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$name"
    SFLAGS+=(-S "$RES/$name")
  fi
done
# android:lStar (API 31) is unknown to the API-29 framework-res.apk that aapt links against.
# androidx.core 1.7+ code reads R.styleable.ColorStateListItem_android_lStar, so the styleable
# slot must stay: it becomes the app attr lStarCompat and the R field is renamed after aapt.
COMPAT=$ANDROID/compat-res
mkdir -p "$COMPAT/values"
printf '<resources>\n  <attr name="lStarCompat" format="float"/>\n</resources>\n' > "$COMPAT/values/lstar_compat_attrs.xml"
SFLAGS+=(-S "$COMPAT")
grep -rlZ 'android:lStar' "$RES" 2>/dev/null | xargs -0r sed -i -e 's#<attr name="android:lStar"/>#<attr name="lStarCompat"/>#' -e 's/ android:lStar="[^"]*"//g' -e '/<item name="android:lStar">/d' || true

# aapt2 writes <id name="x"/>; aapt (v1) only reads <item type="id" name="x"/>
grep -rlZ '<id name=' "$RES" 2>/dev/null | xargs -0r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true

# aapt (v1) rejects a format on a framework attr inside <declare-styleable> ("already defined")
grep -rlZ '<attr format="[^"]*" name="android:' "$RES" 2>/dev/null | xargs -0r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' || true
# <macro> (aapt2 only, material 1.7+): inline every @macro/x reference, then drop the <macro> elements
if grep -rqs '<macro ' "$RES"; then
  grep -rhs -o '<macro name="[^"]*">[^<]*</macro>' "$RES" | perl -ne 'print "$1\t$2\n" if /<macro name="([^"]*)">([^<]*)<\/macro>/' > "$ANDROID/macros.tsv"
  grep -rlZ -e '@macro/' -e '<macro ' "$RES" | xargs -0r perl -i -pe '
    BEGIN { open my $f, "<", "'"$ANDROID"'/macros.tsv" or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
    for my $i (1..5) { s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
    s{<macro name="[^"]*">[^<]*</macro>}{}g' || true
fi

# resource dirs for API 30+ (-v30 .. -v99) may reference framework resources API-29 aapt lacks
find "$RES" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
# aapt2 creates ids on first reference (@id/x); aapt (v1) needs @+id/x outside values/
find "$RES" -mindepth 3 -maxdepth 3 -name '*.xml' -not -path '*/values*/*' -print0 | xargs -0r grep -lZ '"@id/' | xargs -0r sed -i 's#"@id/#"@+id/#g' || true

# aapt (v1) takes a fraction dimen only as <item type="dimen">
grep -rlZ -E '<dimen name="[^"]*">[0-9.]+%</dimen>' "$RES" | xargs -0r sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' || true

EXTRA=$(printf '%s\n' $EXTRA_APP_PACKAGES "${PKGS[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${SFLAGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PACKAGE" \
  -J "$GEN" -F "$ANDROID/resources.ap_"

APP_R=$GEN/${APP_PACKAGE//.//}/R.java
sed -i -e 's/ColorStateListItem_lStarCompat\b/ColorStateListItem_android_lStar/g' \
  -e 's/public static final class /public static class /' "$APP_R"
# Every other package shares the app's ids (as aapt --extra-packages would give), but a full copy per
# package is hundreds of MB of Java: each gets a thin R whose nested classes inherit the app's fields.
KINDS=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$APP_R")
for pkg in ${EXTRA//:/ }; do
  dir=$GEN/${pkg//.//}; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $KINDS; do echo "  public static class $k extends $APP_PACKAGE.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done

# --- 3. Robolectric reads com/android/tools/test_config.properties from the test class path
cat > "$TESTCFG/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_resources=$BASEDIR/src/main/res
android_merged_assets=$BASEDIR/src/main/assets
android_resource_apk=$ANDROID/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prepare: $(ls "$AAR" | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java"
