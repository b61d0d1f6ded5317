#!/usr/bin/env bash
# Compila y abre un formulario con un usuario: ./run.sh formularios.Pinturas.FormGastoPrintura 1
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q process-classes
mkdir -p "c:/REPORTES"   # carpeta de los PDF (C:\REPORTES en Windows)
exec java --patch-module java.desktop=target/stubs -Duser.language=es -Duser.country=PY \
  -cp "target/classes:target/impresora:$(cat target/classpath.txt)" formularios.Inicio "$@"
