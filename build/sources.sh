#!/usr/bin/env bash
# Copies src/main/java to target/java-src, which both compilers read, less the files named in
# build/excluded-sources.txt: the one list of sources that don't compile yet.
set -eu
cd "$(dirname "$0")/.."
rm -rf target/java-src; mkdir -p target/java-src
ex=(); [ -f build/excluded-sources.txt ] && ex=(-X build/excluded-sources.txt)
tar -C src/main/java "${ex[@]}" -cf - . | tar -C target/java-src -xpf -
