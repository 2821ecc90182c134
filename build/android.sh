#!/usr/bin/env bash
# Run by the pom in generate-sources, with the path of Maven's mvn: copies the AndroidX, Material
# and Glide libraries through a throwaway pom (their POMs list AARs without <type>aar</type>, so
# each is named here with its type and no transitive dependency), unpacks their classes into
# target/classes, links the app's resources with theirs into R classes and target/res.apk with
# Debian's aapt, and tells Robolectric where the resources and the manifest are.
set -euo pipefail
libs=target/libs
mkdir -p $libs/unpacked target/classes/com/android/tools target/gen
deps=
for c in androidx.activity:activity:1.0.0 androidx.annotation:annotation:1.2.0:jar \
    androidx.annotation:annotation-experimental:1.0.0 androidx.appcompat:appcompat:1.2.0 \
    androidx.appcompat:appcompat-resources:1.2.0 androidx.arch.core:core-common:2.1.0:jar \
    androidx.arch.core:core-runtime:2.0.0 androidx.cardview:cardview:1.0.0 androidx.collection:collection:1.1.0:jar \
    androidx.coordinatorlayout:coordinatorlayout:1.1.0 androidx.core:core:1.3.2 androidx.cursoradapter:cursoradapter:1.0.0 \
    androidx.customview:customview:1.1.0 androidx.drawerlayout:drawerlayout:1.2.0 androidx.exifinterface:exifinterface:1.3.2 \
    androidx.fragment:fragment:1.1.0 androidx.interpolator:interpolator:1.0.0 androidx.lifecycle:lifecycle-common:2.1.0:jar \
    androidx.lifecycle:lifecycle-livedata:2.0.0 androidx.lifecycle:lifecycle-livedata-core:2.0.0 \
    androidx.lifecycle:lifecycle-runtime:2.1.0 androidx.lifecycle:lifecycle-viewmodel:2.1.0 androidx.loader:loader:1.0.0 \
    androidx.recyclerview:recyclerview:1.2.1 androidx.savedstate:savedstate:1.0.0 androidx.transition:transition:1.2.0 \
    androidx.vectordrawable:vectordrawable:1.1.0 androidx.vectordrawable:vectordrawable-animated:1.1.0 \
    androidx.versionedparcelable:versionedparcelable:1.1.0 androidx.viewpager:viewpager:1.0.0 \
    androidx.viewpager2:viewpager2:1.0.0 com.github.bumptech.glide:annotations:4.12.0:jar \
    com.github.bumptech.glide:disklrucache:4.12.0:jar com.github.bumptech.glide:gifdecoder:4.12.0 \
    com.github.bumptech.glide:glide:4.12.0 com.google.android.material:material:1.2.1 \
    androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-idling-resource:3.7.0; do
    IFS=: read -r g a v t <<<"$c"
    deps+="<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type>"
    deps+="<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done
echo "<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>libs</artifactId>" \
    "<version>1</version><dependencies>$deps</dependencies></project>" > $libs/pom.xml
"$1" -q -B -f $libs/pom.xml dependency:copy-dependencies -DoutputDirectory=.
res=() packages=()
for f in $libs/*.jar; do unzip -qo "$f" -d target/classes; done
for f in $libs/*.aar; do
    d=$libs/unpacked/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
    [ ! -d "$d/res" ] || res+=(-S "$d/res")
    [ ! -s "$d/R.txt" ] || packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --non-constant-id --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/gen -F target/res.apk
javac -nowarn -d target/classes $(find target/gen -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/res.apk" \
    "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
