#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the AARs that Maven copied to
# target/aar-files, puts their classes into target/classes, runs Debian's aapt over the app's and the
# libraries' resources to make R.java and the resource package that Robolectric loads, and copies the
# sources (less the files named in $1, not yet in the build) for the compilers.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/aar-res $T/classes $T/generated-sources/r $T/android $T/test-classes/com/android/tools

packages=()
res_dirs=()
for aar in $T/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    if [ ! -f "$dir/.unzipped" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' \
                'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
        done
        if [ -d "$dir/res" ]; then
            # aapt 1 reads neither AGP 7's <id name=".."/> nor formats on android: attrs nor API 31 attrs
            rm -rf "$T/aar-res/$name" && cp -r "$dir/res" "$T/aar-res/$name"
            find "$T/aar-res/$name" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e '/<attr name="android:lStar"\s*\/>/d' \
                -e 's# android:lStar="[^"]*"##g'
        fi
        touch "$dir/.unzipped"
    fi
    if [ -d "$T/aar-res/$name" ] && [ -n "$(ls -A "$T/aar-res/$name")" ]; then
        res_dirs+=(-S "$T/aar-res/$name")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
rm -rf $T/classes/META-INF/MANIFEST.MF

extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_dirs[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/android/resources.ap_
cp src/main/AndroidManifest.xml $T/android/AndroidManifest.xml

abs=$(pwd)/$T/android
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$abs/AndroidManifest.xml
android_resource_apk=$abs/resources.ap_
android_custom_package=com.elvelio.recording
EOF

# The sources that kotlinc and javac compile: src/main/java less the files that stay out of the build
rm -rf $T/main-src && cp -r src/main/java $T/main-src
for f in ${1:-}; do rm -f "$T/main-src/$f"; done
