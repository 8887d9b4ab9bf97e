#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R (target/gen) and the resource apk (target/r.apk) with aapt.
set -e
cd target
mkdir -p gen aar
for a in dependency/*.aar; do
    d=aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F r.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
