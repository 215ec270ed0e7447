#!/usr/bin/env bash
# Copies src/main/java to target/java-src, which both compilers read.
set -eu
cd "$(dirname "$0")/.."
rm -rf target/java-src; mkdir -p target/java-src
tar -C src/main/java -cf - . | tar -C target/java-src -xpf -
