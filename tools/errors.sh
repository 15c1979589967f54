#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs, the generated R classes) against the build's class path and
# prints the error count per package, most first, then the total. The full javac output goes to BUILD/whole-errors.txt.
# Usage: tools/errors.sh [BUILD]   (BUILD: the build folder, default target; the same as -DbuildDir of mvn)
set -u
cd "$(dirname "$0")/.."
B=${1:-target}
mvn -q -B -DbuildDir="$PWD/$B" -DskipTests compile >/dev/null 2>&1 || true   # R classes and library classes
mvn -q -B -DbuildDir="$PWD/$B" dependency:build-classpath -Dmdep.outputFile="$B/cp.txt" >/dev/null
find src/main/java stubs "$B/generated-sources/aapt" -name '*.java' > "$B/all-sources.txt"
rm -rf "$B/whole" && mkdir -p "$B/whole"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -implicit:none -d "$B/whole" \
  -cp "$B/classes:$(cat "$B/cp.txt")" @"$B/all-sources.txt" > "$B/whole-errors.txt" 2>&1
grep -oE '^[^ ]+\.java:[0-9]+: error' "$B/whole-errors.txt" | sed -E 's|/[^/]+\.java:.*||' | sort | uniq -c | sort -rn
echo "total $(grep -cE '^[^ ]+\.java:[0-9]+: error' "$B/whole-errors.txt") errors"
