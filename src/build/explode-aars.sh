#!/usr/bin/env bash
# Unzips each AAR of <dir> into <out>/<name>/ and rewrites the aapt2-only <id name="x"/> form
# to <item type="id" name="x"/>, which aapt v1 reads.
set -euo pipefail
SRC=$1; DST=$2
[ -d "$SRC" ] || exit 0
mkdir -p "$DST"
for f in "$SRC"/*.aar; do
  d="$DST/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    if [ -d "$d/res" ]; then
      for x in $(grep -rlE '<id[[:space:]]' "$d/res" --include='*.xml' || true); do
        sed -i -E 's#<id([[:space:]]+name="[^"]*")[[:space:]]*/>#<item type="id"\1/>#g' "$x"
      done
    fi
  fi
done
