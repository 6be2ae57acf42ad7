#!/usr/bin/env bash
# Unpacks the AARs, links the app's and the libraries' resources with Debian's aapt, writes R for the app and each
# library package, BuildConfig, and the config through which Robolectric finds the resources.
# Usage: android-res.sh <basedir> <target dir> <flavor> <version name>
set -euo pipefail
base=$1 target=$2 flavor=$3 version=$4
aars=$target/aar gen=$target/generated-sources/android
mkdir -p "$gen/ixvelio/app/remove" "$target/test-classes/com/android/tools"

# Each AAR is unpacked beside the others; its classes go where both compilers and the tests
# read them.
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ "$aar" -nt "$dir" ] || continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
done

res_args=() packages=()
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ]; then
    # Debian's aapt (API 29) takes neither <id name="x"/> nor a format on a framework attribute in
    # library values, nor an @id/x that comes before its @+id/x in a layout.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$target/app.ap_" --extra-packages "$extra"

cat > "$gen/ixvelio/app/remove/BuildConfig.java" <<JAVA
package ixvelio.app.remove;

public final class BuildConfig {
  public static final String FLAVOR = "$flavor";
  public static final String VERSION_NAME = "$version";
}
JAVA

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=ixvelio.app.remove
PROPS
