#!/bin/bash
# Build step for Maven (exec-maven-plugin, generate-sources): puts every AAR's classes on the class
# path (<build dir>/classes) and makes R and <build dir>/resources.ap_ with aapt over the app's and the
# AARs' res/.
set -e
FRAMEWORK_RES="$1"
T="$2"
cd "$(dirname "$0")/.."
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
RES=(-S src/main/res)
PKGS=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Debian's aapt reads ids declared in values only in their older form.
    [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] && RES+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && PKGS+=("$pkg")
done
extra=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I "$FRAMEWORK_RES" -J $T/generated-sources/r -F $T/resources.ap_ ${extra:+--extra-packages $extra}
