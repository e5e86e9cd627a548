#!/usr/bin/env bash
# Build step (called by pom.xml in generate-sources): what the Android Gradle plugin does for an app, done
# with Debian's aapt. Unpacks every AAR, puts its classes where kotlinc, javac and Surefire see them
# (target/classes), makes the R classes the libraries read at run time and the resource table that
# Robolectric loads, and tells Robolectric where the manifest and that table are.
set -euo pipefail
mkdir -p "${1:-target}"
target=$(cd "${1:-target}" && pwd)
root=$(pwd)
aars=$target/aar
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes/com/android/tools"

res_dirs=() packages=()
for file in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$file" .aar)
  unzip -qo "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # This aapt predates <id name=".."/> and android:lStar (API 31).
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"[^>]*\/>/d' -e '/<item name="android:lStar">[^<]*<\/item>/d' {} +
    res_dirs+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done

app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'se.brinorex.privat' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_dirs[@]}" \
  -I "$framework" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
# The app's own R is the given src/main/java/se/brinorex/privat/R.java.
rm -f "$gen/se/brinorex/privat/R.java"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=se.brinorex.privat
PROPS
