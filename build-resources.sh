#!/usr/bin/env bash
# Build step that Maven runs in generate-sources: unpacks the AARs that copy-dependencies left in
# target/aar, puts their classes on the class path (target/classes), and has Debian's aapt make R
# for the app and each library, and the resource package that Robolectric loads.
set -euo pipefail
top=$PWD
t=$top/target
rm -rf "$t/aars"
mkdir -p "$t/aars" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S src/main/res)
packages=()
for aar in "$t"/aar/*.aar; do
  d=$t/aars/$(basename "$aar" .aar)
  mkdir -p "$d/classes"
  (cd "$d" && jar xf "$aar" && cd classes && jar xf ../classes.jar)
  # -n keeps what javac has already written, such as the project's own ForegroundLinearLayout.
  cp -rn "$d"/classes/. "$t/classes/"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
PROPS
