#!/bin/sh
# Unpacks the AARs that Maven copied (classes.jar into the class folders) and makes R and the
# resource apk with Debian's aapt from src/main/res and each AAR's res.
# Arguments: framework-res.apk, output apk.
set -e
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
RES=""
PKGS=""
for a in $T/aars-main/*.aar $T/aars-test/*.aar; do
    n=$(basename "$a" .aar)
    out=$T/classes
    case "$a" in $T/aars-test/*) [ -f "$T/aars-main/$n.aar" ] && continue; out=$T/test-classes;; esac
    d=$T/aar/$n
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    unzip -qo "$d/classes.jar" -d "$out"
    if [ "$out" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES="$RES -S $d/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res $RES \
    --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F "$2"
