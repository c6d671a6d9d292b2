#!/bin/sh
# Builds the mod and starts it in the stand-in game: stubs/launch.sh building|exchanging|copypaste <chance> [hotbar block ids]
set -e
cd "$(dirname "$0")/.."
mvn -q -B package -DskipTests
mvn -q -B -f stubs dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -javaagent:stubs/target/stubs.jar -cp "stubs/target/stubs.jar:target/gadgetrandomizer-1.0.0.jar:$(cat stubs/target/classpath.txt)" \
    net.neoforged.fml.loading.Launcher "$@"
