-- Filas de referencia de la base principal. Cada grupo agrega las suyas al final.

-- G1: comunes
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES
    (1, 'admin', 'ADMINISTRADOR'),
    (2, 'caja', 'CAJERO');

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

-- G9: empresa, timbrados VEHICULO (sucursales 1 y 2), actividades, cliente DNIT, cotizacion, ventas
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
INSERT INTO cotizacion_web VALUES (DATE '2024-01-01', 'dolar', 7250, 7350), (CURRENT_DATE, 'dolar', 7300, 7400);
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
