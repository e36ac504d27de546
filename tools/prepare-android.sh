#!/bin/bash
# Unpacks the AARs Maven resolved onto the class path, runs Debian's aapt to make R and the
# resource APK, and writes Robolectric's test_config.properties.
# Usage: prepare-android.sh BASEDIR FRAMEWORK_RES_APK
set -e
base="$1"; framework="$2"
target="$base/target"
aars="$target/aars"
rm -rf "$aars" && mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt" "$target/tmp"

read_list() { tr ':' '\n' < "$1"; echo; }   # the file has no trailing newline
compile_aars=$(read_list "$target/aar-compile.txt" | grep '\.aar$' || true)
test_aars=$(read_list "$target/aar-test.txt" | grep '\.aar$' || true)

res_args=(); packages=(); n=0
for aar in $test_aars; do
  n=$((n + 1)); dir="$aars/$n"
  unzip -q -o "$aar" -d "$dir"
  if grep -qxF "$aar" <<< "$compile_aars"; then out="$target/classes"; else out="$target/test-classes"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${assets[@]}" "${res_args[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cn.melvorio.agency
PROPS
