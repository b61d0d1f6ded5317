-- Esquema de la base principal. Cada grupo de formularios agrega sus tablas al final.

-- G1: comunes
CREATE TABLE usuario (
    us_nro int PRIMARY KEY,
    us_login varchar(50),
    us_nombre varchar(100),
    us_borrado int DEFAULT 0
);

-- G4: venta de pintura (empresa, vehiculos, pago de la venta, lineas de repuesto)
CREATE TABLE IF NOT EXISTS empresa (
    emp_cod int PRIMARY KEY,
    emp_empresa varchar(100),
    emp_propietario varchar(100),
    emp_cedula varchar(20),
    emp_rucpropietario varchar(20),
    emp_vendedornombre varchar(100),
    emp_vendedorruc varchar(20),
    emp_vendedornacionalidad varchar(50),
    emp_vendedorestadocivil varchar(30),
    emp_borrado int DEFAULT 0
);
CREATE TABLE IF NOT EXISTS vehiculo (
    ve_nrochasis varchar(40),
    ve_detprod varchar(40),
    ve_borrado int DEFAULT 0
);
CREATE TABLE IF NOT EXISTS depstock (
    sto_codprod varchar(40),
    sto_cantidad numeric DEFAULT 0
);
CREATE TABLE IF NOT EXISTS pago_venta_global (
    pv_id serial PRIMARY KEY,
    pv_efectivo numeric DEFAULT 0,
    pv_banco int,
    pv_monto_banco numeric DEFAULT 0,
    pv_numero varchar(50),
    pv_debito numeric DEFAULT 0,
    pv_debito_numero varchar(50),
    pv_credito numeric DEFAULT 0,
    pv_credito_numero varchar(50),
    pv_venta int,
    pv_fecha varchar(10),
    pv_hora varchar(8),
    pv_moneda int,
    pv_usuario int,
    pv_pc varchar(50),
    pv_cliente varchar(20),
    pv_tipo_negocio int,
    pv_cheque numeric DEFAULT 0
);
CREATE TABLE IF NOT EXISTS ventarepuesto_det (
    vrd_codigo int
);
