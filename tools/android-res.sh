#!/usr/bin/env bash
# Android resources and sources for the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks the AARs copied to target/aars and rewrites their res for Debian's aapt v1 (tools/AarResFix.java);
#  2. unzips their classes onto the class path (target/classes);
#  3. compiles src/main/res with the AARs' res into target/resources.ap_ and writes R for the app and each
#     library package (tools/LibR.java);
#  4. copies src/main/java into target/src-main, less R.java and the files listed in tools/excluded.txt,
#     and writes the ARouter route tables of those sources (tools/ARouterRoutes.java).
set -euo pipefail
base=$1 target=$2 fw=$3
pkg=com.welsalix.data.vas
aars=$target/aars unpacked=$target/aar

current=$(ls "$aars")
if [ ! -f "$unpacked/.stamp" ] || [ "$(cat "$unpacked/.stamp")" != "$current" ]; then
  rm -rf "$unpacked"; mkdir -p "$unpacked" "$target/classes"
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar); dir=$unpacked/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
    # The support library is there for its classes only; its res repeats androidx's.
    case $name in com.android.support.*) rm -rf "$dir/res" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
  done
  aapt dump resources "$fw" 2>/dev/null | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_]*\):.*/\1/p' > "$unpacked/framework-attrs.txt"
  java "$base/tools/AarResFix.java" "$unpacked" "$unpacked/framework-attrs.txt"
  echo "$current" > "$unpacked/.stamp"
fi

out=$target/aapt-out gen=$target/generated-sources/aapt
if [ ! -f "$target/resources.ap_" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$unpacked/.stamp" -newer "$target/resources.ap_" | head -1)" ]; then
  rm -rf "$out"; mkdir -p "$out"
  res_args=(-S "$base/src/main/res")
  for r in "$unpacked"/*/res; do res_args+=(-S "$r"); done
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$fw" -J "$out" --output-text-symbols "$out" -F "$target/resources.ap_"
  java "$base/tools/LibR.java" "$unpacked" "$out" "$gen" "$pkg"
fi

src=$target/src-main
rm -rf "$src"; cp -a "$base/src/main/java" "$src"
rm -f "$src/${pkg//.//}/R.java"
{ sed 's/\s*#.*//' "$base/tools/excluded.txt" | grep -v '^\s*$' || true; } | while read -r f; do rm -f "$src/$f"; done
java "$base/tools/ARouterRoutes.java" "$src" "$gen"
