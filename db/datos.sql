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
