-- Esquema de la base principal. Cada grupo de formularios agrega sus tablas al final.

-- G1: comunes
CREATE TABLE usuario (
    us_nro int PRIMARY KEY,
    us_login varchar(50),
    us_nombre varchar(100),
    us_borrado int DEFAULT 0
);

-- G8: carga de contenedores (compras de vehiculos y su detalle)
CREATE TABLE IF NOT EXISTS compras (
    com_id int PRIMARY KEY,
    com_bl varchar(50),
    com_contenedor varchar(200)
);
CREATE TABLE IF NOT EXISTS detalle_compra (
    dc_id serial PRIMARY KEY,
    dc_compra int REFERENCES compras (com_id),
    dc_chasis varchar(30) NOT NULL,
    dc_costoflete numeric,
    dc_fechapuerto varchar(10),
    dc_ubicacion int DEFAULT 0,
    dc_garantia numeric,
    dc_desconsolidada numeric,
    dc_gasto_locales numeric,
    dc_totalgeneral numeric,
    dc_totalus numeric,
    dc_docpagajapon numeric,
    dc_comihansa numeric,
    dc_cominestor numeric,
    dc_comicontenedor numeric,
    dc_comijose numeric,
    dc_comipedro numeric,
    dc_borrado int NOT NULL DEFAULT 0
);
CREATE UNIQUE INDEX IF NOT EXISTS detalle_compra_chasis_activo ON detalle_compra (dc_chasis) WHERE dc_borrado = 0;
