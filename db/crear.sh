#!/usr/bin/env bash
# Crea en el PostgreSQL local el rol "erp" y las bases principal, nube y usados
# (DateStyle ISO, DMY), y carga esquema y datos. Borra las bases si ya existen.
# Uso: db/crear.sh [nombre]   (por defecto "erp": erp, erp_nube, erp_usados)
set -euo pipefail
cd "$(dirname "$0")"
NOMBRE=${1:-erp}
if [ "$(id -u)" = 0 ]; then ADMIN="runuser -u postgres -- psql"; else ADMIN="psql -U postgres"; fi
$ADMIN -v ON_ERROR_STOP=1 -q -d postgres <<SQL
DO \$\$ BEGIN
  IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'erp') THEN
    CREATE ROLE erp LOGIN PASSWORD 'erp';
  END IF;
END \$\$;
SQL
for base in "$NOMBRE" "${NOMBRE}_nube" "${NOMBRE}_usados"; do
  $ADMIN -v ON_ERROR_STOP=1 -q -d postgres -c "DROP DATABASE IF EXISTS $base WITH (FORCE)" \
    -c "CREATE DATABASE $base OWNER erp ENCODING 'UTF8' TEMPLATE template0" \
    -c "ALTER DATABASE $base SET DateStyle = 'ISO, DMY'"
done
cargar() { PGPASSWORD=erp psql -h localhost -U erp -v ON_ERROR_STOP=1 -q -d "$1" -f "$2"; }
cargar "$NOMBRE" schema.sql
cargar "$NOMBRE" datos.sql
cargar "${NOMBRE}_nube" nube.sql
echo "Bases $NOMBRE, ${NOMBRE}_nube y ${NOMBRE}_usados listas."
