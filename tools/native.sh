#!/bin/bash
# Compiles the stand-in native library (stubs/native) for this machine into target/native.
set -e
cd "$(dirname "$0")/.."
jh=${1:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" stubs/native/libertymotorapp.c -o target/native/liblibertymotorapp.so
