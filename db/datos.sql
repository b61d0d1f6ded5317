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
-- fin G4
