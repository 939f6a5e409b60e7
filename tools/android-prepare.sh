#!/usr/bin/env bash
# Android glue for a plain Maven build (no Android SDK, no Gradle). Maven (antrun) runs it in
# generate-sources, after maven-dependency-plugin copied every AAR to target/aar/main
# (compile+runtime scope) and target/aar/test (test scope):
#   0. tools/Jetify.java rewrites pre-AndroidX AARs (android.support.*) to androidx.*
#   1. unpacks each AAR; its classes.jar and libs/*.jar go into target/classes (main) or
#      target/test-classes (test), where javac and Surefire find them
#   2. aapt (Debian's aapt 10) links src/main/res + every AAR's res against the API 29
#      framework-res.apk: the app's R.java, binary resources + assets in target/resources.ap_
#      and the symbol table R.txt; each AAR gets an R class with the symbols of its own R.txt
#   3. writes com/android/tools/test_config.properties: Robolectric loads target/resources.ap_
# Skips all of it when no input changed since the last run.
# usage: android-prepare.sh <project base dir> <app package> [<build dir>]
#   env: AAPT_FRAMEWORK (framework-res.apk), JETIFIER_CP, JAVA_HOME, ANDROID_PREPARE_VERBOSE=1
set -euo pipefail

base=$(cd "${1:?project dir}" && pwd)
app_pkg=${2:?app package}
target=${3:-$base/target}
framework=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
stamp=$target/android-prepare.stamp

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "android-prepare: needs Debian's aapt and android-framework-res:" \
       "apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# nothing changed since the last run: keep R.java as is, so javac has nothing to redo
if [ -f "$stamp" ] && [ -f "$target/resources.ap_" ] && [ -d "$target/generated-sources/r" ] \
   && [ -f "$target/test-classes/com/android/tools/test_config.properties" ] \
   && [ -d "$target/classes/androidx" ] && [ -z "$(find "$0" "$base/pom.xml" \
     "$base/src/main/AndroidManifest.xml" "$base/src/main/res" "$base/src/main/assets" \
     "$target/aar" -newer "$stamp" 2>/dev/null | head -n1)" ]; then
  exit 0
fi

# 0. pre-AndroidX AARs -> androidx (JETIFIER_CP: jetifier-processor's class path, from Maven)
if [ -n "${JETIFIER_CP:-}" ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$JETIFIER_CP" "$(dirname "$0")/Jetify.java" "$target/aar/main"
fi

extract() { # <zip> <dest dir>: unzip if there, else the JDK's jar tool
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

aapt1_compat() { # <unpacked aar>: rewrite the few aapt2-only forms that aapt 1 rejects
  [ -d "$1/res" ] || return 0
  # <id name="x"/> -> <item type="id" name="x"/>; no format= on android: attrs in styleables
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#\(<attr [^>]*\)format="[^"]*"[[:space:]]*\([^>]*name="android:\)#\1\2#g' \
    -e 's#\(<attr [^>]*name="android:[^"]*"[^>]*\)[[:space:]]format="[^"]*"#\1#g'
  # aapt 1 rejects forward references (@id/x before @+id/x): declare R.txt's ids up front
  if [ -s "$1/R.txt" ]; then
    mkdir -p "$1/res/values"
    {
      echo '<?xml version="1.0" encoding="utf-8"?>'
      echo '<resources>'
      {
        find "$1/res" -path '*/values*' -name '*.xml' ! -name aapt1-ids.xml -exec cat {} + |
          { grep -o '<item [^>]*type="id"[^>]*>' || true; } |
          sed 's/.*name="\([^"]*\)".*/declared \1/'
        cat "$1/R.txt"
      } | awk '$1 == "declared" { seen[$2] = 1 }
               $1 == "int" && $2 == "id" && !($3 in seen) {
                 seen[$3] = 1; print "    <item type=\"id\" name=\"" $3 "\"/>" }'
      echo '</resources>'
    } > "$1/res/values/aapt1-ids.xml"
  fi
}

gen=$target/generated-sources/r

gen_r() { # <app R.txt> <package> <AAR R.txt>...: R class of an AAR, final ids from the app
  local pkg=$2 out
  out=$gen/$(echo "$pkg" | tr . /)
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); val[key] = $0; next }
    {
      key = $2 " " $3
      if (!(key in val) || (key in done)) next   # not in the app: dropped by a newer version
      done[key] = 1
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "        public static final " $1 " " $3 " = " val[key] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
      print "}"
    }' "$1" "${@:3}" > "$out/R.java"
}

# 1. unpack AARs, put their classes on the class path
for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      extract "$aar" "$dir"
      aapt1_compat "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then extract "$jar" "$classes"; fi
    done
  done
  rm -rf "$classes/META-INF/MANIFEST.MF" "$classes/META-INF/versions" "$classes/module-info.class"
done

# 2. aapt: the app's res first (it wins), then each AAR's res as an overlay
res_args=(-S "$base/src/main/res")
declare -A rtxt=()   # package -> R.txt files of the AARs with that package
for dir in "$target"/aar/main/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then rtxt[$pkg]="${rtxt[$pkg]:-}$dir/R.txt"$'\n'; fi
  fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi

rm -rf "$gen" "$target/aapt"
mkdir -p "$gen" "$target/aapt"
cmd=(aapt package -f -m --auto-add-overlay --no-crunch
     -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}"
     -I "$framework" -J "$gen" -F "$target/resources.ap_" --output-text-symbols "$target/aapt")
if [ -n "${ANDROID_PREPARE_VERBOSE:-}" ]; then printf '%q ' "${cmd[@]}"; echo; fi
"${cmd[@]}"
for pkg in "${!rtxt[@]}"; do
  mapfile -t files < <(printf '%s' "${rtxt[$pkg]}")
  gen_r "$target/aapt/R.txt" "$pkg" "${files[@]}"
done

# 3. Robolectric's build-system hook (robolectric.org/build-system-integration)
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
EOF
touch "$stamp"
