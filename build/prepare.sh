#!/usr/bin/env bash
# Build step run by Maven (generate-sources): makes R and the packed resources with Debian's aapt,
# puts the support libraries' classes beside the app's, writes Robolectric's test config and
# compiles the libConstant stand-in (stubs/native) for this machine's architecture.
set -euo pipefail
base=$1 java_home=$2
target=$base/target
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/native" "$target/test-classes/com/android/tools"

res=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
  case $aar in */monitor|*/espresso*) continue;; esac
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2)")
  (cd "$target/classes" && jar xf "$aar/classes.jar")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.galvarix.kingclient
PROPS

gcc -shared -fPIC -I "$java_home/include" -I "$java_home/include/linux" \
  -o "$target/native/libConstant.so" "$base/stubs/native/Constant.c"
