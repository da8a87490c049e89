#!/usr/bin/env bash
# Android steps that Maven has no plugin for (called by pom.xml from the project root):
#   unpack  - unzips each AAR that dependency:copy put in target/aar-files into target/aar/<name>,
#             mends its res for aapt 1 and puts its classes (classes.jar, libs/*.jar) into target/classes;
#             the AARs in target/aar-test-files go into target/test-classes.
#   aapt    - links src/main/res with the AARs' res against framework-res.apk: R.java into
#             target/generated-sources/aapt, resources into target/aapt/resources.ap_.
set -euo pipefail
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
case "$1" in
unpack)
    mkdir -p target/aar target/classes target/test-classes
    for f in target/aar-files/*.aar target/aar-test-files/*.aar; do
        [ -f "$f" ] || continue
        n=$(basename "$f" .aar); d=target/aar/$n
        [ -f "$d/.done" ] && continue
        mkdir -p "$d" && unzip -q -o "$f" -d "$d"
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
            find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
        fi
        out=target/classes; case "$f" in *aar-test-files*) out=target/test-classes;; esac
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
        done
        touch "$d/.done"
    done
    ;;
aapt)
    mkdir -p target/generated-sources/aapt target/aapt
    args=(-S src/main/res); pkgs=()
    for d in target/aar/*/; do
        case "$d" in */monitor/|*/espresso-idling-resource/) continue;; esac
        [ -d "$d/res" ] && args+=(-S "$d/res")
        if [ -s "$d/R.txt" ]; then
            pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
    extra=$(IFS=:; echo "${pkgs[*]}")
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
        -J target/generated-sources/aapt -F target/aapt/resources.ap_ --extra-packages "$extra" "${args[@]}"
    ;;
esac
