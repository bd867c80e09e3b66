#!/usr/bin/env bash
# Makes R for the app and for each library package from the app's and the aars' resources, the
# resource apk, and the Robolectric settings that point at them. Called by the build: aapt.sh TARGET
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
# each aar unpacked beside itself; its classes go where javac and the tests find them
mkdir -p "$target/classes" "$target/test-classes"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qqo "$aar" -d "$dir"
  case $dir in */androidx.*) dest=test-classes ;; *) dest=classes ;; esac  # Robolectric's own
  if [ -f "$dir/classes.jar" ]; then unzip -qqo "$dir/classes.jar" -d "$target/$dest"; fi
done
args=()
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --min-sdk-version 16 \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.galvirel.cjld
PROPS
