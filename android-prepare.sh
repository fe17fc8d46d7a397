#!/bin/bash
# Android build step (run by maven-antrun-plugin in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aar-files, puts their classes into target/classes,
# links src/main/res with their res/ through Debian's aapt into final R ids (target/gen) and
# target/resources.ap_, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# AARs whose classes are needed but whose res clash with androidx core's attributes
NO_RES="support-compat support-fragment"
mkdir -p $T/aar $T/gen $T/classes/com/android/tools
res_args=(-S src/main/res)
packages=()
for f in $T/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$f" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
        # aapt 1 rejects <id name=".."/> in values files and framework attributes redeclared with a format
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} + 2>/dev/null || true
    fi
    case " $NO_RES " in *" $name "*) continue;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# ARouter predates AndroidX: its route compiler and its runtime test for the support library's
# Fragment. Point them at androidx's Fragment, as Jetifier does in a Gradle build, and put the
# compiler on the class path, where javac finds it.
to_androidx() { perl -0777 -pi -e 's/\x01\x00\x1fandroid([.\/])support\1v4\1app\1Fragment/\x01\x00\x1eandroidx$1fragment$1app$1Fragment/g' "$@"; }
unzip -q -o $T/processor/arouter-compiler.jar -d $T/classes
to_androidx $T/classes/com/alibaba/android/arouter/compiler/*/*.class $T/classes/com/alibaba/android/arouter/launcher/_ARouter.class
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J $T/gen -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
    -I $FRAMEWORK -F $T/resources.ap_ ${extra:+--extra-packages "$extra"}
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ixrotix.panda.market.delivery
EOF
