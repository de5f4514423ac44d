# Links src/main/res with the AARs' resources and writes R (run by the Maven build).
set -e
OUT=${1:-target}
mkdir -p $OUT/classes $OUT/generated-sources/r $OUT/aar $OUT/test-classes/com/android/tools
RES=""; PKGS=""
for a in $OUT/aars/*.aar; do
  d=$OUT/aar/$(basename $a .aar); mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $OUT/classes
  if [ -d $d/res ]; then RES="$RES -S $d/res"; PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done
rm -rf $OUT/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $OUT/generated-sources/r --extra-packages ${PKGS#:} -F $OUT/resources.ap_
cat > $OUT/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd $OUT && pwd)/resources.ap_
android_custom_package=zb.com.randao.www.zhebao
EOF
