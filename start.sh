#!/usr/bin/env bash
# Starts the app in Robolectric (the phone's stand-in): boots the app's own Application and its
# launcher activity, lets it run, and saves a PNG screenshot and the visible texts of each screen
# it reaches into the folder given (default: target/app-run).
set -e
cd "$(dirname "$0")"
out=$(realpath -m "${1:-target/app-run}")
mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false -Dapp.run.out="$out"
echo "screens saved in $out"
