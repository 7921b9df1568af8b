#!/bin/sh
# Puts an AAR's classes into $2 and writes its R class, from R.txt, under $3.
set -e
tmp=$(mktemp -d)
unzip -qo "$1" classes.jar R.txt AndroidManifest.xml -d "$tmp" || true
[ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d "$2"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1)
if [ -s "$tmp/R.txt" ]; then
  dir="$3/$(echo "$pkg" | tr . /)"
  mkdir -p "$dir"
  awk -v pkg="$pkg" '{ v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      fields[$2] = fields[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
      for (t in fields) print "  public static final class " t " {\n" fields[t] "  }"
      print "}" }' "$tmp/R.txt" > "$dir/R.java"
fi
rm -rf "$tmp"
