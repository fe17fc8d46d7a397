#!/bin/bash
# Android build step (run by maven-antrun-plugin in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aar-files, puts their classes into target/classes,
# links src/main/res with their res/ through Debian's aapt into final R ids (target/gen) and
# target/resources.ap_, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# AARs whose classes are needed but whose res clash with androidx core's attributes (or are not used)
NO_RES="support-compat support-fragment material"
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
# ARouter (its route compiler and its runtime Fragment test) and SmartRefreshLayout predate
# AndroidX: their users' Gradle builds jetify them. Rewrite the support library's names in their
# constant pools to the AndroidX classes, as Jetifier does, and put the route compiler on the
# class path, where javac finds it.
jetify() { perl -0777 -pi -e '
    my @map = ("android.support.v4.app.Fragment" => "androidx.fragment.app.Fragment",
        "android/support/annotation/" => "androidx/annotation/",
        "android/support/v4/view/ViewPager" => "androidx/viewpager/widget/ViewPager",
        "android/support/v4/view/" => "androidx/core/view/", "android/support/v4/content/" => "androidx/core/content/",
        "android/support/v4/app/Fragment" => "androidx/fragment/app/Fragment",
        "android/support/v4/widget/NestedScrollView" => "androidx/core/widget/NestedScrollView",
        "android/support/v7/widget/RecyclerView" => "androidx/recyclerview/widget/RecyclerView",
        "android/support/design/widget/CoordinatorLayout" => "androidx/coordinatorlayout/widget/CoordinatorLayout",
        "android/support/design/widget/AppBarLayout" => "com/google/android/material/appbar/AppBarLayout");
    my %size = (3,5, 4,5, 5,9, 6,9, 7,3, 8,3, 9,5, 10,5, 11,5, 12,5, 15,4, 16,3, 17,5, 18,5, 19,3, 20,3);
    my ($n, $pos) = (unpack("n", substr($_, 8, 2)), 10);
    my $out = substr($_, 0, 10);
    for (my $i = 1; $i < $n; $i++) {
        my $tag = ord(substr($_, $pos, 1));
        if ($tag == 1) {
            my $len = unpack("n", substr($_, $pos + 1, 2));
            my $s = substr($_, $pos + 3, $len);
            for (my $k = 0; $k < @map; $k += 2) { my ($from, $to) = @map[$k, $k + 1]; $s =~ s/\Q$from\E/$to/g; }
            $out .= chr(1) . pack("n", length $s) . $s;
            $pos += 3 + $len;
        } else {
            $out .= substr($_, $pos, $size{$tag});
            $pos += $size{$tag};
            $i++ if $tag == 5 || $tag == 6;
        }
    }
    $_ = $out . substr($_, $pos);' "$@"; }
unzip -q -o $T/processor/arouter-compiler.jar -d $T/classes
for c in $(grep -rl 'android.support' $T/classes/com/scwang $T/classes/com/alibaba/android/arouter/compiler \
        $T/classes/com/alibaba/android/arouter/launcher/_ARouter.class || true); do jetify "$c"; done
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
