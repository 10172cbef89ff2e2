#!/bin/bash
# Builds and tests from a clean clone: Debian's aapt and framework resources, the AARs, then Maven.
set -e
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update && apt-get install -y aapt android-framework-res
fi
python3 tools/aarprep.py "$@"
exec 9>/tmp/melnolia-build.lock
flock 9
mvn -B test "$@"
