#!/usr/bin/env bash
# Starts the app under Robolectric (src/test/java/start/StartApp.java says what it does).
#   bash build/start.sh [ACTIVITY] [EXTRAS] [STEPS]
# e.g. bash build/start.sh "" "" "tap:text=扫一扫;back"
set -eu
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true \
  -Dstart.activity="${1:-com.ralrobex.pic_toolslibrary.CyriRaMainActivity}" -Dstart.extras="${2:-}" -Dstart.steps="${3:-}" \
  -Dsurefire.printSummary=false -DredirectTestOutputToFile=false
