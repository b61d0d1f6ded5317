-- Filas de referencia de la base principal. Cada grupo agrega las suyas al final.

-- G1: comunes
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (1, 'admin', 'ADMINISTRADOR'),
    (2, 'caja', 'CAJERO');

-- G1: filas de referencia compartidas
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (12, 'supervisor', 'SUPERVISOR'),
    (66, 'cobranza', 'COBRANZA'),
    (1989, 'gerente', 'GERENTE')
ON CONFLICT DO NOTHING;
-- una fila por nombre de maquina (utGen.nombrePC(): COMPUTERNAME o user.name)
INSERT INTO pancontrol (pc_maquina, pc_moneda, pc_deposito, pc_empresa, pc_implegalrecibo) VALUES
    ('root', 0, 1, 1, 'TICKETERA');
INSERT INTO cotizacion (cot_fecha, cot_santarosa, cot_dolarventa, cot_realventa, cot_pesoventa, cot_euroventa,
    cot_dolarcompra, cot_realcompra, cot_pesocompra, cot_eurocompra) VALUES
    ('02/01/2025', 0, 7350, 1450, 8, 8000, 7300, 1400, 6, 7900),
    ('02/01/2025', 1, 7380, 1470, 9, 8050, 7280, 1390, 6, 7880);
INSERT INTO cotizacion_contado (ctc_fecha, ctc_dolarcompra, ctc_realcompra, ctc_pesocompra, ctc_eurocompra,
    ctc_dolarventa, ctc_realventa, ctc_pesoventa, ctc_euroventa) VALUES
    ('02/01/2025', 7280, 1380, 6, 7850, 7370, 1460, 8, 8020);
INSERT INTO parametro (par_codigo, par_iniciofactura, par_messa) VALUES
    (1, '001-001-0000001', 'GRACIAS POR SU PREFERENCIA');
INSERT INTO interes (int_codigo, int_cobrador) VALUES (1, 10);
INSERT INTO empleado (emp_codigo, emp_apellido, emp_nombre, emp_cobrador) VALUES
    (1, 'GOMEZ', 'JUAN', 0),
    (2, 'BENITEZ', 'MARIA', 1),
    (3, 'ROJAS', 'PEDRO', 1);
INSERT INTO ubicacion_pintura (ubs_id, ubs_descripcion) VALUES
    (1, 'DEPOSITO'), (2, 'LABORATORIO'), (3, 'SHOW ROOM')
ON CONFLICT DO NOTHING;
INSERT INTO clasificacion_pintura (clp_id, clp_nombre) VALUES
    (1, 'PINTURAS'), (4, 'RECIPIENTES');
INSERT INTO tip_gasto (tg_codigo, tg_descripcion) VALUES (40, 'GASTOS PINTURERIA');
-- por codigo: 58 liquidacion de pinturas, luego el de mantenimiento (FormConOtros lo elige por indice)
INSERT INTO tip_ingreso (ti_codigo, ti_descripcion) VALUES
    (58, 'LIQUIDACION VENTAS PINTURA'),
    (59, 'MANTENIMIENTO');

-- G2: tipos de gasto, una categoría y productos de pinturas con stock
INSERT INTO tip_gasto_pintura (t_codigo, t_descripcion) VALUES
    (200, 'ALQUILER'),
    (201, 'SERVICIOS'),
    (202, 'VARIOS');
INSERT INTO clasificacion_pintura (clp_id, clp_nombre) VALUES (200, 'ESMALTES');
INSERT INTO productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_stockminimo, prp_compra,
    prp_venta1, prp_venta2, prp_venta3, prp_usuario, prp_fechaingreso, prp_maquina, prp_borrado, prp_deposito,
    prp_estado, prp_proveedor, prp_observacion, prp_categoria, prp_tipo, prp_unidad, prp_cantunidad, prp_totalunidad) VALUES
    (200, 'G2-ESM-ROJO', 'ESMALTE SINTETICO ROJO 1 L', 15, 2, 45000, 65000, 62000, 60000, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 200, 0, 0, 0, 0),
    (201, 'G2-BASE-BL', 'BASE BLANCA (MATERIA PRIMA) 1 L', 4, 1, 30000, 0, 0, 0, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 200, 1, 1, 1000, 4000);
INSERT INTO movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_unidad, ms_cantidad_unidad) VALUES
    ('G2-ESM-ROJO', 10, 1, 0, 0),
    ('G2-ESM-ROJO', 5, 3, 0, 0),
    ('G2-BASE-BL', 4, 1, 1, 4000);

-- G3: recipiente, materias primas, producto final, una receta y filas de los restos de repuestos
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES (300, 'labo', 'LABORATORIO G3');
INSERT INTO clasificacion_pintura (clp_id, clp_nombre) VALUES (300, 'PINTURAS PREPARADAS');
INSERT INTO productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_stockminimo, prp_compra,
    prp_venta1, prp_venta2, prp_venta3, prp_usuario, prp_fechaingreso, prp_maquina, prp_borrado, prp_deposito,
    prp_estado, prp_proveedor, prp_observacion, prp_categoria, prp_tipo, prp_unidad, prp_cantunidad, prp_totalunidad) VALUES
    (300, 'G3-BALDE4', 'G3 BALDE VACIO 4 L', 500, 10, 5000, 0, 0, 0, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 4, 1, 0, 1, 500),
    (301, 'G3-PIG-BL', 'G3 PIGMENTO BLANCO (MATERIA PRIMA) 1 KG', 500, 5, 20000, 0, 0, 0, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 300, 1, 2, 1000, 500000),
    (302, 'G3-BASE-AC', 'G3 BASE ACRILICA (MATERIA PRIMA) 4 L', 500, 5, 60000, 0, 0, 0, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 300, 1, 1, 4000, 2000000),
    (303, 'G3-LATEX-BL', 'G3 LATEX BLANCO 4 L', 3, 5, 90000, 150000, 140000, 130000, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 300, 0, 0, 0, 0),
    (304, 'G3-ANULADO', 'G3 ESMALTE ANULADO', 1, 0, 10000, 20000, 0, 0, 1, '02/01/2025', 'PC', 1, 1, 1, 0, '', 300, 0, 0, 0, 0),
    (305, 'G3-LATEX-GR', 'G3 LATEX GRIS 4 L', 0, 2, 80000, 140000, 130000, 120000, 1, '02/01/2025', 'PC', 0, 1, 1, 0, '', 300, 0, 0, 0, 0);
INSERT INTO movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_unidad, ms_cantidad_unidad) VALUES
    ('G3-BALDE4', 500, 2, 0, 500),
    ('G3-PIG-BL', 500, 2, 2, 500000),
    ('G3-BASE-AC', 500, 2, 1, 2000000),
    ('G3-LATEX-BL', 3, 3, 0, 0),
    ('G3-ANULADO', 1, 1, 0, 0),
    ('G3-LATEX-GR', 0, 3, 0, 0);
INSERT INTO receta_pinturacab (rcab_id, rcab_descripcion, rcab_borrado, rcab_maquina, rcab_usuario, rcab_cantidad,
    rcab_idproducto, rcab_total, rcab_fecha, rcab_obs, rcab_recipiente) VALUES
    (300, 'G3 LATEX BLANCO 4 L', 0, 'PC', 1, 2, 'G3-LATEX-BL', 85000, '02/01/2025', 'RECETA DE PRUEBA', 300),
    (301, 'G3 LATEX GRIS 4 L', 0, 'PC', 1, 1, 'G3-LATEX-GR', 70000, '02/01/2025', '', 300);
INSERT INTO receta_pinturadet (rdet_idcab, rdet_idprod, rdet_detalle, rdet_cantidad, rdet_cantunidad, rdet_precio, rdet_total) VALUES
    (300, 'G3-BASE-AC', 'G3 BASE ACRILICA (MATERIA PRIMA) 4 L', 4000, 4000, 60000, 60000),
    (300, 'G3-PIG-BL', 'G3 PIGMENTO BLANCO (MATERIA PRIMA) 1 KG', 750, 1000, 20000, 15000),
    (301, 'G3-BASE-AC', 'G3 BASE ACRILICA (MATERIA PRIMA) 4 L', 4000, 4000, 60000, 60000),
    (301, 'G3-PIG-BL', 'G3 PIGMENTO BLANCO (MATERIA PRIMA) 1 KG', 250, 1000, 20000, 5000);
INSERT INTO pedidorepuesto (pr_id) VALUES (300);
INSERT INTO proveedor_repuesto (prr_id, prr_nombre) VALUES (300, 'G3 PROVEEDOR DE REPUESTOS');
INSERT INTO productos_repuesto (prr_cod, prr_codigo, prr_descripcion) VALUES (300, 'G3-REP-1', 'G3 FILTRO DE ACEITE');

-- G4: venta de pintura (empresa, cliente, pinturas con stock en SHOW ROOM, lote de produccion, vehiculo, repuesto)
INSERT INTO empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_rucpropietario, emp_vendedornombre,
    emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil) VALUES
    (400, 'HVN PINTURAS', 'HVN S.A.', '80000001', '80000001-7', 'JUAN GOMEZ', '1234567-8', 'PARAGUAYA', 'CASADO');
INSERT INTO cliente_pintura (cli_id, cli_cedula, cli_nombre, cli_direccion, cli_telefono, cli_empresa) VALUES
    (400, '4000400', 'CLIENTE G4 PINTURAS', 'AVDA. ESPANA 400', '0981 400400', 0);
INSERT INTO productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_compra, prp_venta1, prp_venta2,
    prp_venta3, prp_fechaingreso, prp_categoria, prp_tipo, prp_unidad, prp_cantunidad, prp_totalunidad, prp_inventario) VALUES
    (400, 'G4-401', 'PINTURA ACRILICA BLANCA 1L', 50, 40000, 80000, 70000, 65000, '02/01/2025', 1, 0, 1, 1000, 50000, 0),
    (401, 'G4-402', 'PINTURA MEZCLA A PEDIDO', 10, 30000, 60000, 55000, 50000, '02/01/2025', 1, 0, 0, 0, 0, 1);
INSERT INTO movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_unidad, ms_cantidad_unidad) VALUES
    ('G4-401', 40, 3, 1, 40000), ('G4-401', 10, 1, 1, 10000), ('G4-402', 10, 3, 0, 0);
INSERT INTO produccion_cab (pcab_id, pcab_fecha, pcab_cantidad, pcab_obs, pcab_total, pcab_usuario, pcab_maquina,
    pcab_codproducto, pcab_recipiente) VALUES
    (400, '02/01/2025', 10, 'LOTE G4', 250000, 1, 'root', 'G4-402', 0);
INSERT INTO productos (pro_codigo, pro_codori, pro_detallelargo) VALUES ('G4-400', 'G4-MOD-400', 'TOYOTA HILUX 2.8 4X4 2020');
INSERT INTO vehiculo (ve_nrochasis, ve_detprod) VALUES ('G4CHASIS400XYZ', 'G4-MOD-400');
INSERT INTO depstock (sto_codprod, sto_cantidad) VALUES ('G4-MOD-400', 1);
INSERT INTO productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock) VALUES (400, 'G4-REP-400', 'FILTRO DE ACEITE G4', 12);

-- G5: listado de ventas de pintura (usuarios de cobranza, clientes, productos y ventas de enero 2020)
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (139, 'cobranza2', 'COBRANZA 2'),
    (153, 'cobranza3', 'COBRANZA 3')
ON CONFLICT DO NOTHING;
INSERT INTO cliente_pintura (cli_id, cli_cedula, cli_nombre, cli_direccion, cli_telefono, cli_empresa) VALUES
    (500, '8989898', 'G5 CLIENTE UNO', 'ASUNCION', '0981500500', 0),
    (501, '8989899', 'G5 HVN TALLER', 'ASUNCION', '0981500501', 1),
    (502, '8989988', 'G5 CLIENTE COBRO', 'LUQUE', '0981500502', 0),
    (503, '8989989', 'G5 HVN LIQUIDA', 'ASUNCION', '0981500503', 1);
INSERT INTO clasificacion_pintura (clp_id, clp_nombre) VALUES
    (500, 'G5 ESMALTES'), (501, 'G5 DILUYENTES');
INSERT INTO productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_compra, prp_venta1, prp_categoria) VALUES
    (500, 'G5P500', 'G5 ESMALTE ROJO', 10, 60000, 100000, 500),
    (501, 'G5P501', 'G5 DILUYENTE', 20, 75000, 100000, 501);
INSERT INTO ventapintura_cab (vep_codigo, vep_cedula, vep_fecha, vep_moneda, vep_items, vep_total, vep_compra, vep_entrega,
    vep_estado, vep_usuario, vep_pc, vep_empresa, vep_tipo, vep_observacion, vep_chasis, vep_pagadocredito) VALUES
    (500, '8989898', '15/01/2020', 1, 1, 100000, 60000, 100000, 1, 1, 'root', 1, 0, 'G5 MOSTRADOR', '', 0),
    (501, '8989898', '16/01/2020', 1, 2, 200000, 150000, 50000, 1, 1, 'root', 1, 1, 'G5 TALLER', 'G5CHS501', 0),
    (502, '8989899', '17/01/2020', 1, 3, 300000, 100000, 300000, 1, 1, 'root', 1, 1, 'G5 HVN PAGADO', '', 1),
    (503, '8989989', '18/01/2020', 1, 1, 80000, 50000, 0, 1, 1, 'root', 1, 1, 'G5 A LIQUIDAR', '', 0),
    (504, '8989898', '19/01/2020', 1, 1, 50000, 30000, 50000, 1, 1, 'root', 1, 0, 'G5 A ANULAR', '', 0),
    (505, '8989988', '20/01/2020', 1, 1, 120000, 70000, 20000, 1, 1, 'root', 1, 1, 'G5 A COBRAR', '', 0),
    (506, '8989988', '21/01/2020', 1, 1, 10000, 6000, 10000, 1, 1, 'root', 1, 0, 'G5 DEL MES', '', 0),
    (507, '8989988', '22/01/2020', 1, 1, 50000, 30000, 0, 1, 1, 'root', 1, 1, 'G5 A COBRAR 2', '', 0);
INSERT INTO ventapintura_det (vpd_codigo, vpd_venta, vpd_codigopro, vpd_detallepro, vpd_cantidad, vpd_precio, vpd_monto,
    vpd_compra, vpd_moneda, vpd_id_pro, vpd_chasis, vpd_pieza) VALUES
    (500, 500, 'G5P500', 'G5 ESMALTE ROJO', 1, 100000, 100000, 60000, 'GUARANIES', 500, NULL, 0),
    (501, 501, 'G5P501', 'G5 DILUYENTE', 2, 100000, 200000, 150000, 'GUARANIES', 501, 'G5CHS501', 2),
    (502, 502, 'G5P500', 'G5 ESMALTE ROJO', 3, 100000, 300000, 100000, 'GUARANIES', 500, NULL, 0),
    (503, 503, 'G5P500', 'G5 ESMALTE ROJO', 1, 80000, 80000, 50000, 'GUARANIES', 500, NULL, 0),
    (504, 504, 'G5P500', 'G5 ESMALTE ROJO', 1, 50000, 50000, 30000, 'GUARANIES', 500, NULL, 0),
    (505, 505, 'G5P501', 'G5 DILUYENTE', 1, 120000, 120000, 70000, 'GUARANIES', 501, NULL, 0),
    (506, 506, 'G5P500', 'G5 ESMALTE ROJO', 1, 10000, 10000, 6000, 'GUARANIES', 500, NULL, 0),
    (507, 507, 'G5P501', 'G5 DILUYENTE', 1, 50000, 50000, 30000, 'GUARANIES', 501, NULL, 0);
INSERT INTO entrasale_pintura (esp_descripcion, esp_moneda, esp_debito, esp_pc, esp_fecha, esp_hora, esp_venta, esp_usuario) VALUES
    ('VENTA DE PINTURA NRO 504', 1, 50000, 'root', '19/01/2020', '10:00:00', 504, 1);

-- G6: otros ingresos de junio de 2016, venta de aceite por ligar, zonas y un credito
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (21, 'mantenimiento', 'MANTENIMIENTO')
ON CONFLICT DO NOTHING;
INSERT INTO tip_ingreso (ti_codigo, ti_descripcion) VALUES (600, 'G6 ALQUILERES'), (601, 'G6 VARIOS');
INSERT INTO zona (zon_codigo, zon_descri) VALUES (600, 'G6 CENTRAL'), (601, 'G6 INTERIOR');
INSERT INTO ventaaceite_cab (vea_codigo, vea_confirmado) VALUES (600, 0);
INSERT INTO otros_ingresos (oi_codigo, oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja, oi_borrado) VALUES
    (600, '001-001-0000600', 'G6 ALQUILER SALON JUNIO', '10/06/2016', 1500000, 600, 1, 1, 0, 1, 0),
    (601, '001-001-0000601', 'G6 CAMBIO DE ACEITE HILUX', '12/06/2016', 350000, 59, 1, 21, 0, 1, 0),
    (602, '001-001-0000602', 'G6 ALQUILER DEPOSITO', '15/06/2016', 400, 600, 2, 1, 0, 1, 0),
    (603, '001-001-0000603', 'G6 VENTA DE CHATARRA', '20/06/2016', 250000, 601, 1, 12, 0, 1, 0),
    (604, '001-001-0000604', 'G6 ALQUILER ANULADO', '21/06/2016', 999999, 600, 1, 1, 0, 1, 1),
    (605, '001-001-0000605', 'G6 ALQUILER JULIO', '01/07/2016', 1500000, 600, 1, 1, 0, 1, 0);
SELECT setval(pg_get_serial_sequence('otros_ingresos', 'oi_codigo'), (SELECT max(oi_codigo) FROM otros_ingresos));
INSERT INTO ventacre (venc_nro, venc_numventa, venc_saldo, venc_tipo) VALUES (600, 6600, 2500000, 'PRENDA');

-- G7: credito 700 (guaranies) y 701 (dolares) del chasis G7-CHASIS-700, con cliente, gastos, caja y presupuesto
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (31, 'chapas', 'GESTOR DE CHAPAS')
ON CONFLICT DO NOTHING;
INSERT INTO escribania (esc_codigo, esc_descripcion) VALUES (700, 'G7 ESCRIBANIA CENTRAL'), (701, 'G7 ESCRIBANIA SAN LORENZO');
INSERT INTO ubicacion_cv (ucv_codigo, ucv_descripcion) VALUES (700, 'G7 OFICINA'), (701, 'G7 ESCRIBANIA'), (702, 'G7 CLIENTE');
INSERT INTO clientes (cli_cedula, cli_nombre) VALUES ('G7-4455667', 'G7 CARLOS RAMIREZ');
INSERT INTO ventacre (venc_nro, venc_numventa, venc_saldo, venc_gasto, venc_tipo, venc_ubicacion, venc_numerochapa,
    venc_entregadochapa, venc_escribania, venc_ubicacioncv, venc_tienechapa, venc_observaciondetalle, venc_cedula) VALUES
    (700, 7700, 45000000, 650000, 'PRENDA', 'EN TRAMITE', 'ABC 123', 1, 701, 702, 1, 'FALTA FIRMA DEL CLIENTE', 'G7-4455667'),
    (701, 7701, 12000, 0, 'EMPRESA', '', '', 0, 700, 0, 0, '', 'G7-4455667');
INSERT INTO gastos_chapa (gch_codigo, gch_chapa, gch_detalle, gch_fecha, gch_monto, gch_moneda, got_tipo) VALUES
    (700, 700, 'G7 VERIFICACION POLICIAL', '05/07/2017', 400000, 1, 'VERIFICACION'),
    (701, 700, 'G7 FOTOCOPIAS Y SELLOS', '06/07/2017', 250000, 1, '');
INSERT INTO ingresoegreso (ie_origen, ie_codoperacion, ie_concepto, ie_moneda, ie_egreso, ie_usuario, ie_fecha, ie_tipo) VALUES
    ('CAJA CHAPA', 700, 'GASTO POR CHAPA DE CHASIS G7-CHASIS-700 - VERIFICACION', 1, 400000, 31, '05/07/2017', 4),
    ('CAJA CHAPA', 701, 'GASTO POR CHAPA DE CHASISG7-CHASIS-700', 1, 250000, 31, '06/07/2017', 4);
INSERT INTO presupuestochapa (prc_chasis, prc_deposito, prc_total, prc_totalinterdiccion, prc_totalverificacion,
    prc_totalinscripcion, prc_totaljudicialprenda, prc_totaldominio, prc_estadoverificacion) VALUES
    ('G7-CHASIS-700', 1, 1950000, 300000, 400000, 800000, 150000, 300000, 1);

-- G8: compras con los chasis del B/L SNKO800000001 y su listado de compras
INSERT INTO compras (com_id) VALUES (801), (802);
INSERT INTO detalle_compra (dc_compra, dc_chasis, dc_totalus, dc_docpagajapon) VALUES
    (801, 'NZE161-3012345', 5200, 150),
    (801, 'ZVW30-1234567', 6100, 150),
    (802, 'GP1-1045678', 4800, 150);
INSERT INTO listado_compras_junio (bl, chasis, modelo, color, ano, garantia, gastolocales, desconsolidada, flete) VALUES
    ('SNKO800000001', 'NZE161-3012345', 'TOYOTA COROLLA AXIO', 'BLANCO', '2015', 100, 80, 50, 900),
    ('SNKO800000001', 'ZVW30-1234567', 'TOYOTA PRIUS', 'GRIS', '2014', 100, 80, 50, 900),
    ('SNKO800000001', 'GP1-1045678', 'HONDA FIT HYBRID', 'ROJO', '2013', 100, 80, 50, 900);

-- G9: empresa, timbrados VEHICULO (sucursales 1 y 2), actividades, cliente DNIT, ventas
INSERT INTO empresa_dnit VALUES (901, '80012345', 6, 2, 8, 'HVN AUTOMOTORES S.A.', '021 555 900', 'factura@hvn.com.py');
INSERT INTO timbrado_factura (tim_id, tim_tipo, tim_idsucursal, tim_empresa, tim_tipode_id, tim_tipode_descripcion, tim_numero,
    tim_establecimiento, tim_punto_expedicion, tim_numerodocumento, tim_fechainicio, tim_direccion, tim_numcasa, tim_sucursal,
    tim_departamentoid, tim_departamento, tim_distritoid, tim_distrito, tim_ciudadid, tim_ciudad) VALUES
    (901, 'VEHICULO', 1, 901, 1, 'Factura electrónica', '12345678', '001', '001', 1, '2024-01-15', 'AVDA. MCAL. LOPEZ', '1234',
     'CASA MATRIZ', 1, 'CAPITAL', 1, 'ASUNCION (DISTRITO)', 1, 'ASUNCION (DISTRITO)'),
    (902, 'VEHICULO', 2, 901, 1, 'Factura electrónica', '12345678', '002', '001', 1, '2024-01-15', 'RUTA 2 KM 20', '0',
     'SUCURSAL CAPIATA', 11, 'CENTRAL', 150, 'CAPIATA', 150, 'CAPIATA');
INSERT INTO actividad_economica VALUES ('45101', 'VENTA DE VEHICULOS AUTOMOTORES NUEVOS'), ('45102', 'VENTA DE VEHICULOS AUTOMOTORES USADOS'),
    ('45200', 'MANTENIMIENTO Y REPARACION DE VEHICULOS AUTOMOTORES');
INSERT INTO cliente_dnit VALUES ('4567890', 1, 1, 'JUAN PEREZ', 'CALLE PALMA 123', '0981 900 900'), ('3456789', 0, 2, 'MARIA GOMEZ', 'AVDA. ESPAÑA 45', '0971 900 901');
INSERT INTO vehiculos VALUES ('NZE161-9000001', 'TOY-AXIO', 'TOYOTA COROLLA AXIO 2015 BLANCO', 'NUEVO'),
    ('ZVW30-9000002', 'TOY-PRIUS', 'TOYOTA PRIUS 2014 GRIS', 'USADO');
INSERT INTO ventas VALUES ('001-001-0000901', 'ZVW30-9000002'), ('000-000-0000000', 'NZE161-9000001');
INSERT INTO presupuesto_venta VALUES (901, 1, '4567890', '10/03/2025', 'NZE161-9000001', 110000000, 1, 0, 110000000, 1),
    (902, 2, '3456789', '11/03/2025', 'ZVW30-9000002', 10300, 2, 3, 1300, 2);
INSERT INTO presupuesto_formapago VALUES (901, 1, 'EFECTIVO', 110000000, 1), (902, 1, 'EFECTIVO', 1300, 2);
INSERT INTO presupuesto_cuota VALUES (902, 1, 3000, '11/04/2025'), (902, 2, 3000, '11/05/2025'), (902, 3, 3000, '11/06/2025');
INSERT INTO ventacab (ven_nro, ven_nropresupuesto) VALUES (901, 901), (902, 902);
INSERT INTO venta_mantenimiento VALUES (901, 1, '4567890', '12/03/2025', 1100000, 0, 0), (902, 2, '3456789', '12/03/2025', 440, 40, 1);
INSERT INTO venta_mantenimiento_det VALUES (901, 'MO-01', 'MANO DE OBRA SERVICE', 1, 500000), (901, 'AC-01', 'ACEITE 5W30', 4, 150000),
    (902, 'MO-02', 'CAMBIO DE PASTILLAS', 1, 440);
INSERT INTO venta_mantenimiento_cuota VALUES (902, 1, 200, '12/04/2025'), (902, 2, 200, '12/05/2025');
INSERT INTO ventas VALUES ('   -   -       ', 'NZE161-9000001'), ('', 'NZE161-9000001'), (NULL, 'NZE161-9000001');
