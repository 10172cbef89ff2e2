#!/bin/bash
# Starts the stand-in server, launches SplashActivity under Robolectric against it (tests' StartScreen),
# saves the first screen the app shows as target/start/<Activity>.png and prints its visible texts.
set -e
cd "$(dirname "$0")/.."
SERVER_MAIN=tv.melnolia.stub.StubServerKt
PORT=${PORT:-8089}
bash tools/build.sh -q -DskipTests "$@"
mvn -B -q -o dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.cp "$@"
java -cp "target/test-classes:target/classes:$(cat target/test.cp)" $SERVER_MAIN $PORT &
server=$!
trap 'kill $server' EXIT
for i in $(seq 100); do (echo > /dev/tcp/127.0.0.1/$PORT) 2>/dev/null && break; sleep 0.2; done
mvn -B -o surefire:test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false \
    -Dserver.url=http://127.0.0.1:$PORT/ "$@" > target/start.log 2>&1 || { tail -60 target/start.log; exit 1; }
grep '^start:' target/start.log
