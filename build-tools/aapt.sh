#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt (v1).
# Outputs in <out-dir>: r/ (R.java for the app and every library package), resources.ap_
# (binary resources for Robolectric), R.txt, AndroidManifest.xml.
# usage: aapt.sh <aars.txt> <app-res-dir> <AndroidManifest.xml> <out-dir> [framework-res.apk] [extra-packages|rtxt] [app-packages] [assets-dir]
# app-packages: colon-separated packages of the app's own modules that import an R of their own;
# each gets the full app R (the app's resources are one table).
set -euo pipefail
aars_txt=$1 app_res=$2 manifest=$3 out=$4
framework=${5:-/usr/share/android-framework-res/framework-res.apk}
lib_r_mode=${6:-rtxt}
app_pkgs=${7:-}
more_assets=${8:-}            # assets that the build puts together (e.g. Debian's Rime data)

res_args=(-S "$app_res")      # first -S wins; aapt treats each later -S as an overlay underneath
asset_args=()                 # the app's assets (next to res/), carried in the resource APK
if [[ -d $app_res/../assets ]]; then asset_args=(-A "$app_res/../assets"); fi
if [[ -n $more_assets && -d $more_assets ]]; then asset_args+=(-A "$more_assets"); fi
libs=()                       # "package dir" of every AAR whose code uses its own R class
IFS=: read -r -a aars < "$aars_txt" || true   # .aar paths in Maven resolution order (no trailing newline)
for aar in "${aars[@]}"; do
  dir=${aar%.aar}             # unpacked next to the .aar by the libs module
  if [[ -d $dir/res ]]; then res_args+=(-S "$dir/res"); fi
  if [[ -s $dir/R.txt ]]; then
    libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1) $dir")
  fi
done

rm -rf "$out"; mkdir -p "$out/r"
cp "$manifest" "$out/AndroidManifest.xml"
extra=()
if [[ $lib_r_mode == extra-packages ]]; then   # aapt writes the full R into every library package
  extra=(--extra-packages "$(printf '%s\n' "${libs[@]%% *}" ${app_pkgs//:/ } | sort -u | paste -sd:)")
elif [[ -n $app_pkgs ]]; then
  extra=(--extra-packages "$app_pkgs")
fi
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${res_args[@]}" "${asset_args[@]}" "${extra[@]}" \
  -J "$out/r" -F "$out/resources.ap_" --output-text-symbols "$out"
{ set +x; } 2>/dev/null
[[ $lib_r_mode == extra-packages ]] && exit 0

# AGP-style library R classes: only the symbols in each AAR's R.txt, with the final ids from
# the app's R.txt (~12x less Java to compile than --extra-packages, which copies the full R).
for lib in "${libs[@]}"; do
  pkg=${lib%% *} dir=${lib#* }
  mkdir -p "$out/r/${pkg//.//}"
  printf '%s\n' "$dir/R.txt" >> "$out/r/${pkg//.//}/.rtxt"
done
for list in $(find "$out/r" -name .rtxt); do
  pdir=$(dirname "$list"); pkg=${pdir#"$out/r/"}; pkg=${pkg//\//.}
  xargs cat < "$list" | awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    { k = $2 " " $3; if (k in seen) next; seen[k] = 1
      if (!(k in val)) { missing++; next }   # symbol of an older dependency version
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n" }
    END { if (missing) print "aapt.sh: " pkg ": skipped " missing " R.txt symbols absent from the final table" > "/dev/stderr"
          print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$out/R.txt" - > "$pdir/R.java"
  rm "$list"
done
echo "aapt.sh: $(( ${#res_args[@]} / 2 )) res dirs, R classes: $(find "$out/r" -name R.java | wc -l)"
