#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aar and
# target/aar-test, puts the classes of main ones in target/classes and of test-only ones in
# target/test-aar-classes, and has aapt make R for the app and for each AAR that carries resources.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-aar-classes aars generated-sources/r
res="" packages="com.luckyfruits.slot"
for aar in aar/*.aar aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    case $aar in aar-test/*) [ -f "aar/$name.aar" ] && continue; out=test-aar-classes;; *) out=classes;; esac
    rm -rf "aars/$name" && unzip -qo "$aar" -d "aars/$name"
    [ -f "aars/$name/classes.jar" ] && unzip -qo "aars/$name/classes.jar" -d "$out"
    if [ $out = classes ] && [ -n "$(ls "aars/$name/res" 2>/dev/null)" ]; then
        res="$res -S aars/$name/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aars/$name/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J generated-sources/r -F resources.ap_
