#!/usr/bin/env bash
# Run by the build: puts the copied AARs' classes in target/classes and links the app's resources
# with theirs by aapt into target/app.apk (read by Robolectric) and R (target/r) for each package.
set -e
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar r classes
res=(-S ../src/main/res) packages=()
for f in dependency/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    if [ -d "$d/res" ]; then
        # aapt v1 takes no <id> tag in values files
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$d/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A ../src/main/assets \
    -J r -F app.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
