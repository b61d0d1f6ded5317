-- Esquema de la base principal. Cada grupo de formularios agrega sus tablas al final.

-- G1: comunes
CREATE TABLE usuario (
    us_nro int PRIMARY KEY,
    us_login varchar(50),
    us_nombre varchar(100),
    us_borrado int DEFAULT 0
);

-- G3: recetas, produccion y cierres de stock de pinturas
CREATE TABLE receta_pinturadet (
    rdet_idcab int,
    rdet_idprod varchar(50),
    rdet_detalle varchar(200),
    rdet_cantidad numeric,
    rdet_cantunidad numeric,
    rdet_precio numeric,
    rdet_total numeric
);

CREATE TABLE produccion_det (
    pdet_idproduccion int,
    pdet_idreceta int,
    pdet_codbarra varchar(50),
    pdet_detalle varchar(200),
    pdet_cantidad numeric,
    pdet_total numeric
);

CREATE TABLE produccion_insumos (
    ipro_idproduccion int,
    ipro_idreceta int,
    idpro_codigoreceta varchar(50),
    idpro_detareceta varchar(200),
    idpro_fecha varchar(10)
);

CREATE TABLE cab_cierre_pintura (
    cp_id serial PRIMARY KEY,
    cp_fecha varchar(10),
    cp_usuario int,
    cp_maquina varchar(100),
    cp_hora varchar(8),
    cp_cantidad int,
    cp_compra numeric
);

CREATE TABLE detalle_cierre_pintura (
    cp_cab_cierre_pintura int,
    cp_codigo varchar(50),
    cp_detalle varchar(200),
    cp_compra numeric,
    cp_valor numeric,
    cp_venta1 numeric,
    cp_venta2 numeric,
    cp_venta3 numeric,
    cp_stock numeric,
    cp_stok_min numeric
);

CREATE TABLE pedidorepuesto (
    pr_id int PRIMARY KEY
);

CREATE TABLE proveedor_repuesto (
    prr_id int PRIMARY KEY,
    prr_nombre varchar(200)
);

CREATE TABLE stocktodos (
    id int PRIMARY KEY
);
