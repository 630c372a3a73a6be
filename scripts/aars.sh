#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved and makes R and the resource apk with aapt.
# $1 is the build directory; aars-main.txt and aars-test.txt were written there by maven-dependency-plugin.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
main=$(tr ':' '\n' < "$target/aars-main.txt")
res=() packages=()
mkdir -p "$target/aars" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"
for aar in $(tr ':' '\n' < "$target/aars-test.txt"); do
    dir=$target/aars/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    # The app's own AARs go where javac sees them; the ones only the tests pull, beside them.
    classes=$target/aar-test-classes
    if grep -qxF "$aar" <<< "$main"; then classes=$target/classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ "$classes" = "$target/classes" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
