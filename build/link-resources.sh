#!/usr/bin/env bash
# Puts the classes of every AAR on Maven's class paths and links src/main/res with Debian's aapt
# into R (for the app and each AAR's package) and the resource apk Robolectric loads.
# Usage: link-resources.sh <target dir>; run by the pom at generate-sources.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar file, unpack dir, classes dir
    mkdir -p "$2"
    unzip -qo "$1" -d "$2"
    for jar in "$2"/classes.jar "$2"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$3"
    done
    return 0
}

if [ ! -f "$aars/.unpacked" ]; then
    for aar in "$aars"/main/*/*.aar; do
        unpack "$aar" "$aars/x/$(basename "$aar" .aar)" "$target/classes"
    done
    for aar in "$aars"/test/*/*.aar; do
        name=$(basename "$aar" .aar)
        [ -d "$aars/x/$name" ] || unpack "$aar" "$aars/t/$name" "$target/test-classes"
    done
    touch "$aars/.unpacked"
fi

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/x/*/; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_args[@]}" -A "$base/src/main/assets" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
