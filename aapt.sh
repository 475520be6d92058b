#!/bin/sh
# Generates R.java for the app, the gift module and each AAR package, and the resource table Robolectric loads.
set -e
t=target
res=""; pkgs="org.lanbenex.giftlibrary"
for d in $t/aars/*/; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $assets -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$pkgs"
# src/main/java already holds the app's Manifest.java (its custom permissions); drop aapt's copy.
rm -f $t/generated-sources/r/com/peldevel/liveapplication/Manifest.java
