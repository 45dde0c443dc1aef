#!/usr/bin/env bash
# Build step run by Maven (pom.xml) after it copied the AARs to target/aar: puts each AAR's classes
# in target/classes and compiles the app's res with the AARs' res through Debian's aapt, which
# writes R.java for the app and every library package with resources, and target/app.apk, the
# resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD/target
rm -rf "$top/aar-x" "$top/generated-sources/r"
mkdir -p "$top/aar-x" "$top/classes" "$top/generated-sources/r"
res=()
packages=()
for aar in "$top"/aar/*.aar; do
    dir=$top/aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$top/classes" && jar xf "$dir/classes.jar"); fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$top/generated-sources/r" -F "$top/app.apk"
