#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unzips the AARs it
# listed: their classes into target/classes (test-only ones into target/test-aar-classes), and
# their res/ into aapt, which makes R for the app and each library and packs the resources and
# assets into target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-aar-classes $t/generated-sources/r $t/tmp
n=0
unpack() { # $1: list of AARs, $2: folder for their classes
    for aar in $(tr ':' ' ' < "$1"); do
        n=$((n + 1))
        unzip -q -o "$aar" -d $t/aar/$n
        for jar in $t/aar/$n/classes.jar $t/aar/$n/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
        [ "$2" = $t/classes ] || rm -rf $t/aar/$n
    done
}
unpack $t/main-aars.txt $t/classes
unpack $t/test-aars.txt $t/test-aar-classes

res=() packages=()
for d in $t/aar/*; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
