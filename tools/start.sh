#!/usr/bin/env bash
# The start command: builds the app, then runs it under Robolectric as Android would
# (MineApplication.onCreate, then the launcher activity of the manifest) and reports the screen it reached.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
for c in base/MineApplication ui/activity/StartActivity; do
  if [ ! -f "target/classes/com/welsalix/data/vas/$c.class" ]; then
    echo "com.welsalix.data.vas.${c//\//.} is not in the build yet (see tools/excluded.txt), so the app cannot start."
    exit 1
  fi
done
mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
