#!/usr/bin/env bash
# Links the app's resources with those of each unpacked AAR: R.java for the app and for each
# library package, and the resource apk that Robolectric reads.
# Args: <AndroidManifest.xml> <app res> <dir of unpacked aars> <R.java out> <resource apk out>
set -euo pipefail
MANIFEST=$1; APP_RES=$2; AARS=$3; GEN=$4; APK=$5
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
args=(-S "$APP_RES"); pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$GEN" -M "$MANIFEST" "${args[@]}" \
  -I "$FRAMEWORK" -F "$APK" --extra-packages "$extra"
