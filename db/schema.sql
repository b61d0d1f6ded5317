-- Esquema de la base principal. Cada grupo de formularios agrega sus tablas al final.

-- G1: comunes
CREATE TABLE usuario (
    us_nro int PRIMARY KEY,
    us_login varchar(50),
    us_nombre varchar(100),
    us_borrado int DEFAULT 0
);

-- G1: tablas compartidas
CREATE TABLE IF NOT EXISTS pancontrol (
    pc_maquina varchar(100) PRIMARY KEY,
    pc_moneda int DEFAULT 0,
    pc_deposito int DEFAULT 1,
    pc_empresa int DEFAULT 0,
    pc_implegalrecibo varchar(100)
);

CREATE TABLE IF NOT EXISTS cotizacion (
    cot_codigo serial PRIMARY KEY,
    cot_fecha varchar(10),
    cot_santarosa int DEFAULT 0,
    cot_dolarventa numeric NOT NULL,
    cot_realventa numeric NOT NULL,
    cot_pesoventa numeric NOT NULL,
    cot_euroventa numeric NOT NULL,
    cot_dolarcompra numeric NOT NULL,
    cot_realcompra numeric NOT NULL,
    cot_pesocompra numeric NOT NULL,
    cot_eurocompra numeric NOT NULL
);

CREATE TABLE IF NOT EXISTS cotizacion_contado (
    ctc_codigo serial PRIMARY KEY,
    ctc_fecha varchar(10),
    ctc_dolarcompra numeric,
    ctc_realcompra numeric,
    ctc_pesocompra numeric,
    ctc_eurocompra numeric,
    ctc_dolarventa numeric,
    ctc_realventa numeric,
    ctc_pesoventa numeric,
    ctc_euroventa numeric
);

CREATE TABLE IF NOT EXISTS empleado (
    emp_codigo int PRIMARY KEY,
    emp_apellido varchar(100) NOT NULL,
    emp_nombre varchar(100) NOT NULL,
    emp_cobrador int DEFAULT 0,
    emp_borrado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS interes (
    int_codigo int PRIMARY KEY,
    int_cobrador numeric DEFAULT 0
);

CREATE TABLE IF NOT EXISTS parametro (
    par_codigo int PRIMARY KEY,
    par_iniciofactura varchar(20),
    par_messa varchar(200)
);

CREATE TABLE IF NOT EXISTS ubicacion_pintura (
    ubs_id int PRIMARY KEY,
    ubs_descripcion varchar(50),
    ubs_borrado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS clasificacion_pintura (
    clp_id int PRIMARY KEY,
    clp_nombre varchar(100),
    clp_borrado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS productos_pintura (
    prp_cod int PRIMARY KEY,
    prp_codigo varchar(50),
    prp_descripcion varchar(200),
    prp_stock numeric DEFAULT 0,
    prp_stockminimo numeric DEFAULT 0,
    prp_compra numeric DEFAULT 0,
    prp_venta1 numeric DEFAULT 0,
    prp_venta2 numeric DEFAULT 0,
    prp_venta3 numeric DEFAULT 0,
    prp_usuario int,
    prp_fechaingreso varchar(10),
    prp_maquina varchar(100),
    prp_usuariomodificado int,
    prp_fechamodificado varchar(10),
    prp_maquinamodificado varchar(100),
    prp_borrado int DEFAULT 0,
    prp_deposito int DEFAULT 1,
    prp_estado int DEFAULT 1,
    prp_proveedor int DEFAULT 0,
    prp_observacion varchar(300),
    prp_categoria int,
    prp_tipo int DEFAULT 0,
    prp_unidad int DEFAULT 0,
    prp_cantunidad numeric DEFAULT 0,
    prp_totalunidad numeric DEFAULT 0,
    prp_inventario int DEFAULT 0,
    prp_cuadra int DEFAULT 0
);

-- una fila por producto y ubicacion (1 DEPOSITO, 2 LABORATORIO, 3 SHOW ROOM)
CREATE TABLE IF NOT EXISTS movimiento_stock (
    ms_codproducto varchar(50),
    ms_cantidad numeric DEFAULT 0,
    ms_ubicacion int,
    ms_unidad int DEFAULT 0,
    ms_cantidad_unidad numeric DEFAULT 0,
    ms_borrado int NOT NULL DEFAULT 0,
    ms_idpro int
);

-- ningun INSERT del programa escribe ms_idpro: se toma el prp_cod del producto
CREATE OR REPLACE FUNCTION movimiento_stock_idpro() RETURNS trigger AS $$
BEGIN
    IF NEW.ms_idpro IS NULL THEN
        SELECT prp_cod INTO NEW.ms_idpro FROM productos_pintura WHERE trim(prp_codigo) = trim(NEW.ms_codproducto) LIMIT 1;
    END IF;
    RETURN NEW;
END $$ LANGUAGE plpgsql;

CREATE TRIGGER movimiento_stock_idpro BEFORE INSERT ON movimiento_stock
    FOR EACH ROW EXECUTE FUNCTION movimiento_stock_idpro();

CREATE TABLE IF NOT EXISTS produccion_cab (
    pcab_id serial PRIMARY KEY,
    pcab_fecha varchar(10),
    pcab_cantidad int,
    pcab_obs varchar(300),
    pcab_total numeric,
    pcab_usuario int,
    pcab_maquina varchar(100),
    pcab_codproducto varchar(50),
    pcab_recipiente int,
    pcab_vendido int DEFAULT 0,
    pcab_borrado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS receta_pinturacab (
    rcab_id serial PRIMARY KEY,
    rcab_descripcion varchar(200),
    rcab_borrado int DEFAULT 0,
    rcab_maquina varchar(100),
    rcab_usuario int,
    rcab_cantidad numeric,
    rcab_idproducto varchar(50),
    rcab_total numeric,
    rcab_fecha varchar(10),
    rcab_obs varchar(300),
    rcab_recipiente int
);

CREATE TABLE IF NOT EXISTS contenedor_cabecera (
    co_id serial PRIMARY KEY,
    co_bl varchar(50),
    co_proveedor varchar(100),
    co_contenedor varchar(500),
    co_cantidad int,
    co_embarque varchar(10),
    co_costo numeric,
    co_opciones varchar(50),
    co_borrado int DEFAULT 0,
    co_maquina varchar(100),
    co_usuario int,
    co_fechaguardada varchar(10),
    co_fechadesembarque varchar(10),
    co_garantia numeric,
    co_naviera varchar(100),
    co_almacen numeric,
    co_surrender numeric,
    co_comodato numeric,
    co_gatein numeric,
    co_desconsolidada numeric,
    co_gastoslocales numeric,
    co_multa numeric,
    co_total numeric,
    co_pdf varchar(300)
);

CREATE TABLE IF NOT EXISTS contenedor_detalle (
    ca_idcabecera int,
    ca_chasis varchar(50),
    ca_modelo varchar(100),
    ca_color varchar(50),
    ca_anio varchar(10),
    ca_contenedor varchar(50),
    ca_precio numeric,
    ca_almacen numeric,
    ca_surrender numeric,
    ca_comodato numeric,
    ca_gatein numeric,
    ca_garantia numeric,
    ca_desconsolidada numeric,
    ca_gastoslocales numeric,
    ca_multa numeric
);

CREATE TABLE IF NOT EXISTS listado_compras_junio (
    bl varchar(50),
    chasis varchar(50),
    modelo varchar(100),
    color varchar(50),
    ano varchar(10),
    garantia numeric,
    gastolocales numeric,
    desconsolidada numeric,
    flete numeric
);

CREATE TABLE IF NOT EXISTS historial_producto (
    hp_movimiento varchar(100),
    hp_cantidad numeric,
    hp_stockant numeric,
    hp_stockact numeric,
    hp_pcosto numeric,
    hp_pventa numeric,
    hp_codigocp varchar(50),
    hp_usuario int,
    hp_maquina varchar(100),
    hp_nrooperacion int,
    hp_codprod varchar(50)
);

CREATE TABLE IF NOT EXISTS registro_f (
    rf_codigo serial PRIMARY KEY,
    rf_nrof varchar(20),
    rf_borrado int DEFAULT 0,
    rf_estado int DEFAULT 0,
    rf_nroventa int,
    rf_nrohoja int,
    rf_monto numeric
);

CREATE TABLE IF NOT EXISTS ventacab (
    ven_nro int PRIMARY KEY,
    ven_factura int DEFAULT 0,
    ven_nropresupuesto int
);

CREATE TABLE IF NOT EXISTS chequeemi (
    che_codigo serial PRIMARY KEY,
    che_numero varchar(50),
    che_monto numeric,
    che_fechaplazo date,
    che_estado int DEFAULT 0,
    che_observacion varchar(200),
    che_borrado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS chequereci (
    che_codigo serial PRIMARY KEY,
    che_numero varchar(50),
    che_banco int,
    che_monto numeric,
    che_moneda int DEFAULT 1,
    che_fecha date,
    che_fechaplazo date,
    che_estado int DEFAULT 0,
    che_observacion varchar(200),
    che_usuario int,
    che_numoperacion int,
    che_codpersona varchar(30),
    che_borrado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS cliente_pintura (
    cli_id serial PRIMARY KEY,
    cli_cedula varchar(30),
    cli_nombre varchar(200),
    cli_direccion varchar(200),
    cli_telefono varchar(50),
    cli_empresa int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ventapintura_cab (
    vep_codigo serial PRIMARY KEY,
    vep_cedula varchar(30),
    vep_fecha varchar(10),
    vep_moneda int,
    vep_items numeric,
    vep_total numeric,
    vep_compra numeric,
    vep_comision numeric DEFAULT 0,
    vep_entrega numeric DEFAULT 0,
    vep_estado int,
    vep_borrado int DEFAULT 0,
    vep_usuario int,
    vep_pc varchar(100),
    vep_empresa int,
    vep_tipo int DEFAULT 0,
    vep_observacion varchar(500),
    vep_chasis varchar(50),
    vep_pagadocredito int DEFAULT 0,
    vep_factura varchar(20),
    vep_empleado int,
    vep_usuarioborrado int,
    vep_pcborrado varchar(100),
    vep_fechasctborrado varchar(10),
    vep_motivoborrado varchar(300)
);

CREATE TABLE IF NOT EXISTS ventapintura_det (
    vpd_codigo int,
    vpd_venta int REFERENCES ventapintura_cab (vep_codigo),
    vpd_codigopro varchar(50),
    vpd_detallepro varchar(200),
    vpd_cantidad numeric,
    vpd_precio numeric,
    vpd_monto numeric,
    vpd_compra numeric,
    vpd_moneda varchar(20),
    vpd_id_pro int,
    vpd_chasis varchar(50),
    vpd_pieza numeric DEFAULT 0
);

CREATE TABLE IF NOT EXISTS entrasale_pintura (
    esp_codigo serial PRIMARY KEY,
    esp_descripcion varchar(500),
    esp_moneda int,
    esp_debito numeric DEFAULT 0,
    esp_credito numeric DEFAULT 0,
    esp_pc varchar(100),
    esp_fecha varchar(10),
    esp_borrado int DEFAULT 0,
    esp_hora varchar(8),
    esp_venta int,
    esp_usuario int,
    esp_motivoanulacion varchar(300)
);

CREATE TABLE IF NOT EXISTS entrasale (
    es_codigo serial PRIMARY KEY,
    es_descripcion varchar(500),
    es_moneda int,
    es_debito numeric DEFAULT 0,
    es_credito numeric DEFAULT 0,
    es_pc varchar(100),
    es_fecha varchar(10),
    es_borrado int DEFAULT 0,
    es_hora varchar(8),
    es_venta int,
    es_usuario int
);

CREATE TABLE IF NOT EXISTS productos_repuesto (
    prr_cod int PRIMARY KEY,
    prr_codigo varchar(50),
    prr_descripcion varchar(200),
    prr_impreso int DEFAULT 0,
    prr_stock numeric DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tip_ingreso (
    ti_codigo int PRIMARY KEY,
    ti_descripcion varchar(100),
    ti_borrado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tip_gasto (
    tg_codigo int PRIMARY KEY,
    tg_descripcion varchar(100),
    tg_borrado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS otros_ingresos (
    oi_codigo serial PRIMARY KEY,
    oi_factura varchar(30),
    oi_detalle varchar(500),
    oi_fecha timestamp,
    oi_monto numeric,
    oi_tipo int REFERENCES tip_ingreso (ti_codigo),
    oi_moneda int,
    oi_usuario int,
    oi_operacion int,
    oi_caja int,
    oi_borrado int DEFAULT 0,
    oi_ventaaceite int
);

CREATE TABLE IF NOT EXISTS ventacre (
    venc_nro int PRIMARY KEY,
    venc_numventa int,
    venc_borrado int DEFAULT 0,
    venc_saldo numeric DEFAULT 0,
    venc_gasto numeric NOT NULL DEFAULT 0,
    venc_fechaultpagocosto date,
    venc_tipo varchar(50) NOT NULL,
    venc_ubicacion varchar(500),
    venc_numerochapa varchar(30),
    venc_entregadochapa int DEFAULT 0,
    venc_entregadocedulaverde int DEFAULT 0,
    venc_estadoverificacion int DEFAULT 0,
    venc_tienecedulaverde int DEFAULT 0,
    venc_tienechapa int DEFAULT 0,
    venc_tienetitulo int DEFAULT 0,
    venc_escribania int DEFAULT 0,
    venc_ubicacioncv int DEFAULT 0,
    venc_observaciondetalle varchar(500)
);

CREATE TABLE IF NOT EXISTS productos (
    pro_codigo varchar(50) PRIMARY KEY,
    pro_codori varchar(50),
    pro_detallelargo text,
    pro_borrado int DEFAULT 0,
    pro_moneda int DEFAULT 1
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

-- G5: listado de ventas de pintura (gastos generales; vencuota y clientes solo los usa codigo inalcanzable)
CREATE TABLE IF NOT EXISTS gasto (
    g_codigo int PRIMARY KEY,
    g_caja varchar(50),
    g_fecha varchar(10),
    g_monto numeric(15,2),
    g_moneda int,
    g_usuario int,
    g_fechacarga varchar(20),
    g_motivo varchar(200),
    g_deposito int,
    g_tipgasto int REFERENCES tip_gasto (tg_codigo),
    g_valor numeric(15,2),
    g_ingresarencaja int);
CREATE TABLE IF NOT EXISTS vencuota (
    vcta_nro int,
    vcta_cliente varchar(20),
    vcta_fechavenci varchar(10),
    vcta_pagado int DEFAULT 0);
CREATE TABLE IF NOT EXISTS clientes (
    cli_cedula varchar(20) PRIMARY KEY,
    cli_cantcuotasatrasadas int DEFAULT 0);
ALTER TABLE clientes ADD COLUMN IF NOT EXISTS cli_cantcuotasatrasadas int DEFAULT 0;

-- G6: otros ingresos (ventas de aceite, zonas de cobranza)
CREATE TABLE IF NOT EXISTS ventaaceite_cab (
    vea_codigo int PRIMARY KEY,
    vea_confirmado int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS zona (
    zon_codigo int PRIMARY KEY,
    zon_descri varchar(100)
);

-- G7: gastos de chapa de los creditos de vehiculos, presupuesto, caja, escribanias, ubicaciones de la cedula verde
ALTER TABLE ventacre ADD COLUMN IF NOT EXISTS venc_cedula varchar(20);

CREATE TABLE IF NOT EXISTS clientes (
    cli_cedula varchar(20) PRIMARY KEY,
    cli_nombre varchar(100)
);
ALTER TABLE clientes ADD COLUMN IF NOT EXISTS cli_nombre varchar(100);

CREATE TABLE IF NOT EXISTS gastos_chapa (
    gch_codigo int PRIMARY KEY,
    gch_chapa int REFERENCES ventacre (venc_nro),
    gch_detalle varchar(500),
    gch_fecha date,
    gch_monto numeric,
    gch_moneda int,
    gch_borrado int DEFAULT 0,
    got_tipo varchar(50) DEFAULT ''
);

CREATE TABLE IF NOT EXISTS presupuestochapa (
    prc_codigo serial PRIMARY KEY,
    prc_chasis varchar(50),
    prc_deposito int,
    prc_borrado int DEFAULT 0,
    prc_total numeric DEFAULT 0,
    prc_totalinterdiccion numeric DEFAULT 0,
    prc_totalverificacion numeric DEFAULT 0,
    prc_totaltasajudicial numeric DEFAULT 0,
    prc_totalinscripcion numeric DEFAULT 0,
    prc_totaltasafija numeric DEFAULT 0,
    prc_interesbancario numeric DEFAULT 0,
    prc_totaljudicialprenda numeric DEFAULT 0,
    prc_totalroggio numeric DEFAULT 0,
    prc_totalescribano numeric DEFAULT 0,
    prc_totalwilmar numeric DEFAULT 0,
    prc_totalotrosurgimiento numeric DEFAULT 0,
    prc_totalcantidadcedula numeric DEFAULT 0,
    prc_totaldominio numeric DEFAULT 0,
    prc_estado int DEFAULT 0,
    prc_estadointerdiccion int DEFAULT 0,
    prc_estadoverificacion int DEFAULT 0,
    prc_estadotasajudicial int DEFAULT 0,
    prc_estadoinscripcion int DEFAULT 0,
    prc_estadotasafija int DEFAULT 0,
    prc_estadointeresbancario int DEFAULT 0,
    prc_estadojudicialprenda int DEFAULT 0,
    prc_estadoroggio int DEFAULT 0,
    prc_estadoescribano int DEFAULT 0,
    prc_estadowilmar int DEFAULT 0,
    prc_estadootrosurgimiento int DEFAULT 0,
    prc_estadocantidadcedula int DEFAULT 0,
    prc_estadodominio int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ingresoegreso (
    ie_codigo serial PRIMARY KEY,
    ie_origen varchar(50),
    ie_codoperacion int,
    ie_concepto varchar(500),
    ie_moneda int,
    ie_ingreso numeric DEFAULT 0,
    ie_egreso numeric DEFAULT 0,
    ie_usuario int,
    ie_fecha date,
    ie_tipo int,
    ie_borrado int DEFAULT 0,
    ie_fechaelimina timestamp,
    ie_maquinaelimina varchar(100),
    ie_usuarioelimina int
);

CREATE TABLE IF NOT EXISTS escribania (
    esc_codigo int PRIMARY KEY,
    esc_descripcion varchar(100)
);

CREATE TABLE IF NOT EXISTS ubicacion_cv (
    ucv_codigo int PRIMARY KEY,
    ucv_descripcion varchar(100)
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
