#!/usr/bin/env bash
# The start command: builds the app, starts the stub server on this machine (as the README says), and
# runs the app under Robolectric against it as Android would (src/test/.../StartApp.kt): MineApplication,
# then the launcher activity. Each argument is a user step: tap:TEXT, hold:TEXT (long press), type:ID=TEXT,
# enter:ID, pick:PATH, icon:TEXT or back (see StartApp.kt). With the one argument "-", the steps are read
# from the input, one a line, each after the screen before it is printed, until the input ends.
# It prints the screen reached after the start and after each step, with a screenshot in target/start/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
for c in base/MineApplication ui/activity/StartActivity; do
  if [ ! -f "target/classes/com/welsalix/data/vas/$c.class" ]; then
    echo "com.welsalix.data.vas.${c//\//.} is not in the build yet (see tools/excluded.txt), so the app cannot start."
    exit 1
  fi
done
port=${STUB_PORT:-8090}
mvn -B -q exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test \
  -Dexec.args="--port $port --ws-port $((port + 1)) --server-id 10001 ${STUB_ARGS:-}" > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do
  (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.2
done
steps=$(IFS='|'; echo "$*")
if [ "$steps" = "-" ]; then
  : > target/start-steps; rm -f target/start/report.txt
  exec 3<&0
  { cat <&3; echo quit; } >> target/start-steps &
  tail -F -n +1 target/start/report.txt 2>/dev/null &
  trap 'kill $server $! 2>/dev/null || true' EXIT
fi
mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dvas.bootstrap.host="http://127.0.0.1:$port" -Dstart.steps="$steps" > target/start-run.log 2>&1 || {
  cat target/start-run.log; exit 1; }
if [ "$steps" = "-" ]; then sleep 1; else cat target/start/report.txt; fi
