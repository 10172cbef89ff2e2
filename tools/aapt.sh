#!/bin/bash
# aapt v1: R.java of the app and of each AAR, resources.ap_ and Robolectric's test_config.properties.
set -e
base=$1 target=$2 pkg=$3
cd "$base"
gen=$target/generated-sources/aapt out=$target/android cfg=$target/test-classes/com/android/tools
mkdir -p "$gen" "$out" "$cfg"
rm -rf "$out/res" && cp -r src/main/res "$out/res" && sed -i 's/"@id\//"@+id\//g' "$out"/res/layout*/*.xml
res=(); while IFS=$'\t' read -r p d g; do [ -d "$d" ] && res+=(-S "$d"); done < .android/aars.txt
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S "$out/res" "${res[@]}" "${assets[@]}" \
  -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_" 2>&1 | sed "s|$out/res/|src/main/res/|g"; [ "${PIPESTATUS[0]}" = 0 ] ||
  { [ -n "$AAPT_KEEP_GOING" ] && [ -f "$out/R.txt" ] && echo "aapt failed: keeping the last R" && exit 0; exit 1; }
python3 tools/rgen.py "$out/R.txt" .android/aars.txt "$gen"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" "$pkg" > "$cfg/test_config.properties"
