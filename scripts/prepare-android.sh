#!/usr/bin/env bash
# Does for the Maven build what the Android Gradle plugin would do, with Debian's aapt:
#  1. unpacks the AARs copied by maven-dependency-plugin (target/aars/main: app, target/aars/all: app + tests)
#     - their classes.jar and libs/*.jar go to target/classes (test-only AARs to target/test-classes);
#  2. compiles src/main/res with every AAR's res against framework-res.apk into target/resources.ap_
#     (src/main/res/values/public.xml keeps the ids of the committed R.java);
#  3. writes the R class of every AAR package (the symbols of its R.txt with the merged ids)
#     into target/generated-sources/r (test-only AARs: target/generated-test-sources/r);
#     the app's own R is the committed src/main/java/.../R.java;
#  4. writes com/android/tools/test_config.properties for Robolectric on the test class path.
# Called by exec-maven-plugin in generate-sources; installs aapt, android-framework-res and unzip when missing.
set -euo pipefail
cd "$(dirname "$0")/.."
BASE="$(pwd)"
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=xyz.syvofen.qmax

need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f "$FRAMEWORK" ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
command -v python3 >/dev/null || need+=(python3)
if [ ${#need[@]} -gt 0 ]; then
  echo "prepare-android: installing ${need[*]}"
  SUDO=""
  [ "$(id -u)" -ne 0 ] && SUDO=sudo
  $SUDO apt-get update -q
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q "${need[@]}"
fi

mkdir -p "$T/classes" "$T/test-classes"
ls "$T/aars/all"/*.aar >/dev/null 2>&1 || { echo "prepare-android: no AARs in $T/aars/all (run through Maven)" >&2; exit 1; }

# 1. AAR classes (skipped when the same AARs were unpacked before)
UNPACKED="$T/aar-unpacked"
STAMP="$( (ls -l "$T/aars/main"; ls -l "$T/aars/all") | md5sum | cut -d' ' -f1)"
if [ "$(cat "$UNPACKED/.stamp" 2>/dev/null)" != "$STAMP" ] || [ ! -d "$T/classes/androidx/core" ]; then
  rm -rf "$UNPACKED"
  mkdir -p "$UNPACKED"
  for aar in "$T/aars/all"/*.aar; do
    name="$(basename "$aar" .aar)"
    dest="$UNPACKED/$name"
    unzip -q -o "$aar" -d "$dest"
    if [ -f "$T/aars/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$out"
    done
  done
  # no jar signatures or module descriptors in the class output
  rm -f "$T"/classes/META-INF/*.{SF,RSA,DSA,EC} "$T"/test-classes/META-INF/*.{SF,RSA,DSA,EC}
  find "$T/classes" "$T/test-classes" -name module-info.class -delete
  echo "$STAMP" > "$UNPACKED/.stamp"
  rm -f "$T/resources.ap_"
fi

# 2. + 3. resources and R classes (skipped when nothing changed since the last run)
RDIR="$T/generated-sources/r"
TEST_RDIR="$T/generated-test-sources/r"
if [ -f "$T/resources.ap_" ] && [ -d "$RDIR" ] && \
   [ -z "$(find src/main/res src/main/AndroidManifest.xml scripts/prepare-android.sh -newer "$T/resources.ap_" | head -1)" ]; then
  echo "prepare-android: resources up to date"
else
  RES="$T/aar-res"
  GEN="$T/aapt-gen"
  rm -rf "$RES" "$GEN" "$RDIR" "$TEST_RDIR"
  mkdir -p "$RES" "$GEN" "$RDIR" "$TEST_RDIR"
  res_args=(-S src/main/res)
  for dest in "$UNPACKED"/*/; do
    name="$(basename "$dest")"
    [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ] || continue
    cp -r "$dest/res" "$RES/$name"
    # framework-res.apk is API 29: it has no android:lStar; aapt 1 rejects the <id name=""/> shorthand
    find "$RES/$name" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res_args+=(-S "$RES/$name")
  done
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
    -J "$GEN" -F "$T/resources.ap_"

  python3 - "$GEN/${APP_PACKAGE//.//}/R.java" "$BASE/src/main/java/${APP_PACKAGE//.//}/R.java" "$UNPACKED" "$T/aars/main" "$RDIR" "$TEST_RDIR" <<'PY'
import os, re, sys
merged_java, committed_java, unpacked, main_aars, rdir, test_rdir = sys.argv[1:]

def parse_r(path):
    """type -> name -> value (int or list of ints) from an R.java."""
    out, typ = {}, None
    text = open(path).read()
    for m in re.finditer(r'class (\w+)\s*\{|public static (?:final )?int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', text):
        if m.group(1):
            typ = m.group(1); out.setdefault(typ, {})
        elif m.group(2):
            out[typ][m.group(3)] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(4))]
        else:
            out[typ][m.group(3)] = int(m.group(4).strip(), 0)
    return out

merged = parse_r(merged_java)

# The committed R.java must agree with the compiled table (values/public.xml pins its ids).
bad = []
for typ, names in parse_r(committed_java).items():
    for name, value in names.items():
        got = merged.get(typ, {}).get(name)
        if got != value:
            bad.append(f"R.{typ}.{name}: committed {value:#x}, compiled {got if got is None else hex(got)}")
if bad:
    sys.exit("prepare-android: resource ids differ from the committed R.java:\n  " + "\n  ".join(bad))

count, kept = 0, []
for name in sorted(os.listdir(unpacked)):
    d = os.path.join(unpacked, name)
    rtxt = os.path.join(d, "R.txt")
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    main = os.path.exists(os.path.join(main_aars, name + ".aar"))
    package = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1)
    classes = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, sym, value = parts
        have = merged.get(typ, {}).get(sym)
        if have is None:
            # e.g. ColorStateListItem_android_lStar (removed for API 29): take the sibling's index
            sibling = sym.replace("_android_", "_")
            have = merged.get(typ, {}).get(sibling)
            if have is None:
                # old R.txt files (autofill 1.0.0) also list their dependencies' symbols: keep R.txt's value
                have = [] if kind == "int[]" else int(value.strip(), 0)
                kept.append(f"{package}.R.{typ}.{sym}")
        if kind == "int[]":
            decl = "public static final int[] %s = { %s };" % (sym, ", ".join("0x%08x" % v for v in have))
        else:
            decl = "public static final int %s = 0x%08x;" % (sym, have)
        classes.setdefault(typ, []).append(decl)
    out_dir = os.path.join(rdir if main else test_rdir, *package.split("."))
    os.makedirs(out_dir, exist_ok=True)
    with open(os.path.join(out_dir, "R.java"), "w") as f:
        f.write("/* Generated by scripts/prepare-android.sh from the AAR's R.txt and the merged resource ids. */\n")
        f.write(f"package {package};\n\npublic final class R {{\n  private R() {{}}\n")
        for typ, decls in classes.items():
            f.write(f"\n  public static final class {typ} {{\n    private {typ}() {{}}\n")
            for decl in decls:
                f.write(f"    {decl}\n")
            f.write("  }\n")
        f.write("}\n")
    count += 1
print(f"prepare-android: R classes for {count} AAR packages; {len(kept)} R.txt symbols not in the compiled table: {', '.join(kept)}")
PY
fi

# 4. Robolectric's view of the app
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
