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

-- G5: listado de ventas de pintura (usuarios de cobranza, clientes, productos y ventas de enero 2020)
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (139, 'cobranza2', 'COBRANZA 2'),
    (153, 'cobranza3', 'COBRANZA 3')
ON CONFLICT DO NOTHING;
INSERT INTO cliente_pintura (cli_id, cli_cedula, cli_nombre, cli_direccion, cli_telefono, cli_empresa) VALUES
    (500, '5000500', 'G5 CLIENTE UNO', 'ASUNCION', '0981500500', 0),
    (501, '5000501', 'G5 HVN TALLER', 'ASUNCION', '0981500501', 1),
    (502, '5000502', 'G5 CLIENTE COBRO', 'LUQUE', '0981500502', 0),
    (503, '5000503', 'G5 HVN LIQUIDA', 'ASUNCION', '0981500503', 1);
INSERT INTO clasificacion_pintura (clp_id, clp_nombre) VALUES
    (500, 'G5 ESMALTES'), (501, 'G5 DILUYENTES');
INSERT INTO productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_compra, prp_venta1, prp_categoria) VALUES
    (500, 'G5P500', 'G5 ESMALTE ROJO', 10, 60000, 100000, 500),
    (501, 'G5P501', 'G5 DILUYENTE', 20, 75000, 100000, 501);
INSERT INTO ventapintura_cab (vep_codigo, vep_cedula, vep_fecha, vep_moneda, vep_items, vep_total, vep_compra, vep_entrega,
    vep_estado, vep_usuario, vep_pc, vep_empresa, vep_tipo, vep_observacion, vep_chasis, vep_pagadocredito) VALUES
    (500, '5000500', '15/01/2020', 1, 1, 100000, 60000, 100000, 1, 1, 'root', 1, 0, 'G5 MOSTRADOR', '', 0),
    (501, '5000500', '16/01/2020', 1, 2, 200000, 150000, 50000, 1, 1, 'root', 1, 1, 'G5 TALLER', 'G5CHS501', 0),
    (502, '5000501', '17/01/2020', 1, 3, 300000, 100000, 300000, 1, 1, 'root', 1, 1, 'G5 HVN PAGADO', '', 1),
    (503, '5000503', '18/01/2020', 1, 1, 80000, 50000, 0, 1, 1, 'root', 1, 1, 'G5 A LIQUIDAR', '', 0),
    (504, '5000500', '19/01/2020', 1, 1, 50000, 30000, 50000, 1, 1, 'root', 1, 0, 'G5 A ANULAR', '', 0),
    (505, '5000502', '20/01/2020', 1, 1, 120000, 70000, 20000, 1, 1, 'root', 1, 1, 'G5 A COBRAR', '', 0),
    (506, '5000502', '21/01/2020', 1, 1, 10000, 6000, 10000, 1, 1, 'root', 1, 0, 'G5 DEL MES', '', 0),
    (507, '5000502', '22/01/2020', 1, 1, 50000, 30000, 0, 1, 1, 'root', 1, 1, 'G5 A COBRAR 2', '', 0);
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
