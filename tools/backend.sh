#!/usr/bin/env bash
# Starts the backend replacement (stubs/server) on 127.0.0.1 at the port of DEFAULT_URL, building
# first when it is not built yet.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/classes/server/Backend.class ] || mvn -B -q -DskipTests compile
port=$(sed -n 's|.*name="DEFAULT_URL">http://127.0.0.1:\([0-9]*\).*|\1|p' src/main/res/values/strings.xml)
exec java -cp "target/classes:$(cat target/classpath.txt)" server.Backend "$port"
