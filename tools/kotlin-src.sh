#!/bin/bash
# Copies the Kotlin files named as arguments (paths under src/main/java) and the Kotlin stand-ins
# (stubs/android/kotlin) to target/kotlin-src, the one folder the Kotlin compiler reads, so that
# Kotlin files left out of the build stay out.
set -e
cd "$(dirname "$0")/.."
rm -rf target/kotlin-src; mkdir -p target/kotlin-src
for f in "$@"; do mkdir -p "target/kotlin-src/$(dirname "$f")"; cp "src/main/java/$f" "target/kotlin-src/$f"; done
cp -r stubs/android/kotlin/. target/kotlin-src/
