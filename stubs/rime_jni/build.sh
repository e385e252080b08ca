#!/usr/bin/env bash
# Builds the Rime JNI bridge (rime_jni.cc) into <out-dir>/librime_jni.so with the machine's g++,
# against Debian's librime (librime-dev) and the JDK's jni.h. Run by the Maven build; skipped
# when the library is newer than its source.
# usage: build.sh <out-dir> [java-home]
set -euo pipefail
src=$(dirname "$0")/rime_jni.cc out=$1
java_home=${2:-${JAVA_HOME:-$(dirname "$(readlink -f "$(command -v javac)")")/..}}
[[ -f $java_home/include/jni.h ]] || java_home=$(dirname "$(readlink -f "$(command -v javac)")")/..
mkdir -p "$out"
[[ $out/librime_jni.so -nt $src ]] && exit 0
g++ -std=c++17 -O2 -shared -fPIC -Wall -o "$out/librime_jni.so" "$src" \
  -I"$java_home/include" -I"$java_home/include/linux" -lrime
