#!/bin/sh
# Unzips the AARs that maven-dependency-plugin copied: the classes of the app's AARs into
# target/classes, those of the test AARs into target/test-classes. Then aapt makes R from the
# app's resources and the AARs' resources, and the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")/target"
res=""
for scope in aars test-aars; do
    out=classes
    if [ $scope = test-aars ]; then out=test-classes; fi
    mkdir -p $out
    for aar in $scope/*.aar; do
        # test-aars holds the app's AARs as well; they are unzipped once, into target/classes.
        if [ ! -e "$aar" ] || { [ $scope = test-aars ] && [ -e "aars/${aar#*/}" ]; }; then continue; fi
        dir=unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d $out; fi
        done
        if [ $scope = aars ] && [ -d "$dir/res" ]; then res="$res -S target/$dir/res"; fi
    done
done
cd ..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:android.support.transition:android.support.v7.cardview
