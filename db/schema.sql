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

-- G9: factura electronica SIFEN (presupuestos, timbrados, clientes DNIT, ventas de mantenimiento)
CREATE TABLE IF NOT EXISTS presupuesto_venta (
    prv_id int PRIMARY KEY,
    prv_moneda int,
    prv_cedula varchar(20),
    prv_fecha varchar(10),
    prv_vehiculo varchar(30),
    prv_total numeric,
    prv_formadepago int,
    prv_cantidadcuota int DEFAULT 0,
    prv_entregatotal numeric DEFAULT 0,
    prv_sucursal int
);
CREATE TABLE IF NOT EXISTS presupuesto_formapago (
    pfp_presupuesto int,
    pfp_tipopago int,
    pfp_descripcion varchar(50),
    pfp_monto numeric,
    pfp_moneda int
);
CREATE TABLE IF NOT EXISTS presupuesto_cuota (
    pcu_presupuesto int,
    pcu_numero int,
    pcu_monto numeric,
    pcu_vencimiento varchar(10)
);
CREATE TABLE IF NOT EXISTS ventas (
    factura varchar(15),
    chasis varchar(30)
);
CREATE TABLE IF NOT EXISTS vehiculos (
    veh_chasis varchar(30) PRIMARY KEY,
    veh_codigo varchar(30),
    veh_descripcion varchar(200),
    veh_estado varchar(10) NOT NULL
);
CREATE TABLE IF NOT EXISTS cotizacion_web (
    cw_fecha date,
    cw_moneda varchar(10),
    cw_compra numeric,
    cw_venta numeric
);
CREATE TABLE IF NOT EXISTS empresa_dnit (
    emd_id int PRIMARY KEY,
    emd_ruc varchar(20),
    emd_dv int,
    emd_tipo int,
    emd_tiporegimen_id int,
    emd_nombre varchar(100),
    emd_telefono varchar(30),
    emd_email varchar(100)
);
CREATE TABLE IF NOT EXISTS timbrado_factura (
    tim_id int PRIMARY KEY,
    tim_tipo varchar(20),
    tim_idsucursal int,
    tim_activo int DEFAULT 1,
    tim_empresa int REFERENCES empresa_dnit (emd_id),
    tim_tipode_id int,
    tim_tipode_descripcion varchar(50),
    tim_numero varchar(8),
    tim_establecimiento varchar(3),
    tim_punto_expedicion varchar(3),
    tim_numerodocumento int,
    tim_fechainicio varchar(10),
    tim_direccion varchar(100),
    tim_numcasa varchar(10),
    tim_sucursal varchar(50),
    tim_departamentoid int,
    tim_departamento varchar(50),
    tim_distritoid int,
    tim_distrito varchar(50),
    tim_ciudadid int,
    tim_ciudad varchar(50)
);
CREATE TABLE IF NOT EXISTS actividad_economica (
    ae_codigo varchar(10),
    ae_descripcion varchar(200)
);
CREATE TABLE IF NOT EXISTS cliente_dnit (
    cld_ruc varchar(20) PRIMARY KEY,
    cld_dv int,
    cld_naturaleza int,
    cld_nombre varchar(100),
    cld_direccion varchar(100),
    cld_telefono varchar(30)
);
CREATE SEQUENCE IF NOT EXISTS codigo_seguridad_seq;
CREATE TABLE IF NOT EXISTS venta_mantenimiento (
    vm_id int PRIMARY KEY,
    vm_moneda int,
    vm_cedula varchar(20),
    vm_fecha varchar(10),
    vm_total numeric,
    vm_entrega numeric DEFAULT 0,
    vm_credito int DEFAULT 0
);
CREATE TABLE IF NOT EXISTS venta_mantenimiento_det (
    vmd_venta int,
    vmd_codigo varchar(30),
    vmd_descripcion varchar(200),
    vmd_cantidad numeric,
    vmd_precio numeric
);
CREATE TABLE IF NOT EXISTS venta_mantenimiento_cuota (
    vmc_venta int,
    vmc_numero int,
    vmc_monto numeric,
    vmc_vencimiento varchar(10)
);
