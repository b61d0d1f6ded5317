-- Esquema de la base principal. Cada grupo de formularios agrega sus tablas al final.

-- G1: comunes
CREATE TABLE usuario (
    us_nro int PRIMARY KEY,
    us_login varchar(50),
    us_nombre varchar(100),
    us_borrado int DEFAULT 0
);

-- G2: productos, transferencias y gastos de la pinturería
CREATE TABLE tip_gasto_pintura (
    t_codigo int PRIMARY KEY,
    t_descripcion varchar(100)
);
CREATE TABLE gasto_pintura (
    gp_id serial PRIMARY KEY,
    gp_fecha varchar(10),
    gp_hora varchar(8),
    gp_monto numeric(18,2),
    gp_motivo varchar(200),
    gp_moneda int,
    gp_borrado int DEFAULT 0,
    gp_usuario int REFERENCES usuario (us_nro),
    gp_pc varchar(50),
    gp_caja int,
    gp_tipgasto int REFERENCES tip_gasto_pintura (t_codigo),
    gp_numerofactura varchar(30)
);
CREATE TABLE ubicacion_pintura (
    ubs_id int PRIMARY KEY,
    ubs_descripcion varchar(50),
    ubs_borrado int DEFAULT 0
);
