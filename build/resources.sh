#!/usr/bin/env bash
# Unpacks every AAR the build depends on (classes onto the class path, res/ for aapt) and makes R with Debian's aapt.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
mkdir -p "$t/classes" "$t/test-classes" "$t/aar" "$t/generated-sources/r"
resdirs=(); pkgs=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in "$t"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && { unzip -qo "$j" -x "META-INF/*" -d "$out" 2>/dev/null || [ $? -eq 11 ]; }
      done
    fi
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

# The vendor OCR engines' stand-in (stubs/native), built for this machine under both library names.
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$t/native"
for lib in AndroidPlate AndroidVLCard; do
  gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/lib$lib.so" "$top/stubs/native/telnero_engine.c"
done
