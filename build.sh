#!/bin/sh
# Builds the app: compiles its Java and packs its resources with aapt.
set -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
mvn -B -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target
javac -d target/classes -cp target/android-all-*.jar src/main/java/com/ralrodor/app/*.java
cp -r src/main/res target
# public.xml from R.java, so that aapt keeps every id that R.java holds
awk 'BEGIN {print "<resources>"} /class/ {t = $5} / int / {split($4, a, /[=;]/); if (t == "style") gsub("_", ".", a[1]); print "<public type=\"" t "\" name=\"" a[1] "\" id=\"" a[2] "\" />"} END {print "</resources>"}' src/main/java/com/ralrodor/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I target/android-all-*.jar -F target/app.ap_
