#!/bin/bash
# Compiles main (aapt -> R, kapt, kotlinc, javac) and prints only the errors, of paths containing $1 if given.
# Full log: /tmp/melnolia-check.log. Runs are serialised with a lock.
cd "$(dirname "$0")/.." || exit 1
log=/tmp/melnolia-check.log
exec 9>/tmp/melnolia-build.lock
flock 9
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
python3 tools/aarprep.py -q > "$log" 2>&1 || { cat "$log"; exit 1; }
export AAPT_KEEP_GOING=1
run() {
    mvn -B -o compile "$@" > "$log.part" 2>&1
    local rc=$?
    if [ $rc != 0 ] && grep -qE 'offline mode|has not been downloaded' "$log.part"; then
        mvn -B compile "$@" > "$log.part" 2>&1; rc=$?
    fi
    cat "$log.part" >> "$log"
    return $rc
}
errors() {
    grep -E '^\[ERROR\] (e: |file:|/)|: error: |^ERROR|^\[ERROR\] +(symbol|location):' "$log.part" | sed 's/^\[ERROR\] //; s|file://||' |
        awk -v f="$1" '/^ +(symbol|location):/ { if (keep) print; next } { keep = (f == "" || index($0, f)); if (keep) print }' |
        awk '!seen[$0]++'
}
run && { errors "$1"; echo "check: compile OK"; exit 0; }
errors "$1"
if grep -q 'Failed to execute goal org.jetbrains.kotlin:kotlin-maven-plugin:[^ ]*:kapt' "$log.part"; then
    echo "check: kapt failed; Kotlin without kapt follows (unresolved Dagger*/*_Impl names there are expected)"
    run -Pnokapt && echo "check: Kotlin and Java compile without kapt"
    errors "$1"
fi
echo "check: FAILED (full log: $log)"
exit 1
