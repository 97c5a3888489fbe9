#!/usr/bin/env bash
# Part of the Maven build (maven-antrun-plugin, generate-sources): puts the classes of the androidx
# AARs that maven-dependency-plugin copied to target/aars/{main,test} on the class paths, then links
# src/main/res with every AAR's res/ using Debian's aapt (aapt1). The app's ids are pinned to the
# committed R.java through a generated values/public.xml, and the build fails where one differs.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
app_r=src/main/java/com/nortevia/burgerhousedz/R.java
gen=$t/generated-sources/r
rm -rf $t/aar $t/app-res "$gen"
mkdir -p $t/classes $t/test-classes "$gen" $t/aar
cp -r src/main/res $t/app-res

# Each AAR once (the test scope repeats the main ones): its jars into the main or test classes,
# its res/ and package kept for aapt.
res_args=() packages=()
for aar in $t/aars/main/*.aar $t/aars/test/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    case $aar in */main/*) out=$t/classes ;; *) out=$t/test-classes ;; esac
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    if [ -d "$dir/res" ]; then
        # aapt1 rejects <id name="x"/> and knows no android:lStar (API 31).
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
        res_args+=(-S "$dir/res")
    fi
done

# One <public> per field of the committed R.java, so aapt gives exactly its ids.
awk 'BEGIN { print "<resources>" }
     /static final class/ { type = $5 }
     /public static int/ { sub(/;/, "", $6); printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, $4, $6 }
     END { print "</resources>" }' $app_r > $t/app-res/values/public.xml

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $framework \
    -S $t/app-res "${res_args[@]}" --extra-packages "$extra" -J "$gen" -F $t/resources.ap_

# The committed R.java stays the app's R; check that the packaged ids are its ids.
rm "$gen/com/nortevia/burgerhousedz/R.java"
aapt dump resources $t/resources.ap_ > $t/resources.txt
sed -n 's|.*type="\([^"]*\)" name="\([^"]*\)" id="\([^"]*\)".*|\3 com.nortevia.burgerhousedz:\1/\2:|p' \
    $t/app-res/values/public.xml | while read -r id name; do
    grep -q "spec resource $id $name" $t/resources.txt || { echo "R.java: $name is not $id in aapt's output" >&2; exit 1; }
done

# core reads ColorStateListItem_android_lStar, dropped above: it reads the library's lStar instead.
find "$gen" -name R.java -exec sed -i \
    's|^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\([0-9]*\);|&\n\1public static final int ColorStateListItem_android_lStar = \3;|' {} +
