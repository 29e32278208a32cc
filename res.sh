set -e
cd target
mkdir -p classes src x
cp -r ../stubs/unnamed src
S=(-S ../res) P=
for a in dependency/*.aar; do
  d=x/$(basename $a .aar); unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    S+=(-S $d/res); P=$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M ../AndroidManifest.xml "${S[@]}" -J src -F app.apk \
  -I /usr/share/android-framework-res/framework-res.apk
